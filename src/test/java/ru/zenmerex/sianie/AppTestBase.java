package ru.zenmerex.sianie;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import ru.zenmerex.sianie.backend.BackendServer;
import ru.zenmerex.sianie.beans.User;

/** Base of the app's tests: the backend replacement in its seed state, and waiting on the app's background work. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final BackendServer server = BackendServer.shared();
    protected SharedPreferences prefs;

    @Before
    public void resetBackend() {
        server.reset();
        prefs = App.getSharedPreferences();
        // SnackbarManager is one for the process: a Snackbar an earlier test left up would hold back this test's
        // first one, which meanwhile only a weak reference keeps.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        // A normal permission: the system grants it at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.android.launcher.permission.INSTALL_SHORTCUT");
    }

    /** Leaves the device, its key and the user stored as a finished log-in does. */
    protected User signIn(String login) {
        Storage.setDeviceID("test-device", prefs);
        Storage.setPrivateKey(server.signIn("test-device", login), prefs);
        User user = new Gson().fromJson(server.user(login), User.class);
        Storage.setCurrentUser(user, prefs);
        return user;
    }

    /** No request line, as a server's access log keeps it, holds the text: secrets go in request bodies. */
    protected static void assertNoRequestLineHolds(String text) {
        for (String line : server.requestLines()) {
            assertFalse(line, line.contains(text));
        }
    }

    /** Runs the main looper (moving its clock on) until the condition holds; the app's requests run on Rx threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the activity starts, once it has started one. */
    protected static Intent nextActivity(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a person sees on the screen, one a line. */
    protected static String visibleTexts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The child of a list (a row) that shows the text, or null. */
    protected static View rowWithText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder out = new StringBuilder();
            collect(list.getChildAt(i), out);
            if (out.toString().contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** A small PNG picture in the app's cache dir, as a gallery or another app would hand over. */
    protected static java.io.File pictureFile(String name) {
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try {
            java.nio.file.Files.write(f.toPath(), java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return f;
    }

    /** The texts a person sees inside one view (a row, a dialog), one a line. */
    protected static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** Taps an item of the popup menu shown last. */
    protected static void choose(int menuItemId) {
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(menuItemId));
    }

    /** Posts a multipart body to the backend from another device of this user, as that user's own app would; returns the reply. */
    protected static com.google.gson.JsonObject postAs(String login, String pathAndQuery, okhttp3.MultipartBody body) {
        String device = "device-" + login.replaceAll("\\W", "");
        server.signIn(device, login);
        String url = server.baseUrl() + pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?") + "AuthDeviceID=" + device;
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).post(body).build()).execute()) {
            return com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's view models get the Application from a factory that lifecycle keeps in a static field; each test has a new one. */
    @Before
    public void forgetOldApplication() throws ReflectiveOperationException {
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /** FileProvider keeps the roots it has read in a static cache, but each test has its own files dir. */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Destroys the screens a test left open: their fragments observe the app's static events (App.setCityChanged) and would catch them in later tests. */
    @org.junit.After
    public void closeScreens() {
        androidx.test.runner.lifecycle.ActivityLifecycleMonitor monitor = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance();
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (androidx.test.runner.lifecycle.Stage stage : androidx.test.runner.lifecycle.Stage.values()) {
            if (stage == androidx.test.runner.lifecycle.Stage.DESTROYED) continue;
            for (Activity a : new java.util.ArrayList<>(monitor.getActivitiesInStage(stage))) {
                try {
                    if (stage == androidx.test.runner.lifecycle.Stage.RESUMED) in.callActivityOnPause(a);
                    if (stage == androidx.test.runner.lifecycle.Stage.RESUMED || stage == androidx.test.runner.lifecycle.Stage.PAUSED) in.callActivityOnStop(a);
                    in.callActivityOnDestroy(a);
                } catch (RuntimeException ignored) { // the test is over; only its observers must go
                }
            }
        }
    }

    /** The system starts the content providers the manifest declares (Picasso's gives Picasso.get() its context); Robolectric does not. */
    @Before
    public void startProviders() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }
}
