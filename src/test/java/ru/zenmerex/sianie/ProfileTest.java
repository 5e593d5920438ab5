/*
 * Checks the profile form against the test server. A save writes names, e-mail and a cropped
 * avatar, a new phone number is confirmed with a code sent to that number, and an unchanged or
 * invalid form is refused with a message. Each test signs in first and waits for the server's
 * country codes before typing, since the picker starts without them.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.databinding.ActivityProfileBinding;
import ru.zenmerex.sianie.ui.CheckPhoneActivity;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.ui.profile.ProfileActivity;

/** The profile screen changes names, e-mail, phone (with its code) and the avatar. */
@Config(shadows = ImageDecoderFdShadow.class) // the cropped avatar is shown from its file
public class ProfileTest extends AccountTestBase {

    @Before
    public void signedIn() {
        signIn(Seed.USER_PHONE);
    }

    @Test
    public void editNamesEmailAndAvatarFromDrawer() throws IOException {
        // Built and set up without an intent, so the profile is reached from the drawer header as
        // a user reaches it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((NavigationView) main.get().findViewById(R.id.nv)).getHeaderView(0).findViewById(R.id.text_header_edit_profile).performClick();
        ProfileActivity profile = next(main.get(), ProfileActivity.class);
        ActivityProfileBinding b = profileForm(profile);
        b.profileNameField.setText("Игорь");
        b.profileEmailField.setText("igor@example.com");
        // Tapping the avatar wrapper starts picking a picture, and cropPicture completes it so
        // that the save includes the cropped image.
        b.wrapperEditProfile.performClick();
        cropPicture(profile);
        b.btnProfileSave.performClick();
        waitFor(profile::isFinishing);
        JsonObject user = server.user(Seed.USER_ID);
        assertEquals("Игорь", user.get("FirstName").getAsString());
        assertEquals("igor@example.com", user.get("Email").getAsString());
        // Only checks that some image address was stored, not which one.
        assertFalse(user.get("UserImageApiFullURL").isJsonNull());
        // The main screen is paused and resumed, as on return from the profile, before the success
        // message is expected.
        main.pause().resume();
        shows(main.get(), R.string.profile_success);
    }

    @Test
    public void newPhoneIsConfirmedWithCode() {
        ProfileActivity profile = open(new Intent(app, ProfileActivity.class));
        ActivityProfileBinding b = profileForm(profile);
        for (String country : new String[]{"Беларусь", "Россия"}) { // back to Russia: the Belarus mask goes
            profile.findViewById(R.id.arrow_image).performClick();
            tap(b.countryCodePicker, country);
        }
        b.profilePhoneField.setText("9995556677");
        // The Russian mask formats the ten digits as shown.
        assertEquals("(999) 555-66-77", b.profilePhoneField.getText().toString());
        b.btnProfileSave.performClick();
        CheckPhoneActivity check = next(profile, CheckPhoneActivity.class);
        // Asking for the code again must keep the check screen open and show its message.
        tap(binding(check).getRoot(), check.getString(R.string.resend_code));
        shows(check, R.string.check_phone);
        assertNull(server.lastCode(Seed.USER_PHONE)); // sent to the new number, not the old one
        // The code is read from the server for the new number in international form.
        confirm(check, server.lastCode("+79995556677"));
        next(check, MainActivity.class);
        assertEquals("+79995556677", server.user(Seed.USER_ID).get("Phone").getAsString());
    }

    @Test
    public void unchangedOrInvalidDataIsNotSaved() {
        ProfileActivity profile = open(new Intent(app, ProfileActivity.class));
        ActivityProfileBinding b = profileForm(profile);
        // Saving with nothing changed is refused.
        b.btnProfileSave.performClick();
        shows(profile, R.string.profile_change_data);
        b.profileMiddleNameField.setText("");
        b.profileEmailField.setText("ivan@");
        b.btnProfileSave.performClick();
        // Both errors are shown together, one per line, in the order of the fields.
        shows(profile, profile.getString(R.string.invalid_middle_name) + "\n" + profile.getString(R.string.invalid_email));
        b.profileMiddleNameField.setText("Сергеевич");
        b.profileEmailField.setText(Seed.USER_EMAIL);
        b.profilePasswordField.setText("secret1");
        b.profilePasswordRepeatField.setText("secret2");
        b.btnProfileSave.performClick();
        // With valid names and e-mail, only the password mismatch remains, and the screen stays
        // open.
        shows(profile, R.string.invalid_password_repeat);
        assertFalse(profile.isFinishing());
    }

    /** The form once the server's phone codes have arrived. */
    private static ActivityProfileBinding profileForm(ProfileActivity profile) {
        ActivityProfileBinding b = binding(profile);
        // The picker reports +7 only once the server's list has arrived and Russia is chosen.
        waitFor(() -> "+7".equals(b.customCountyCode.getCode()));
        return b;
    }
}
