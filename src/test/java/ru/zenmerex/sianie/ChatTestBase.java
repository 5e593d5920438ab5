package ru.zenmerex.sianie;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.customView.CustomTextViewMessage;
import ru.zenmerex.sianie.databinding.ActivityChatBinding;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivityStarter;

/** Opens the chat screen as the chat lists do, and finds what a person sees and taps there (a tall screen shows several rows). */
@Config(qualifiers = "w360dp-h1400dp")
public abstract class ChatTestBase extends AppTestBase {

    /** The chat screen started as NewChatFragment starts it, for a chat of the signed-in user. */
    protected static ActivityController<ChatActivity> openChat(String chatId, String title, String allowWrite) {
        Intent intent = ChatActivityStarter.getIntent(RuntimeEnvironment.getApplication(), new AdminChat(chatId, title, allowWrite, "3"),
                null, 0, false, null, null, null, null, null, false);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    /** Waits until the chat shows a message with this text, and returns the binding of its row. */
    protected static <T extends ViewDataBinding> T row(ChatActivity chat, String text) {
        waitFor(() -> shows(chat, text));
        return shownRow(chat, text);
    }

    /** The binding of the shown row whose message text (not a quote) contains the given text, or null. */
    protected static <T extends ViewDataBinding> T shownRow(ChatActivity chat, String text) {
        RecyclerView list = chat.findViewById(R.id.chat_rv_messages);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textView(list.getChildAt(i), text) instanceof CustomTextViewMessage) return DataBindingUtil.getBinding(list.getChildAt(i));
        }
        return null;
    }

    /** Whether the chat shows a message with this text. */
    protected static boolean shows(ChatActivity chat, String text) {
        return shownRow(chat, text) != null;
    }

    /** Taps the shown text of a message, which opens its menu. */
    protected static void openMenu(ChatActivity chat, String text) {
        textView(row(chat, text).getRoot(), text).performClick();
        settle();
    }

    /** Runs the main looper a moment: data binding attaches a new dialog's listeners on the next frame. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The shown TextView under root whose text contains the given text (a message's own text before a quote of it), or null. */
    protected static TextView textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        TextView found = null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) root).getChildAt(i), text);
                if (t != null && (found == null || t instanceof CustomTextViewMessage)) found = t;
            }
        }
        return found;
    }

    /** The bindings of the chat screen's views (some have no id). */
    protected static ActivityChatBinding screen(ChatActivity chat) {
        return DataBindingUtil.findBinding(chat.findViewById(R.id.chat_rv_messages));
    }

    /** Chooses an item of the popup menu shown last. */
    protected static void choose(int item) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    /** The view with this id in the dialog shown last. */
    protected static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Taps the view with this id in the dialog shown last. */
    protected static void tapInDialog(int id) {
        inDialog(id).performClick();
    }

    /** Whether the dialog shown last is showing and shows the text. */
    protected static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && textView(dialog.getWindow().getDecorView(), text) != null;
    }

    /** The text of the Snackbar the screen shows, or "". */
    protected static String snackbar(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? "" : text.getText().toString();
    }

    /** A camera app that answers ACTION_IMAGE_CAPTURE, with the permission granted. */
    protected void offerCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }
}
