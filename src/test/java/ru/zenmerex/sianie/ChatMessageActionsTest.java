/*
 * Exercises the message actions of the general chat against the test server. Each test signs in,
 * opens the chat and works a message's menu dialog, its long-press selection bar or its like
 * control, then checks both the screen and the message as the server stores it. Rows are found by
 * their visible text and stored copies by MessageID. The seeded messages in use have the IDs 1 and
 * 3, and any extra messages are first posted through the server.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.databinding.ItemMessageBinding;
import ru.zenmerex.sianie.databinding.ItemMyMessageBinding;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;
import ru.zenmerex.sianie.ui.chats.chat.adapter.MessagePagedListAdapter;

/** Jumping to a quoted original, editing, deleting, copying, liking, and favourites. */
public class ChatMessageActionsTest extends ChatTestBase {

    private static final String CHAT = Seed.CHAT_GENERAL, FIRST = "Всем привет", MINE = "Я посадил томаты";

    private static ChatActivity openGeneral() {
        ChatActivity chat = openChat(CHAT, "Общий чат", "1").get();
        // Waits for the seeded first message, so callers start with the list loaded.
        waitFor(() -> shows(chat, FIRST));
        return chat;
    }

    private static JsonObject stored(String id) {
        // Optional.get throws NoSuchElementException when no stored message has that ID.
        return server.messages(CHAT).stream().filter(m -> m.get("MessageID").getAsString().equals(id)).findFirst().get();
    }

    @Test
    public void tappingAQuoteWhoseOriginalIsNotLoadedOpensTheChatAtTheOriginal() {
        signIn(Seed.USER_PHONE);
        // 45 newer messages plus a reply that quotes message 1 push that original out of what the
        // adapter holds, which the -1 check below confirms.
        for (int i = 1; i <= 45; i++) server.post(CHAT, Seed.OTHER_ID, "Сообщение " + i, null);
        server.post(CHAT, Seed.OTHER_ID, "Отвечаю на первое", "1");
        ChatActivity chat = openChat(CHAT, "Общий чат", "1").get();
        RecyclerView list = chat.findViewById(R.id.chat_rv_messages);
        waitFor(() -> {
            // Scrolls to position 0 on every check until the reply is shown.
            list.scrollToPosition(0);
            return shows(chat, "Отвечаю на первое");
        });
        ItemMessageBinding reply = row(chat, "Отвечаю на первое");
        assertTrue(reply.messageReply.getText().toString().startsWith(FIRST));
        assertEquals(-1, ((MessagePagedListAdapter) list.getAdapter()).findMessagePositionByMessageId("1"));

        // The tap must load the chat around the original, bringing it into view while the reply
        // leaves the screen.
        reply.rootReply.performClick();
        waitFor(() -> shows(chat, FIRST) && !shows(chat, "Отвечаю на первое"));
    }

    @Test
    public void ownMessageIsEditedInPlaceAndOnTheServer() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openGeneral();
        openMenu(chat, MINE);
        tapInDialog(R.id.edit_message);
        EditText input = chat.findViewById(R.id.chatTextInput);
        // Editing puts the message's text into the composer, and only its start is checked; the
        // full text serves as the failure message.
        assertTrue(input.getText().toString(), input.getText().toString().startsWith(MINE));

        input.setText("Я посадил томаты вчера");
        screen(chat).chatButtonSend.performClick();
        ItemMyMessageBinding edited = row(chat, "Я посадил томаты вчера");
        // The server's Edited flag is awaited before the stored text is read.
        waitFor(() -> stored("3").get("Edited").getAsBoolean());
        assertEquals("Я посадил томаты вчера", stored("3").get("Text").getAsString());
        assertEquals(View.VISIBLE, edited.myMessageEdited.getVisibility());
    }

    @Test
    public void ownMessagesAreDeletedForMeOrForAllAndOthersOffersNoDelete() {
        signIn(Seed.USER_PHONE);
        String mineToo = server.post(CHAT, Seed.USER_ID, "Удалю для всех", null);
        ChatActivity chat = openGeneral();

        openMenu(chat, FIRST);
        // Delete is hidden in the menu of a message written by another user.
        assertEquals(View.GONE, inDialog(R.id.delete_message).getVisibility());

        openMenu(chat, MINE);
        tapInDialog(R.id.delete_message);
        tapInDialog(R.id.deleteForMe);
        waitFor(() -> !shows(chat, MINE));
        // Delete for me keeps the message on the server and adds the user to its HiddenFor list.
        assertTrue(stored("3").getAsJsonArray("HiddenFor").toString().contains(Seed.USER_ID));

        openMenu(chat, "Удалю для всех");
        tapInDialog(R.id.delete_message);
        tapInDialog(R.id.deleteForAll);
        waitFor(() -> !shows(chat, "Удалю для всех"));
        // Delete for all marks the stored message as Deleted.
        assertTrue(stored(mineToo).get("Deleted").getAsBoolean());
    }

    @Test
    public void copiedMessageLandsInTheClipboardWithItsAuthor() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openGeneral();
        openMenu(chat, FIRST);
        tapInDialog(R.id.copy_message);
        waitFor(() -> snackbar(chat).equals(chat.getString(R.string.message_is_copied)));
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the author's name, a colon and the full message text, which is longer
        // than the FIRST prefix used to find the row.
        assertEquals("Ольга Смирнова: Всем привет! Кто уже посадил рассаду?", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static String likes(ChatActivity chat) {
        ItemMessageBinding row = row(chat, FIRST);
        // An empty string stands for no likes.
        return row.messageLikeNumber.getText().toString();
    }

    @Test
    public void likeAndUnlikeChangeTheCount() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openGeneral();
        assertEquals("", likes(chat));

        ItemMessageBinding row = row(chat, FIRST);
        row.containerLikes.performClick();
        waitFor(() -> likes(chat).equals("1"));
        assertTrue(stored("1").getAsJsonArray("Likes").toString().contains(Seed.USER_ID));

        // The row is looked up again for the second click, since the list may have rebound the
        // message to a new row after the count changed.
        row = row(chat, FIRST);
        row.containerLikes.performClick();
        waitFor(() -> likes(chat).isEmpty());
        assertEquals(0, stored("1").getAsJsonArray("Likes").size());
    }

    @Test
    public void selectedMessageIsAddedToFavouritesAndASelectedFavouriteIsRemoved() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openGeneral();
        ItemMessageBinding row = row(chat, FIRST);
        // A long press selects the message and shows the extra menu; buttonAdd's selected state
        // tells whether the message is already a favourite.
        row.container.performLongClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_additional_menu).getVisibility());
        assertFalse(screen(chat).buttonAdd.isSelected());
        screen(chat).buttonAdd.performClick();
        waitFor(() -> snackbar(chat).equals(chat.getString(R.string.favourite_toast_add)) && server.favourites(Seed.USER_ID).size() == 1);

        // On a new screen of the same chat, the message added above must show as selected in the
        // menu.
        ChatActivity again = openGeneral();
        ItemMessageBinding favourite = row(again, FIRST);
        favourite.container.performLongClick();
        assertTrue(screen(again).buttonAdd.isSelected());
        screen(again).buttonAdd.performClick();
        waitFor(() -> snackbar(again).equals(again.getString(R.string.favourite_toast_delete)) && server.favourites(Seed.USER_ID).isEmpty());
    }
}
