/*
 * Drives the chat screen against the test server in the general chat, acting as a user would and
 * checking both what the list shows and what the server records. Each test signs in, opens the
 * chat through the base class and waits for a seeded message before acting. makeChatLong adds
 * enough messages that paging is needed. readBy reads the server's read marks for a message.
 * scrollTo keeps scrolling until a given text appears.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.databinding.ItemMyMessageBinding;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;

/** Reading a chat (pages, read marks, jumps), search in the chat, the region filter, and a video link's preview. */
public class ChatReadTest extends ChatTestBase {

    /**
     * These are the general chat's seeded first message and the last message makeChatLong adds.
     * Messages are matched by text prefix on the server and by contained text on screen.
     */
    private static final String CHAT = Seed.CHAT_GENERAL, FIRST = "Всем привет", NEWEST = "Сообщение 25";

    /** Twenty-five more messages of another user: the first page (20) no longer reaches the oldest. */
    private static void makeChatLong() {
        // With the 3 seeded messages the chat then holds 28, so the newest page of 20 covers only
        // Сообщение 6 to Сообщение 25.
        for (int i = 1; i <= 25; i++) server.post(CHAT, Seed.OTHER_ID, "Сообщение " + i, null);
    }

    private static boolean readBy(String text, String userId) {
        // Takes the first server message whose text starts with the given text, and get() throws
        // if none matches. The id is searched with its quotes, so an id that is part of a longer
        // one does not count as a read mark.
        return server.messages(CHAT).stream().filter(m -> m.get("Text").getAsString().startsWith(text))
                .findFirst().get().getAsJsonArray("ReadBy").toString().contains("\"" + userId + "\"");
    }

    private static void scrollTo(ChatActivity chat, boolean oldest, String text) {
        RecyclerView list = chat.findViewById(R.id.chat_rv_messages);
        waitFor(() -> {
            // Position 0 is the newest message and the last position the oldest. The scroll is
            // repeated on every poll because reaching an end can load another page, which moves
            // the end further away.
            list.scrollToPosition(oldest ? list.getAdapter().getItemCount() - 1 : 0);
            return shows(chat, text);
        });
    }

    @Test
    public void scrollingUpLoadsOlderPagesAndShownMessagesAreMarkedReadOnPause() {
        signIn(Seed.USER_PHONE);
        makeChatLong();
        ActivityController<ChatActivity> controller = openChat(CHAT, "Общий чат", "1");
        ChatActivity chat = controller.get();
        // The newest page (20) opens at its first unread message, near its end: the older page follows.
        waitFor(() -> shows(chat, "Сообщение 6"));
        scrollTo(chat, true, FIRST);
        // 3 seeded plus 25 added: both pages are now in the adapter.
        assertEquals(28, ((RecyclerView) chat.findViewById(R.id.chat_rv_messages)).getAdapter().getItemCount());
        // Showing a message does not mark it read yet.
        assertFalse(readBy(FIRST, Seed.USER_ID));

        controller.pause();
        // After the pause the oldest message, shown at that moment, is read, while the newest,
        // scrolled out of view, stays unread.
        waitFor(() -> readBy(FIRST, Seed.USER_ID));
        assertFalse(readBy(NEWEST, Seed.USER_ID));
    }

    @Test
    public void jumpUpShowsTheFirstMessageThenNewerPagesLoadAndJumpDownReadsTheChat() {
        signIn(Seed.USER_PHONE);
        makeChatLong();
        ChatActivity chat = openChat(CHAT, "Общий чат", "1").get();
        waitFor(() -> shows(chat, "Сообщение 6"));
        RecyclerView list = chat.findViewById(R.id.chat_rv_messages);

        // The up button jumps straight to the chat's first message without scrolling through the
        // pages between.
        chat.findViewById(R.id.fabUp).performClick();
        waitFor(() -> shows(chat, FIRST));
        assertFalse(shows(chat, NEWEST));

        // Scrolling back to the newest end loads the newer pages again.
        scrollTo(chat, false, NEWEST);
        // Moving away from the newest end brings up the down button. Position 15, counted from the
        // newest (Сообщение 25 at 0), is Сообщение 10, so that message is on screen when the
        // button is tapped.
        list.scrollToPosition(15);
        waitFor(() -> chat.findViewById(R.id.fabDown).getVisibility() == View.VISIBLE);
        chat.findViewById(R.id.fabDown).performClick();
        // The jump both returns to the newest message and sends the read marks, without waiting
        // for a pause.
        waitFor(() -> readBy("Сообщение 10", Seed.USER_ID) && shows(chat, NEWEST));
    }

    @Test
    public void searchShowsMatchesOrNotFoundAndClearingReloadsTheChat() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openChat(CHAT, "Общий чат", "1").get();
        waitFor(() -> shows(chat, FIRST));

        chat.findViewById(R.id.search).performClick();
        EditText input = chat.findViewById(R.id.searchInput);
        // Only the seeded first message contains this word, so the welcome message must drop out
        // of the list.
        input.setText("рассаду");
        waitFor(() -> shows(chat, FIRST) && !shows(chat, "Добро пожаловать"));

        input.setText("кактусы");
        // A word found in no message leaves the list showing only the not-found text.
        waitFor(() -> visibleTexts(chat).contains(chat.getString(R.string.search_not_found)));

        // Leaving search clears it and reloads the whole chat, bringing the welcome message back.
        chat.findViewById(R.id.searchBack).performClick();
        waitFor(() -> shows(chat, "Добро пожаловать") && shows(chat, FIRST));
    }

    @Test
    public void regionFilterHidesMessagesFromOtherRegionsUntilAllRegionsAreChosen() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openChat(CHAT, "Общий чат", "1").get();
        waitFor(() -> shows(chat, FIRST));

        chat.findViewById(R.id.button_options).performClick();
        // Limited to the user's own region, the list hides the seeded first message while the
        // welcome message stays.
        choose(R.id.show_messages_my_region);
        waitFor(() -> !shows(chat, FIRST) && shows(chat, "Добро пожаловать"));

        chat.findViewById(R.id.button_options).performClick();
        // Choosing all regions again brings the hidden message back.
        choose(R.id.show_messages_all_regions);
        waitFor(() -> shows(chat, FIRST));
    }

    @Test
    public void aSentVideoLinkShowsItsPreviewThatOpensFullScreen() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openChat(CHAT, "Общий чат", "1").get();
        waitFor(() -> shows(chat, FIRST));
        ((EditText) chat.findViewById(R.id.chatTextInput)).setText("Как подвязать томаты: https://youtu.be/Xy3_kq9Lm0A");
        screen(chat).chatButtonSend.performClick();
        // The row is looked up on each poll until the sent message appears with its preview shown.
        waitFor(() -> {
            ItemMyMessageBinding row = shownRow(chat, "Как подвязать");
            return row != null && row.webPreviewContainer.getVisibility() == View.VISIBLE;
        });
        ItemMyMessageBinding sent = shownRow(chat, "Как подвязать");
        ShadowWebView preview = shadowOf(sent.webPreview);
        // The preview is HTML loaded into the WebView: an iframe pointing at the video's embed
        // address, built from the id in the link.
        String html = preview.getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.startsWith("<iframe") && html.contains("/embed/Xy3_kq9Lm0A"));
        // Under the preview the link appears as it was sent.
        assertEquals("https://youtu.be/Xy3_kq9Lm0A", sent.webPreviewDescription.getText().toString());

        // A tap on the player's full-screen button: the web engine hands the player's view to the preview's chrome client.
        View player = new View(chat);
        // The empty lambda is the callback for leaving full screen, which this test never calls.
        preview.getWebChromeClient().onShowCustomView(player, () -> { });
        // The chrome client puts the full-screen view straight into the window's decor view.
        assertSame(chat.getWindow().getDecorView(), player.getParent());
    }
}
