/*
 * Exercises sign-up in its three steps: names and phone on RegistrationActivity, the password on
 * RegistrationPasswordActivity, and the SMS code on CheckPhoneActivity. Each step is checked both
 * against what Storage keeps locally and against what the test server holds. noUser clears the
 * current user before every test, so the splash routes to registration. fillNamesAndPhone waits
 * for the server's country codes before typing. passwordStep opens the password step directly with
 * the intent that step 1 builds, and setPasswords fills both fields and presses finish. The sms
 * flag given to passwordStep decides whether finishing leads to the code check or straight to the
 * questionnaire.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Before;
import org.junit.Test;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.databinding.ActivityCheckPhoneBinding;
import ru.zenmerex.sianie.databinding.ActivityRegPasswordBinding;
import ru.zenmerex.sianie.databinding.ActivityRegistrationBinding;
import ru.zenmerex.sianie.ui.CheckPhoneActivity;
import ru.zenmerex.sianie.ui.QuestioningActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationPasswordActivityStarter;

/** Sign-up with names and phone, the password step and the SMS code step. */
public class RegistrationTest extends AccountTestBase {
    /**
     * A number used for the new registrations in these tests.
     */
    private static final String PHONE = "+79995550011";

    @Before
    public void noUser() {
        // With no stored user, the splash opens registration rather than a signed-in screen.
        Storage.setCurrentUser(null, prefs);
    }

    @Test
    public void registerNamesAndPhoneWithCountryPicker() {
        RegistrationActivity reg = fromSplash(RegistrationActivity.class);
        ActivityRegistrationBinding b = fillNamesAndPhone(reg, "Беларусь", "291234567");
        // Picking Belarus switches the prefix to "+375", and the field formats the nine digits
        // "291234567" as "(29) 123-45-67".
        assertEquals("+375", b.regCustomView.getCode());
        assertEquals("(29) 123-45-67", b.regPhoneField.getText().toString());
        b.regButtonEnter.performClick();
        next(reg, RegistrationPasswordActivity.class);
        User saved = Storage.getCurrentUser(prefs);
        // The saved phone joins the code and the digits: "+375" plus "291234567" gives
        // "+375291234567".
        assertEquals("+375291234567", saved.getPhone());
        assertEquals("Пётр", saved.getFirstName());
    }

    @Test
    public void namesAndPhoneRules() {
        RegistrationActivity reg = fromSplash(RegistrationActivity.class);
        ActivityRegistrationBinding b = binding(reg);
        b.regButtonEnter.performClick();
        shows(reg, R.string.not_all_field_valid);
        // Pressing enter on the empty form puts an error on each invalid field as well as showing
        // the general message.
        assertEquals(reg.getString(R.string.invalid_phone), b.regPhoneField.getError().toString());
        assertEquals(reg.getString(R.string.invalid_last_name), b.regLastNameField.getError().toString());

        b.regPhoneField.setText("89"); // with the Russian code a leading 8 is cleared
        waitFor(() -> b.regPhoneField.length() == 0);

        // Seed.USER_PHONE without its first two characters, which the default code supplies, is
        // the seeded user's number, so the server answers that it is already registered.
        fillNamesAndPhone(reg, null, Seed.USER_PHONE.substring(2)).regButtonEnter.performClick();
        waitFor(() -> snackbar(reg).contains("уже зарегистрирован"));
    }

    @Test
    public void passwordStepSendsCodeOrRegisters() {
        RegistrationPasswordActivity step = passwordStep(PHONE, true);
        setPasswords(step, "secret1", "secret1");
        next(step, CheckPhoneActivity.class);
        assertNotNull(server.lastCode(PHONE));
        assertEquals("secret1", Storage.getPassword(prefs));

        // With SMS turned off on the server, finishing registers at once and skips the code step.
        server.setSmsEnabled(false);
        step = passwordStep("+79995550022", false);
        setPasswords(step, "secret2", "secret2");
        next(step, QuestioningActivity.class);
        assertEquals("Петрович", server.user("+79995550022").get("Patronymic").getAsString());
        // The password must be found in none of the recorded request lines.
        assertNoRequestLineHolds("Password=");
    }

    @Test
    public void passwordRules() {
        RegistrationPasswordActivity step = passwordStep(PHONE, true);
        setPasswords(step, "12345", "12345");
        shows(step, R.string.reg_invalid_password_length);
        setPasswords(step, "secret1", "secret2");
        shows(step, R.string.invalid_password);
        setPasswords(step, "123", "456");
        // When both rules fail, both messages are shown joined with no separator between them: the
        // length message first, then the mismatch message.
        shows(step, step.getString(R.string.reg_invalid_password_length) + step.getString(R.string.invalid_password));
        // None of the refused attempts asked the server for a code.
        assertNull(server.lastCode(PHONE));
    }

    @Test
    public void registrationLeftAtPasswordStepResumesFromSplash() {
        RegistrationActivity reg = fromSplash(RegistrationActivity.class);
        fillNamesAndPhone(reg, null, PHONE.substring(2)).regButtonEnter.performClick();
        // Step 1 has already stored the user, which lets the next launch from the splash resume at
        // the password step.
        next(reg, RegistrationPasswordActivity.class); // the app is closed here

        RegistrationPasswordActivity step = fromSplash(RegistrationPasswordActivity.class);
        setPasswords(step, "secret1", "secret1");
        CheckPhoneActivity check = next(step, CheckPhoneActivity.class);
        confirm(check, server.lastCode(PHONE));
        next(check, QuestioningActivity.class);
        assertEquals("Пётр", server.user(PHONE).get("FirstName").getAsString());
    }

    @Test
    public void confirmCodeAfterPasswordStep() {
        RegistrationPasswordActivity step = passwordStep(PHONE, true);
        setPasswords(step, "secret1", "secret1");
        CheckPhoneActivity check = next(step, CheckPhoneActivity.class);
        confirm(check, "abcd");
        shows(check, R.string.incorrect_pin_code);
        // Sends a code that is sure to be wrong: if the server's code is "1111", "2222" is sent,
        // otherwise "1111".
        confirm(check, "1111".equals(server.lastCode(PHONE)) ? "2222" : "1111");
        ActivityCheckPhoneBinding c = binding(check);
        // The progress bar hides once the server's answer comes back, and the refusal message is
        // checked after that.
        waitFor(() -> c.progressCheckPhone.getVisibility() == View.GONE); // the server refused it
        shows(check, "Неверный код");
        // A refused code keeps the user stored, so the step can be tried again.
        assertEquals(PHONE, Storage.getCurrentUser(prefs).getPhone()); // kept
        // Resending the code brings back the check_phone message and issues a new code on the
        // server.
        tap(binding(check).getRoot(), check.getString(R.string.resend_code));
        shows(check, R.string.check_phone);
        confirm(check, server.lastCode(PHONE));
        next(check, QuestioningActivity.class);
        assertEquals("Петров", server.user(PHONE).get("SecondName").getAsString());
    }

    @Test
    public void confirmFromSplashChecksTheSavedPhone() {
        signIn(Seed.USER_PHONE);
        // Storing AuthSMS as "N" marks the phone as unconfirmed, and that sends the splash to the
        // code check.
        storeUser(Seed.USER_PHONE, "AuthSMS", "N");
        CheckPhoneActivity check = fromSplash(CheckPhoneActivity.class);
        tap(binding(check).getRoot(), check.getString(R.string.resend_code));
        // The wait ends only after the resend has made the server issue a code, so the next line
        // has a real code to compare against.
        waitFor(() -> server.lastCode(Seed.USER_PHONE) != null);
        confirm(check, "1111".equals(server.lastCode(Seed.USER_PHONE)) ? "2222" : "1111");
        shows(check, "Неверный код");
        confirm(check, server.lastCode(Seed.USER_PHONE));
        next(check, QuestioningActivity.class);
        // A confirmed code updates the local user's AuthSms to "Y".
        assertEquals("Y", Storage.getCurrentUser(prefs).getAuthSms());
    }

    /** Fills step 1 as a person does: the country from the picker (null keeps the default), names, phone digits. */
    private static ActivityRegistrationBinding fillNamesAndPhone(RegistrationActivity reg, String country, String digits) {
        ActivityRegistrationBinding b = binding(reg);
        // The default "+7" shows up only after the server's country codes have loaded.
        waitFor(() -> "+7".equals(b.regCustomView.getCode())); // the server's codes arrived
        if (country != null) {
            b.regCustomView.performClick();
            tap(b.countryCodePicker, country);
        }
        b.regLastNameField.setText("Петров");
        b.regNameField.setText("Пётр");
        b.regMiddleNameField.setText("Петрович");
        b.regPhoneField.setText(digits);
        return b;
    }

    /** The password step as step 1 opens it. */
    private static RegistrationPasswordActivity passwordStep(String phone, boolean sms) {
        // The names given here are the ones fillNamesAndPhone types, so the server's record can be
        // checked against them.
        return open(RegistrationPasswordActivityStarter.getIntent(app, null, phone, "Пётр", "Петров", "Петрович",
                RegistrationPasswordActivity.From.REG, sms));
    }

    private static void setPasswords(RegistrationPasswordActivity step, String password, String repeat) {
        ActivityRegPasswordBinding b = binding(step);
        b.passwordField.setText(password);
        b.passwordField1.setText(repeat);
        b.regButtonFinish.performClick();
    }
}
