/*
 * Launches SplashActivity under Robolectric with different saved account state and checks which
 * activity it starts next, using the test server to confirm device registration. Each check builds
 * a new SplashActivity, so every launch reads the state set just before it. The offline case
 * removes the active network through the Robolectric ConnectivityManager shadow and restores it
 * before retry is pressed.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.customView.InternetDialog;
import ru.zenmerex.sianie.ui.CheckPhoneActivity;
import ru.zenmerex.sianie.ui.QuestioningActivity;
import ru.zenmerex.sianie.ui.auth.AuthPhoneActivity;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivity;
import ru.zenmerex.sianie.ui.splash.SplashActivity;

/** The launch registers the device and opens the first screen the saved state asks for. */
public class SplashTest extends AccountTestBase {

    @Test
    public void freshInstallRegistersDeviceAndOpensRegistration() {
        // A null current user makes the launch behave as a first run on this install.
        Storage.setCurrentUser(null, prefs);
        fromSplash(RegistrationActivity.class);
        // The key the server holds for the locally saved device ID must match the key saved in
        // preferences, which shows that registration reached the server and was also stored on the
        // device.
        assertEquals(server.device(Storage.getDeviceID(prefs)).get("PrivateKey").getAsString(), Storage.getPrivateKey(prefs));
    }

    @Test
    public void savedStatePicksFirstScreen() {
        signIn(Seed.USER_PHONE);
        firstScreen(MainActivity.class);
        // Each storeUser call changes the saved user before the next launch, so these checks
        // depend on this order and each sees the state left by the line above it.
        storeUser(Seed.USER_PHONE, "GardenID", null);
        firstScreen(QuestioningActivity.class);
        storeUser(Seed.USER_PHONE, "AuthSMS", "N");
        firstScreen(CheckPhoneActivity.class);
        storeUser(Seed.USER_PHONE, "AuthSMS", null); // and no password saved: an interrupted registration
        firstScreen(RegistrationPasswordActivity.class);
        storeUser(Seed.USER_PHONE, "Phone", "");
        firstScreen(AuthPhoneActivity.class);
    }

    @Test
    public void noNetworkShowsRetryDialogWhoseButtonRetries() {
        signIn(Seed.USER_PHONE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Kept so the same network can be restored before retrying.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polled rather than checked once, as the dialog may be added after setup returns.
        waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag(InternetDialog.TAG) != null);
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(InternetDialog.TAG);
        waitFor(() -> dialog.getView() != null);
        // While offline the splash must not move on to any screen.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network back, pressing retry should lead straight to MainActivity for the
        // signed-in user.
        tap(dialog.getView(), app.getString(R.string.retry));
        assertEquals(MainActivity.class.getName(), nextActivity(splash).getComponent().getClassName());
    }

    private static void firstScreen(Class<?> expected) {
        assertEquals(expected.getName(), nextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get()).getComponent().getClassName());
    }
}
