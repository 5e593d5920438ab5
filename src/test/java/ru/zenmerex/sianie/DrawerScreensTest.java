/*
 * Opens the drawer's discount card, about and settings screens from the main screen and checks
 * them against the test server's seeded data. Each test opens main, picks a drawer item and opens
 * the activity that item starts. Settings changes are checked both in the locally stored user and
 * in the server's user record. The update button is checked against the version the server
 * reports.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.ui.about.AboutActivity;
import ru.zenmerex.sianie.ui.card.CardActivity;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.ui.settings.SettingsActivity;

/** Screens of the drawer: the discount card, about and settings. */
public class DrawerScreensTest extends MainScreenBase {

    @Test
    public void cardShowsTheUsersBarcodeAndTheGardensDescription() throws Exception {
        MainActivity main = openMain();
        drawer(main, R.id.card);
        CardActivity card = open(nextActivity(main));
        User user = Storage.getCurrentUser(prefs);
        String seen = visibleTexts(card);
        // The card shows both the barcode number and the discount card number of the stored user.
        assertTrue(seen, seen.contains(user.getBarcode()) && seen.contains(user.getDiscountCard()));
        ImageView barcode = card.findViewById(R.id.barcode);
        // The barcode image is set after the screen opens, so the test waits for it.
        waitFor(() -> barcode.getDrawable() != null);
        Bitmap b = ((BitmapDrawable) barcode.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The bitmap's pixels are read back and decoded with ZXing, so the check is that the
        // picture scans to the number, not just that some image is set.
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)));
        assertEquals(user.getBarcode(), new MultiFormatReader().decode(scanned).getText()); // what a till's scanner reads
        WebView description = card.findViewById(R.id.webCellAddress);
        waitFor(() -> shadowOf(description).getLastLoadDataWithBaseURL() != null);
        // The description is HTML from the server, loaded as is into a WebView.
        assertEquals("<p>Скидка 5% по карте</p>", shadowOf(description).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aboutShowsTheServersPage() {
        MainActivity main = openMain();
        drawer(main, R.id.about);
        AboutActivity about = open(nextActivity(main));
        WebView page = about.findViewById(R.id.webViewPost);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // The about page is the server's HTML, found within what the WebView loads.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h3>О приложении</h3><p>Чаты и новости садовых центров.</p>"));
    }

    @Test
    public void soundAndPushSwitchesAreSavedOnTheServer() {
        SettingsActivity settings = openSettings();
        ImageView sound = settings.findViewById(R.id.settingsSoundButton);
        // The icon's drawable resource tells the sound state: on at start, off after one tap.
        assertEquals(R.drawable.ic_settings_sound_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        assertEquals(R.drawable.ic_settings_sound_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
        // "N" is the off value, first in the locally stored user and then in the server's record.
        waitFor(() -> "N".equals(Storage.getCurrentUser(prefs).getSoundSettings()));
        assertEquals("N", setting("SoundSettings"));
        Switch push = settings.findViewById(R.id.settingsPushSwitch);
        assertTrue(push.isChecked());
        // The push switch starts on, and a tap saves "N" the same way.
        push.performClick();
        waitFor(() -> "N".equals(Storage.getCurrentUser(prefs).getPushSettings()));
        assertEquals("N", setting("PushSettings"));
        assertFalse(push.isChecked());
    }

    /** The server refusing the change (here the session is gone) puts the switch back and says so. */
    @Test
    public void aRefusedSettingIsRevertedWithAMessage() {
        SettingsActivity settings = openSettings();
        // Resetting the server ends the session, so the next settings request is refused.
        server.reset();
        ImageView sound = settings.findViewById(R.id.settingsSoundButton);
        sound.performClick();
        waitFor(() -> snackbar(settings).equals("Ошибка настроек"));
        // The icon returns to on, the value it had before the tap.
        assertEquals(R.drawable.ic_settings_sound_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void updateSaysThereIsNoneWhenTheAppIsCurrent() {
        SettingsActivity settings = openSettings();
        ImageView update = settings.findViewById(R.id.settingsUpdateButton);
        // The off download icon means the server reported no newer version, and the test waits for
        // it so the check has finished before the tap.
        waitFor(() -> update.getDrawable() != null && shadowOf(update.getDrawable()).getCreatedFromResId() == R.drawable.ic_file_download_off);
        update.performClick();
        // The dialog's text includes an OK button.
        assertTrue(dialogShowing("У вас последняя версия").contains("OK"));
    }

    @Test
    public void updateOpensTheStoreWhenTheServerHasANewerVersion() {
        // The version is set before the screen opens, so the screen's version check finds 1.5.0
        // newer than the installed app.
        server.setLatestVersion("1.5.0");
        SettingsActivity settings = openSettings();
        ImageView update = settings.findViewById(R.id.settingsUpdateButton);
        waitFor(() -> update.getDrawable() != null && shadowOf(update.getDrawable()).getCreatedFromResId() == R.drawable.ic_file_download);
        update.performClick();
        dialogShowing("Доступна новая версия приложения");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button starts a view intent for the store link from resources.
        Intent store = nextActivity(settings);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(settings.getString(R.string.link_for_update), store.getDataString());
    }

    /**
     * Opens main, picks settings in the drawer and returns the started SettingsActivity.
     */
    private SettingsActivity openSettings() {
        MainActivity main = openMain();
        drawer(main, R.id.settings);
        return open(nextActivity(main));
    }

    private static String setting(String name) {
        // Reads a field of the signed-in test user's record as the server stores it.
        return server.user(Seed.USER_PHONE).get(name).getAsString();
    }
}
