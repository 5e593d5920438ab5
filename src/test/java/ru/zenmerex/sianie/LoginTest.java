/*
 * Tests log-in, adding a phone and password recovery through the real screens against the test
 * server. The fresh-install flows start at the splash screen and switch the registration screen to
 * login mode with loginMode, then fill the phone and password fields through the binding with
 * logIn. Each test starts with no stored user, so the splash screen routes to registration unless
 * a test stores a user itself.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.databinding.ActivityAuthPhoneBinding;
import ru.zenmerex.sianie.databinding.ActivityRegistrationBinding;
import ru.zenmerex.sianie.ui.CheckPhoneActivity;
import ru.zenmerex.sianie.ui.QuestioningActivity;
import ru.zenmerex.sianie.ui.auth.AuthPhoneActivity;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivity;
import ru.zenmerex.sianie.ui.restore.RestorePasswordCallAdminActivity;

/** Log-in on the registration screen's login mode, adding a missing phone, calling the admin for a password. */
public class LoginTest extends AccountTestBase {
    /**
     * Drops the first two characters of the stored phone, the country code the code view supplies
     * as +7, leaving the digits the phone field takes.
     */
    private static final String USER_DIGITS = Seed.USER_PHONE.substring(2);

    @Before
    public void noUser() {
        // Clears the stored user before each test so the splash screen treats the install as new.
        Storage.setCurrentUser(null, prefs);
    }

    @Test
    public void logInWithPhoneAndPassword() {
        RegistrationActivity reg = loginMode();
        logIn(reg, USER_DIGITS, Seed.USER_PASSWORD);
        next(reg, MainActivity.class);
        assertEquals(Seed.USER_ID, Storage.getCurrentUser(prefs).getUserID());
        // The server now links this device to the user who logged in.
        assertEquals(Seed.USER_ID, server.device(Storage.getDeviceID(prefs)).get("UserID").getAsString());
        assertNoRequestLineHolds("Password=");
    }

    @Test
    public void wrongOrEmptyPasswordIsRefused() {
        RegistrationActivity reg = loginMode();
        logIn(reg, USER_DIGITS, "wrong1");
        // A wrong password shows the server's refusal text, while an empty one is refused on the
        // device with invalid_auth.
        shows(reg, "Неверный логин или пароль");
        logIn(reg, USER_DIGITS, "");
        shows(reg, R.string.invalid_auth);
    }

    @Test
    public void addMissingPhoneAndConfirmIt() {
        signIn(Seed.OTHER_PHONE);
        // Stores the signed-in user with an empty phone, which makes the splash screen open the
        // add-phone screen.
        storeUser(Seed.OTHER_PHONE, "Phone", "");
        AuthPhoneActivity add = fromSplash(AuthPhoneActivity.class);
        ActivityAuthPhoneBinding b = binding(add);
        waitFor(() -> "+7".equals(b.authCustomView.getCode()));
        // Too short a number is refused before any request.
        b.authPhoneField.setText("12");
        b.authButtonEnter.performClick();
        shows(add, R.string.invalid_reg_data);

        b.authPhoneField.setText("9995554400");
        b.authButtonEnter.performClick();
        CheckPhoneActivity check = next(add, CheckPhoneActivity.class);
        // Asks for the code again; the confirmation below must use the code sent to the new
        // number.
        tap(binding(check).getRoot(), check.getString(R.string.resend_code));
        shows(check, R.string.check_phone);
        assertNull(server.lastCode(Seed.OTHER_PHONE)); // sent to the new number, not the stored one
        confirm(check, server.lastCode("+79995554400"));
        next(check, QuestioningActivity.class);
        // The confirmed number is saved on the server for that user.
        assertEquals("+79995554400", server.user(Seed.OTHER_ID).get("Phone").getAsString());
    }

    @Test
    public void forgotPasswordShowsAdminPhoneToCall() {
        RegistrationActivity reg = loginMode();
        ActivityRegistrationBinding b = binding(reg);
        b.authPhoneField.setText(USER_DIGITS);
        b.buttonForgotPassword.performClick();
        RestorePasswordCallAdminActivity call = next(reg, RestorePasswordCallAdminActivity.class);
        // The admin phone is shown formatted, while the call uses the same number as plain digits.
        assertEquals("+7 861 200-00-01", ((TextView) call.findViewById(R.id.restorePasswordPhone)).getText().toString());

        // Grants the call permission, so the button starts the call intent at once.
        shadowOf((Application) app).grantPermissions(Manifest.permission.CALL_PHONE);
        call.findViewById(R.id.buttonCallAdmin).performClick();
        Intent dial = nextActivity(call);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:+78612000001", dial.getDataString());
    }

    @Test
    public void forgotPasswordNeedsAKnownPhone() {
        RegistrationActivity reg = loginMode();
        ActivityRegistrationBinding b = binding(reg);
        // Without a phone the recovery screen is not opened; a message asks for the number first.
        b.buttonForgotPassword.performClick();
        shows(reg, R.string.restore_phone);
        b.authPhoneField.setText("9990009999");
        b.buttonForgotPassword.performClick();
        // An unknown number gets a dialog saying the phone is not in the base.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reg.getString(R.string.no_phone_in_base)) != null);
    }

    /** The launch on a fresh install, then the "Войти" title: the login mode with the server's default code. */
    private static RegistrationActivity loginMode() {
        // Tapping the entrance title switches the registration screen to login mode, and the wait
        // ends when the country code has loaded as +7.
        RegistrationActivity reg = fromSplash(RegistrationActivity.class);
        ActivityRegistrationBinding b = binding(reg);
        b.entranceTitle.performClick();
        waitFor(() -> "+7".equals(b.customCountryCodeView.getCode()));
        return reg;
    }

    private static void logIn(RegistrationActivity reg, String digits, String password) {
        // Fills both fields and presses enter; the result shows as a message or a next screen, so
        // callers check it themselves.
        ActivityRegistrationBinding b = binding(reg);
        b.authPhoneField.setText(digits);
        b.passwordField.setText(password);
        b.buttonEnter.performClick();
    }
}
