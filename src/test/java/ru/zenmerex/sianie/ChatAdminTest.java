/*
 * Robolectric tests of ChatActivity against the backend replacement in its seed state. They cover
 * admin links and their offsets, unsubscribing, complaints, the author's profile and its contacts,
 * blocking, bans, recommendations, the blocked user's support e-mail, taps on phones and links,
 * and waiting for the call permission. Each test signs in a seed user, opens a chat, drives the
 * screen as a finger would and then reads the server's records to see what the app sent. The app's
 * requests run on other threads, so every check of a result polls with waitFor. Helpers locate
 * message rows, dialogs, bottom sheets and spans on the live screen.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

import okhttp3.MultipartBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.customView.CustomTextViewMessage;
import ru.zenmerex.sianie.databinding.ItemMessageBinding;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;
import ru.zenmerex.sianie.ui.chats.previewAttachment.ImageViewActivity;
import ru.zenmerex.sianie.ui.main.MainActivity;

/** Links, unsubscribe, complaints, the author's profile, blocking, bans, recommendations, support e-mail, and taps on phones and links. */
@Config(qualifiers = "w360dp-h1400dp")
public class ChatAdminTest extends ChatTestBase {
    /**
     * GENERAL is the seed chat's id. OTHERS and ADMINS are the opening words of seed messages:
     * OTHERS by another user (OTHER_ID), ADMINS by the admin "Анна Админова".
     */
    private static final String GENERAL = Seed.CHAT_GENERAL, OTHERS = "Всем привет", ADMINS = "Добро пожаловать";

    /**
     * Opens the general chat through ChatTestBase.openChat and returns the created activity.
     */
    private static ChatActivity general() {
        return openChat(GENERAL, "Общий чат", "1").get();
    }

    /**
     * Uses the server's list order; an empty list throws IndexOutOfBoundsException.
     */
    private static JsonObject lastMessage(String chatId) {
        List<JsonObject> all = server.messages(chatId);
        return all.get(all.size() - 1);
    }

    /**
     * Takes the MessageID of the first message whose text starts with the given words. If none
     * matches, Optional.get throws NoSuchElementException.
     */
    private static String id(String chatId, String text) {
        return server.messages(chatId).stream().filter(m -> m.get("Text").getAsString().startsWith(text)).findFirst().get().get("MessageID").getAsString();
    }

    /** Fills the link dialog shown last and taps OK. */
    private static void fillLink(String name, String address) {
        // Assumes the link dialog is the one shown last; a dialog opened after it would be filled
        // instead.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.linkName)).setText(name);
        ((EditText) dialog.findViewById(R.id.linkContent)).setText(address);
        dialog.findViewById(R.id.ok).performClick();
    }

    /**
     * Waits for a Snackbar on the screen that shows the text (an older one may still be leaving), then until it times
     * out, so that the next one is not queued behind it: SnackbarManager holds a queued one only weakly.
     */
    private static void waitForSnackbar(ChatActivity chat, String text) {
        // The list is kept across polls and findViewsWithText only appends to it, so a match seen
        // once counts even if that Snackbar leaves before the next poll.
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            chat.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            // Matching on the snackbar_text id skips other views that show the same text, such as
            // the input field.
            return found.stream().anyMatch(v -> v.getId() == com.google.android.material.R.id.snackbar_text);
        });
        // Only once this Snackbar is gone can the next one show without queuing.
        waitFor(() -> snackbar(chat).isEmpty());
    }

    /**
     * Moves the main looper's clock on by 100 ms, so posted UI work and short delays run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the link over a part of a text as a finger would: at a point the view's layout maps into that link, through its movement method. */
    private static void tapText(TextView view, String part) {
        // The layout exists only after the view has been measured and laid out.
        waitFor(() -> view.getLayout() != null);
        Layout layout = view.getLayout();
        Spanned text = (Spanned) view.getText();
        // start is where the wanted text begins; line is the layout line holding that offset.
        int start = text.toString().indexOf(part), line = layout.getLineForOffset(start);
        // The link is the first ClickableSpan covering the first character of the text.
        ClickableSpan link = text.getSpans(start, start + 1, ClickableSpan.class)[0];
        // True when the horizontal pixel x maps, on that line, to an offset within the link's span
        // bounds.
        IntPredicate onLink = x -> layout.getOffsetForHorizontal(line, x) >= text.getSpanStart(link) && layout.getOffsetForHorizontal(line, x) <= text.getSpanEnd(link);
        // Scans pixel by pixel from the line's left edge to the first x inside the link. Example:
        // a link starting at offset 4 stops the scan at the first x that maps to offset 4 or more.
        // The loop does not end if no x reaches the span.
        int at = 0;
        while (!onLink.test(at)) at++;
        // Padding converts layout coordinates to view coordinates, and one pixel below the line
        // top keeps the point on that line.
        float x = view.getTotalPaddingLeft() + at, y = view.getTotalPaddingTop() + layout.getLineTop(line) + 1;
        long now = SystemClock.uptimeMillis();
        // A DOWN then an UP 50 ms later at the same point makes a tap rather than a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the tap's effects (sheets, started screens) run before the caller checks them.
        idle();
    }

    /** Taps another user's message, which opens its menu. */
    private static void tapMessage(ChatActivity chat, String text) {
        // A plain click on the message text, unlike a long click, opens the message menu.
        others(chat, text).message.performClick();
        idle();
    }

    /** Taps with a finger the phone number in a message, once the chat has put its phone span there. */
    private static void tapPhone(ChatActivity chat, String text, String number) {
        waitFor(() -> phoneSpans(others(chat, text).message, number).length > 0); // spans come with the chat's ConvertPhones
        tapText(others(chat, text).message, number);
    }

    private static CustomTextViewMessage.InternalURLSpan[] phoneSpans(TextView view, String number) {
        // One past the start of the number is a point inside it. getSpans(at, at) returns the
        // spans covering that point. If the number is absent, indexOf gives -1 and at becomes 0.
        int at = view.getText().toString().indexOf(number) + 1;
        return ((Spanned) view.getText()).getSpans(at, at, CustomTextViewMessage.InternalURLSpan.class);
    }

    /** Taps a row of the bottom sheet shown last. */
    private static void chooseInSheet(ChatActivity chat, int position) {
        // Lets the tap that opens the sheet finish first.
        idle();
        // The sheet is the last DialogFragment the activity's fragment manager holds, and its root
        // view is the list of rows.
        RecyclerView rows = (RecyclerView) chat.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).reduce((a, b) -> b).get().getView();
        // Only rows laid out on screen have a holder, so the scroll and the lookup repeat until
        // the looper has laid out the target row.
        waitFor(() -> {
            rows.scrollToPosition(position); // as a finger drags the sheet up to a row below its fold
            return rows.findViewHolderForAdapterPosition(position) != null;
        });
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static String clipboard() {
        // Reads the first item of the primary clip. If nothing was copied, getPrimaryClip returns
        // null and this throws.
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The row of another user's message that starts with the text. */
    private static ItemMessageBinding others(ChatActivity chat, String text) {
        // Only rows currently attached as children are scanned, so the message must be on screen.
        RecyclerView list = chat.findViewById(R.id.chat_rv_messages);
        ItemMessageBinding[] found = new ItemMessageBinding[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                Object row = DataBindingUtil.getBinding(list.getChildAt(i));
                // Only ItemMessageBinding rows count; if several match, the last one in the list
                // wins.
                if (row instanceof ItemMessageBinding && ((ItemMessageBinding) row).message.getText().toString().startsWith(text)) found[0] = (ItemMessageBinding) row;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Taps whichever of the avatar or its stub is shown, then returns the root of the profile
     * dialog that appears.
     */
    private static View profileOf(ChatActivity chat, String text) {
        ItemMessageBinding row = others(chat, text);
        (row.avatar.getVisibility() == View.VISIBLE ? row.avatar : row.imgAvatarStub).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.txt_profile_name).getRootView();
    }

    @Test
    public void adminInsertsAndEditsALinkThatIsSentWithTheMessage() {
        // Sign-in as the admin, whose attach menu offers the link item.
        signIn(Seed.ADMIN_PHONE);
        ChatActivity chat = general();
        EditText input = chat.findViewById(R.id.chatTextInput);
        input.setText("Смотрите ");
        // Offset 9 is the end of "Смотрите ", so the link goes there.
        input.setSelection(9);

        chat.findViewById(R.id.chatButtonAttach).performClick();
        choose(R.id.menu_add_link);
        // The dialog refuses the name "x" with the enter-name prompt, then an empty address with
        // the enter-link prompt. Only the third fill inserts "сайт" at the cursor.
        fillLink("x", "example.com");
        waitForSnackbar(chat, chat.getString(R.string.dialog_add_link_enter_name));
        fillLink("сайт", "");
        waitForSnackbar(chat, chat.getString(R.string.dialog_add_link_enter_link_content));
        fillLink("сайт", "example.com");
        assertEquals("Смотрите сайт", input.getText().toString());

        // "сайт" spans offsets 9..13, so offset 11 lies inside it.
        input.setSelection(11); // the cursor put inside the link opens it for editing
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals(chat.getString(R.string.dialog_edit_link_title), ((TextView) edit.findViewById(R.id.dialogAddLinkTitle)).getText().toString());
        assertEquals("http://example.com", ((TextView) edit.findViewById(R.id.linkContent)).getText().toString());
        fillLink("наш сайт", "example.com");
        assertEquals("Смотрите наш сайт", input.getText().toString());

        chat.findViewById(R.id.chatContainerButtonSend).performClick();
        waitFor(() -> lastMessage(GENERAL).get("Text").getAsString().equals("Смотрите наш сайт"));
        // "наш сайт" is 8 characters from offset 9, so the link runs 9..17. The server stores both
        // offsets as strings.
        assertEquals("[{\"Link\":\"http://example.com\",\"LinkStart\":\"9\",\"LinkEnd\":\"17\"}]", lastMessage(GENERAL).get("LinkList").toString());
    }

    @Test
    public void linkOffsetsFollowInsertionsTypingAndDeletion() {
        signIn(Seed.ADMIN_PHONE);
        ChatActivity chat = general();
        EditText input = chat.findViewById(R.id.chatTextInput);
        input.setText("ab cd");
        input.setSelection(3);
        chat.findViewById(R.id.chatButtonAttach).performClick();
        choose(R.id.menu_add_link);
        // Each added link sits at the cursor and its name is put into the text there.
        fillLink("xy", "x.org"); // "ab xycd", xy at 3..5
        input.setSelection(0);
        chat.findViewById(R.id.chatButtonAttach).performClick();
        choose(R.id.menu_add_link);
        fillLink("zz", "z.org"); // "zzab xycd": zz at 0..2, xy moves to 5..7
        // Moves the cursor out of every link before the text is edited.
        input.setSelection(input.length());
        input.getText().insert(0, "Q"); // one typed character moves both: "Qzzab xycd", zz 1..3, xy 6..8
        input.setSelection(3);
        input.getText().delete(2, 3); // deleting inside zz removes the whole link: "Qab xycd", xy 4..6
        assertEquals("Qab xycd", input.getText().toString());

        chat.findViewById(R.id.chatContainerButtonSend).performClick();
        waitFor(() -> lastMessage(GENERAL).get("Text").getAsString().equals("Qab xycd"));
        // Only the surviving link is sent, with the offsets the edits left it.
        assertEquals("[{\"Link\":\"http://x.org\",\"LinkStart\":\"4\",\"LinkEnd\":\"6\"}]", lastMessage(GENERAL).get("LinkList").toString());
    }

    @Test
    public void unsubscribingLeavesTheChatForTheChatsTab() {
        // An ordinary member, since only a member can unsubscribe.
        signIn(Seed.USER_PHONE);
        ChatActivity chat = general();
        chat.findViewById(R.id.button_options).performClick();
        choose(R.id.unsubscribe_from_chat);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent main = nextActivity(chat);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is asked to show fragment 1, the chats tab.
        assertEquals(1, main.getIntExtra("frgToLoad", -1));
        // The Snackbar is looked for on the chat screen, which starts the main screen and shows
        // the notice.
        waitForSnackbar(chat, chat.getString(R.string.unsubscribe_chat));
        // The server marks this user's membership of the chat as "HIDDEN".
        assertEquals("HIDDEN", server.membership(Seed.USER_ID, GENERAL));
    }

    @Test
    public void complaintAboutAMessageReachesTheServer() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = general();
        tapMessage(chat, OTHERS);
        // In the message menu, complain, then confirm in the next dialog.
        tapInDialog(R.id.complain_message);
        tapInDialog(R.id.dialogOkButton);

        // The result dialog's message confirms that the server took the complaint.
        waitFor(() -> dialogShows(chat.getString(R.string.dialog_message_complain_result_message)));
        // The single report names who complained, the author and the exact message.
        JsonObject report = server.reports().get(0);
        assertEquals(Seed.USER_ID, report.get("ReporterID").getAsString());
        assertEquals(Seed.OTHER_ID, report.get("UserID").getAsString());
        assertEquals(id(GENERAL, OTHERS), report.get("MessageID").getAsString());
    }

    @Test
    public void authorsProfileShowsTheAvatarAndCallsThePhone() {
        // The admin uploads an avatar from another device before this user signs in, so the
        // profile has a picture to open.
        postAs(Seed.ADMIN_PHONE, "users/update", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UserImage", "me.png", okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), pictureFile("me.png"))).build());
        // The medium-size URL the server stored, which the viewer must receive.
        String bigAvatar = server.user(Seed.ADMIN_PHONE).get("UserImageApiMediumURL").getAsString();
        signIn(Seed.USER_PHONE);
        ChatActivity chat = general();
        View profile = profileOf(chat, ADMINS);
        String shown = visibleTexts(profile);
        // Name, place, then e-mail and phone on one line, as the profile dialog lays them out.
        assertTrue(shown, shown.contains("Анна Админова\nРоссия, Краснодар\nadmin@example.com, +79990000001"));

        profile.findViewById(R.id.img_profile_avatar).performClick();
        Intent viewer = nextActivity(chat);
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        ImageViewActivity image = open(viewer);
        assertEquals(View.VISIBLE, image.findViewById(R.id.img_avatar).getVisibility());
        // The viewer's extra carries the medium-size URL.
        assertEquals(bigAvatar, viewer.getStringExtra("ru.zenmerex.sianie.ui.chats.previewAttachment.urlStarterKey"));

        // With the permission already granted, the call starts without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tapText(profile.findViewById(R.id.txt_profile_contacts), "+7999");
        // Row 0 of the phone's sheet places the call.
        chooseInSheet(chat, 0);
        Intent call = nextActivity(chat);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+79990000001", call.getDataString());
    }

    @Test
    public void profileContactsOpenMessengersOrAreCopied() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = general();
        TextView contacts = profileOf(chat, ADMINS).findViewById(R.id.txt_profile_contacts);

        tapText(contacts, "+7999");
        // Row 1 of the phone sheet opens a second sheet of messengers: row 0 is WhatsApp, row 1
        // Viber.
        chooseInSheet(chat, 1);
        chooseInSheet(chat, 0);
        assertEquals("whatsapp://send?phone=+79990000001", nextActivity(chat).getDataString());
        tapText(contacts, "+7999");
        chooseInSheet(chat, 1);
        chooseInSheet(chat, 1);
        // The Viber address holds the number without its "+".
        assertEquals("viber://contact?number=79990000001", nextActivity(chat).getDataString());
        tapText(contacts, "+7999");
        // Row 2 of the phone sheet copies the number.
        chooseInSheet(chat, 2);
        assertEquals("+79990000001", clipboard());
        tapText(contacts, "admin@");
        // The e-mail's sheet offers copying at row 0.
        chooseInSheet(chat, 0);
        assertEquals("admin@example.com", clipboard());
    }

    @Test
    public void blockingAnAuthorHidesTheirMessagesOnThisDevice() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = general();
        profileOf(chat, ADMINS).findViewById(R.id.buttonBlockUser).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog names the author being blocked.
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains("Анна Админова?"));
        confirm.findViewById(R.id.dialogOkButton).performClick();

        waitFor(() -> dialogShows(chat.getString(R.string.block_user_on_device_result_dialog_success, "Анна Админова")));
        // The block is stored on the server in the user's BlockedUserIDs.
        assertEquals("[\"" + Seed.ADMIN_ID + "\"]", server.user(Seed.USER_PHONE).get("BlockedUserIDs").toString());
        tapInDialog(R.id.dialogResultOkButton);
        // Closing the result dialog finishes the chat and starts it again, which reloads it
        // without the blocked author.
        assertTrue(chat.isFinishing());
        ChatActivity again = open(nextActivity(chat));
        waitFor(() -> visibleTexts(again).contains(OTHERS));
        // Messages by others still show; the admin's are gone.
        assertFalse(visibleTexts(again).contains(ADMINS));
    }

    @Test
    public void adminBansTheAuthorOfAMessageOnce() {
        signIn(Seed.ADMIN_PHONE);
        ChatActivity chat = general();
        // A long click on a message shows the admin panel.
        others(chat, OTHERS).message.performLongClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.layout_admin).getVisibility());
        chat.findViewById(R.id.buttonBan).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(chat.getString(R.string.block_user_dialog_title), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForSnackbar(chat, chat.getString(R.string.fully_block_user));
        // The server records status "show" for the banned user, the same status the blocked-user
        // test sets before signing in.
        assertEquals("show", server.user(Seed.OTHER_PHONE).get("Status").getAsString());

        others(chat, OTHERS).message.performLongClick();
        // The panel marks the ban button as selected for an author who is already banned.
        waitFor(() -> chat.findViewById(R.id.buttonBan).isSelected());
        chat.findViewById(R.id.buttonBan).performClick();
        waitForSnackbar(chat, chat.getString(R.string.user_blocked_yet));
        // The second tap shows only the Snackbar: the last dialog is still the first confirm.
        assertEquals(confirm, ShadowDialog.getLatestDialog());
    }

    @Test
    public void adminRecommendsAMessageOnce() {
        signIn(Seed.ADMIN_PHONE);
        ChatActivity chat = general();
        // The same steps run twice; the second recommend gets the already-recommended answer.
        for (String answer : new String[]{"Успешно!", "Сообщение уже в рекомендациях"}) {
            tapMessage(chat, OTHERS);
            // The share item of the message menu sends the message to recommendations.
            textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.getString(R.string.msg_share)).performClick();
            idle();
            tapInDialog(R.id.btn_positive);
            waitForSnackbar(chat, answer);
        }
        String id = id(GENERAL, OTHERS);
        // The message carries the Recommended flag after both tries.
        assertTrue(server.messages(GENERAL).stream().anyMatch(m -> m.get("MessageID").getAsString().equals(id) && m.get("Recommended").getAsBoolean()));
    }

    @Test
    public void adminActionsStayHiddenFromOtherUsers() {
        // An ordinary member, who must not see any admin action.
        signIn(Seed.USER_PHONE);
        ChatActivity chat = general();
        chat.findViewById(R.id.chatButtonAttach).performClick();
        PopupMenu attach = ShadowPopupMenu.getLatestPopupMenu();
        // The add-link item is present in the attach menu but hidden.
        assertFalse(attach.getMenu().findItem(R.id.menu_add_link).isVisible());
        tapMessage(chat, OTHERS);
        assertNull(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.getString(R.string.msg_share)));
        // Dismissing the menu dialog lets the long click below reach the row.
        ShadowDialog.getLatestDialog().dismiss();
        others(chat, OTHERS).message.performLongClick();
        assertEquals(View.GONE, chat.findViewById(R.id.layout_admin).getVisibility());
    }

    @Test
    public void blockedUserIsOfferedAnEmailToSupportInsteadOfSending() {
        // The user is given status "show" before signing in, so the stored user carries it.
        server.setStatus(Seed.USER_ID, "show");
        signIn(Seed.USER_PHONE);
        ChatActivity chat = general();
        int before = server.messages(GENERAL).size();
        ((EditText) chat.findViewById(R.id.chatTextInput)).setText("Привет");
        chat.findViewById(R.id.chatContainerButtonSend).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains(chat.getString(R.string.blocked_user_dialog_title)));
        // The positive button offers mail to support.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The started activity is a chooser; the e-mail intent sits in its EXTRA_INTENT.
        Intent email = nextActivity(chat).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(chat.getString(R.string.main_menu_dialog_send_mailto) + chat.getString(R.string.main_menu_dialog_send_email), email.getDataString());
        // The subject starts with the user's name and e-mail, then the fixed subject text.
        assertEquals("Иван, ivan@example.com" + chat.getString(R.string.blocked_user_email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
        // Nothing reaches the chat.
        assertEquals(before, server.messages(GENERAL).size());
    }

    @Test
    public void tappedPhoneNumberCallsAndTappedLinkOpensItsAddress() {
        // Another user posts "Наш сайт" with two links. Both start at offset 4, the first ending
        // at 8 and the second at 40, past the text's 8 characters. The tap on "сайт" below must
        // open the first.
        postAs(Seed.OTHER_PHONE, "chats/messages/send?ChatID=" + Seed.CHAT_NEW + "&LinkList=" + "[{\"Link\":\"http://example.com\",\"LinkStart\":\"4\",\"LinkEnd\":\"8\"},{\"Link\":\"http://x.org\",\"LinkStart\":\"4\",\"LinkEnd\":\"40\"}]",
                new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("Text", "Наш сайт").build());
        signIn(Seed.USER_PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ChatActivity chat = openChat(Seed.CHAT_NEW, "Барахолка", "1").get();

        // The seed message "Продам лопату" holds a phone number, which the chat turns into a
        // tappable span.
        tapPhone(chat, "Продам лопату", "+7999");
        Intent call = nextActivity(chat);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+79995554433", call.getDataString());
        // The phone tap consumes the touch, so the message menu does not open as well.
        assertNull(ShadowDialog.getLatestDialog()); // no message menu

        tapText(others(chat, "Наш сайт").message, "сайт");
        Intent link = nextActivity(chat);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://example.com", link.getDataString());
    }

    @Test
    public void callWaitsForThePermission() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openChat(Seed.CHAT_NEW, "Барахолка", "1").get();
        tapPhone(chat, "Продам лопату", "+7999");
        // Without the permission, the tap starts only the system's permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextActivity(chat).getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Hands the activity the grant, as the system returns it after the person allows it.
        chat.onRequestPermissionsResult(shadowOf(chat).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        // The pending call is placed once the grant arrives.
        assertEquals("tel:+79995554433", nextActivity(chat).getDataString());
    }

    @Test
    public void callFromTheAuthorsProfileWaitsForThePermission() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = general();
        tapText(profileOf(chat, ADMINS).findViewById(R.id.txt_profile_contacts), "+7999");
        // Row 0 of the phone sheet asks for the call, which must first wait for the permission.
        chooseInSheet(chat, 0);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextActivity(chat).getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant is delivered to the chat activity, which hosts the profile dialog.
        chat.onRequestPermissionsResult(shadowOf(chat).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        Intent call = nextActivity(chat);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+79990000001", call.getDataString());
    }
}
