package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.databinding.ActivityCheckPhoneBinding;
import ru.zenmerex.sianie.ui.CheckPhoneActivity;
import ru.zenmerex.sianie.ui.splash.SplashActivity;

/** Sign-up, log-in and profile screens: the app started as the launcher starts it, what a person types and taps there. */
public abstract class AccountTestBase extends ChatTestBase {
    protected static final Context app = RuntimeEnvironment.getApplication();

    /** Launches SplashActivity, checks the screen it picks and opens that screen. */
    protected static <T extends Activity> T fromSplash(Class<T> expected) {
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), expected);
    }

    /** Checks the screen an activity starts next and opens it. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent next = nextActivity(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(next);
    }

    /** The data binding of a screen's layout. */
    protected static <T extends ViewDataBinding> T binding(Activity screen) {
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Waits for a shown text under root (a list row, a button) and taps it. */
    protected static void tap(View root, String text) {
        waitFor(() -> textView(root, text) != null);
        View view = textView(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** Taps a text in the dialog shown last, once it shows it. */
    protected static void tapInDialog(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The shown dialog that holds a view with this id. */
    protected static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Waits until the screen's Snackbar shows this text, then until it times out: a Snackbar shown while another is up
     * waits in SnackbarManager, which holds it only weakly, so a garbage collection can lose it.
     */
    protected static void shows(Activity screen, String text) {
        try {
            waitFor(() -> snackbar(screen).equals(text));
        } catch (AssertionError e) {
            assertEquals(text, snackbar(screen));
        }
        waitFor(() -> snackbar(screen).isEmpty());
    }

    protected static void shows(Activity screen, int text) {
        shows(screen, screen.getString(text));
    }

    /** Types a code on CheckPhoneActivity and taps Confirm. */
    protected static void confirm(CheckPhoneActivity check, String code) {
        ActivityCheckPhoneBinding b = binding(check);
        b.pinEditText.setText(code);
        b.buttonEnter.performClick();
    }

    /** Stores the server's user with some fields changed ("key", value, ...), as an earlier session left it. */
    protected static void storeUser(String login, String... keyValues) {
        JsonObject user = server.user(login);
        for (int i = 0; i < keyValues.length; i += 2) user.addProperty(keyValues[i], keyValues[i + 1]);
        Storage.setCurrentUser(new Gson().fromJson(user, User.class), App.getSharedPreferences());
    }

    /** Runs the crop screen the activity started, gives it a small picture as a gallery would, and hands its result back as the system does. */
    protected static void cropPicture(Activity from) throws IOException {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), request.getComponent().getClassName());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, request).setup().get();
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        File picture = new File(app.getFilesDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        tap(crop.getWindow().getDecorView(), "Обрезать");
        shadowOf(from).receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }
}
