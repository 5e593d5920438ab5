/*
 * Tests what the main screen asks of a signed-in user, through the dialogs it shows: an e-mail on
 * the first visit, a missing middle name with an avatar picked and cropped, and logging out from
 * the drawer. The test server's stored user and device records confirm each change. The
 * ImageDecoder shadow lets the cropped avatar file be shown.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.ui.registration.RegistrationActivity;

/** On the main screen: the first-visit e-mail, the missing names with an avatar, and logging out. */
@Config(shadows = ImageDecoderFdShadow.class) // the cropped avatar is shown from its file
public class MainAccountTest extends AccountTestBase {

    @Test
    public void firstVisitAsksForEmail() {
        // The other seed user, who has no e-mail, so the first visit shows the e-mail dialog.
        signIn(Seed.OTHER_PHONE); // no e-mail yet
        MainActivity main = open(new Intent(app, MainActivity.class));
        Dialog dialog = dialogWith(R.id.edit_additional_dialog_email);
        EditText email = dialog.findViewById(R.id.edit_additional_dialog_email);
        // An address with nothing after the at sign is refused on the device with invalid_email.
        email.setText("olga@");
        dialog.findViewById(R.id.btn_additional_save).performClick();
        shows(main, R.string.invalid_email);
        // The server refuses an address that belongs to another account; the dialog stays open
        // with its progress hidden, so the user can try again.
        email.setText(Seed.USER_EMAIL); // another account's
        dialog.findViewById(R.id.btn_additional_save).performClick();
        shows(main, R.string.toasts_set_email_error);
        assertEquals(View.GONE, dialog.findViewById(R.id.progress).getVisibility());
        assertTrue(dialog.isShowing());
        email.setText("olga@example.com");
        dialog.findViewById(R.id.btn_additional_save).performClick();
        shows(main, R.string.toasts_set_email_success);
        // A successful save closes the dialog.
        assertFalse(dialog.isShowing());
        assertEquals("olga@example.com", server.user(Seed.OTHER_ID).get("Email").getAsString());
    }

    @Test
    public void missingNamesAreCompletedWithAvatar() throws IOException {
        signIn(Seed.OTHER_PHONE); // no middle name
        // Marks the first visit as done, so the middle-name dialog shows instead of the e-mail
        // one.
        Storage.setFirstVisit(false, prefs);
        MainActivity main = open(new Intent(app, MainActivity.class));
        Dialog dialog = dialogWith(R.id.edit_additional_dialog_middle_name);
        // Saving with the middle name empty is refused.
        dialog.findViewById(R.id.btn_additional_save).performClick();
        shows(main, R.string.invalid_middle_name);
        ((EditText) dialog.findViewById(R.id.edit_additional_dialog_middle_name)).setText("Игоревна");
        dialog.findViewById(R.id.wrapper_add_photo).performClick();
        // Picks and crops a picture for the avatar.
        cropPicture(main);
        dialog.findViewById(R.id.btn_additional_save).performClick();
        waitFor(() -> "Игоревна".equals(server.user(Seed.OTHER_ID).get("Patronymic").getAsString()));
        // The save also uploads the avatar, so the server has an image URL for the user.
        assertFalse(server.user(Seed.OTHER_ID).get("UserImageApiFullURL").isJsonNull());
        TextView header = ((NavigationView) main.findViewById(R.id.nv)).getHeaderView(0).findViewById(R.id.text_header_name);
        // The drawer header shows the full name, now ending with the new middle name.
        waitFor(() -> header.getText().toString().endsWith("Игоревна"));
    }

    @Test
    public void logOutFromDrawer() {
        signIn(Seed.USER_PHONE);
        Storage.setPassword(Seed.USER_PASSWORD, prefs);
        // Keeps the key from before logging out, to show that a new one is registered afterwards.
        String key = Storage.getPrivateKey(prefs);
        MainActivity main = open(new Intent(app, MainActivity.class));
        ((NavigationView) main.findViewById(R.id.nv)).getMenu().performIdentifierAction(R.id.logout, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(main, RegistrationActivity.class);
        assertNull(Storage.getCurrentUser(prefs));
        assertNull(Storage.getPassword(prefs));
        // Logging out registers the device anew, so the stored private key changes.
        waitFor(() -> !key.equals(Storage.getPrivateKey(prefs))); // registered anew
        JsonObject device = server.device(Storage.getDeviceID(prefs));
        assertEquals(Storage.getPrivateKey(prefs), device.get("PrivateKey").getAsString());
        // The server's device record holds the new key and no user.
        assertTrue(device.get("UserID").isJsonNull());
    }
}
