/*
 * Covers signing in on AuthActivity by phone or by e-mail, and restoring a forgotten password. In
 * the restore flow, RestorePasswordActivity sends a code to a phone or an e-mail address,
 * CheckPhoneActivity takes the code, and SetNewPasswordActivity sets the new password before
 * moving on to MainActivity. Every test begins from a fresh install with no current user, opened
 * through the splash, and then opens AuthActivity directly. logIn waits for the default "+7" code
 * and then types the seeded user's number. newPassword fills both fields with the same password
 * and checks the one kept in Storage.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Before;
import org.junit.Test;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.databinding.ActivityAuthBinding;
import ru.zenmerex.sianie.databinding.ActivityRestorePasswordBinding;
import ru.zenmerex.sianie.databinding.ActivitySetNewPasswordBinding;
import ru.zenmerex.sianie.ui.CheckPhoneActivity;
import ru.zenmerex.sianie.ui.auth.AuthActivity;
import ru.zenmerex.sianie.ui.auth.AuthActivityStarter;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivity;
import ru.zenmerex.sianie.ui.restore.RestorePasswordActivity;
import ru.zenmerex.sianie.ui.restore.SetNewPasswordActivity;

/** AuthActivity's log-in, and a new password set with an SMS or e-mail code. */
public class RestoreTest extends AccountTestBase {

    @Before
    public void launched() { // a fresh install, its device registered at the launch
        Storage.setCurrentUser(null, prefs);
        fromSplash(RegistrationActivity.class);
    }

    @Test
    public void authActivityLogsIn() {
        AuthActivity auth = open(AuthActivityStarter.getIntent(app, false, true));
        // An empty password is refused with the invalid_auth message.
        logIn(auth, "");
        shows(auth, R.string.invalid_auth);
        ActivityAuthBinding b = binding(auth);
        b.authPhoneField.setText("9990009999"); // no one's
        // switchLabel toggles between phone and e-mail: the first tap hides the phone layout, and
        // the second shows it again and hides the mail layout.
        b.switchLabel.performClick(); // log-in by e-mail
        assertEquals(View.GONE, b.authPhoneLayout.getVisibility());
        b.switchLabel.performClick(); // and back
        assertEquals(View.VISIBLE, b.authPhoneLayout.getVisibility());
        assertEquals(View.GONE, b.authMailLayout.getVisibility());
        // A third tap goes back to e-mail before the e-mail address and password are filled in.
        b.switchLabel.performClick();
        b.authEmailField.setText(Seed.USER_EMAIL);
        b.passwordField.setText(Seed.USER_PASSWORD);
        b.buttonEnter.performClick();
        next(auth, MainActivity.class);
        // Logging in by e-mail stores the seeded user as the current one.
        assertEquals(Seed.USER_ID, Storage.getCurrentUser(prefs).getUserID());
    }

    @Test
    public void restoreBySmsCodeThenLogInWithNewPassword() {
        RestorePasswordActivity restore = restoreScreen();
        ActivityRestorePasswordBinding b = binding(restore);
        b.buttonEnter.performClick(); // the "+" before the field is sent alone
        shows(restore, "Пользователь не найден");
        // Seed.USER_PHONE without its first character, because the "+" already sits in front of
        // the field.
        b.phoneField.setText(Seed.USER_PHONE.substring(1));
        b.buttonEnter.performClick();
        CheckPhoneActivity check = next(restore, CheckPhoneActivity.class);
        String code = server.lastCode(Seed.USER_PHONE);
        confirm(check, code);
        newPassword(next(check, SetNewPasswordActivity.class), "newpass1");
        // The code is gone from the server once it has been used.
        assertNull(server.lastCode(Seed.USER_PHONE)); // used up
        // Neither the code nor the new password may appear in any recorded request line.
        assertNoRequestLineHolds("Code=" + code);
        assertNoRequestLineHolds("Password=");

        AuthActivity auth = open(AuthActivityStarter.getIntent(app, false, true));
        logIn(auth, "newpass1");
        next(auth, MainActivity.class);
    }

    @Test
    public void restoreByEmailCode() {
        RestorePasswordActivity restore = restoreScreen();
        ActivityRestorePasswordBinding b = binding(restore);
        b.switchRestoreEmail.performClick();
        assertEquals(View.VISIBLE, b.emailField.getVisibility());
        b.buttonEnter.performClick();
        shows(restore, "Введите почту");
        b.emailField.setText("nobody@example.com");
        b.buttonEnter.performClick();
        shows(restore, "Пользователь не найден");
        b.emailField.setText(Seed.USER_EMAIL);
        b.buttonEnter.performClick();
        CheckPhoneActivity check = next(restore, CheckPhoneActivity.class);
        confirm(check, "abcd");
        // A wrong e-mail code gets its own message, restore_check_email_error.
        shows(check, R.string.restore_check_email_error);
        confirm(check, server.lastCode(Seed.USER_EMAIL));
        SetNewPasswordActivity set = next(check, SetNewPasswordActivity.class);
        ActivitySetNewPasswordBinding s = binding(set);
        s.passwordField.setText("newpass1");
        s.passwordField1.setText("newpass2");
        s.regButtonFinish.performClick();
        // A repeat that does not match is refused and the screen stays open, so newPassword can
        // finish on this same screen.
        shows(set, R.string.invalid_password);
        newPassword(set, "newpass1");
    }

    /** AuthActivity, then its "forgot password" link. */
    private static RestorePasswordActivity restoreScreen() {
        AuthActivity auth = open(AuthActivityStarter.getIntent(app, false, true));
        binding(auth).getRoot().findViewById(R.id.textForgotPassword).performClick();
        return next(auth, RestorePasswordActivity.class);
    }

    private static void logIn(AuthActivity auth, String password) {
        ActivityAuthBinding b = binding(auth);
        // Waits for the country codes to load, shown by the "+7" default, before typing the
        // number.
        waitFor(() -> "+7".equals(b.customCountryCodeView.getCode()));
        // The seeded number without its first two characters, because the default code supplies
        // them.
        b.authPhoneField.setText(Seed.USER_PHONE.substring(2));
        b.passwordField.setText(password);
        b.buttonEnter.performClick();
    }

    private void newPassword(SetNewPasswordActivity set, String password) {
        ActivitySetNewPasswordBinding b = binding(set);
        b.passwordField.setText(password);
        b.passwordField1.setText(password);
        b.regButtonFinish.performClick();
        next(set, MainActivity.class);
        // Storage must hold the password that was just set.
        assertEquals(password, Storage.getPassword(prefs));
    }
}
