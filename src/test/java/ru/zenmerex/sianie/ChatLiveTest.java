/*
 * Checks live updates in an open chat. Typist acts as a second user: a plain OkHttp socket client
 * that answers the server's handshake and records every later event, so typing start and stop can
 * be sent to the app and read back from it. Firebase pushes are passed straight to the messaging
 * service's onMessageReceived to add, edit and delete a message and to raise the unread badge for
 * another chat. The last test leaves a chat with typed text and expects it back on reopening; the
 * drafts sit in static maps that are cleared after each test.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.push.MyFirebaseMessagingService;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;
import ru.zenmerex.sianie.ui.main.MainActivity;
import ru.zenmerex.sianie.utils.Utils;

/** The typing indicator over the socket, pushed new, edited and deleted messages in the open chat, and the draft kept on leaving. */
@Config(qualifiers = "w360dp-h1400dp")
public class ChatLiveTest extends ChatTestBase {
    private static final String GENERAL = Seed.CHAT_GENERAL;

    /** Another user's app on the typing socket: it answers the handshake as the app does and keeps the events it receives. */
    private static final class Typist extends WebSocketListener {
        /**
         * Written from OkHttp's socket thread and read by the test thread, hence a thread-safe
         * list.
         */
        final List<String> received = new CopyOnWriteArrayList<>();
        final String device;
        final String key;
        final WebSocket socket;

        Typist(String login) {
            // Non-word characters are stripped from the login, so a login of +7 900 gives
            // typist-7900.
            device = "typist-" + login.replaceAll("\\W", "");
            // Signs in as this device through the test server to get the key used when answering
            // the handshake.
            key = server.signIn(device, login);
            // The socket opens last, after device and key are set, because onMessage needs both to
            // answer the handshake.
            socket = new OkHttpClient().newWebSocket(new Request.Builder().url(server.wsUrl()).build(), this);
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            JsonObject event = JsonParser.parseString(text).getAsJsonObject();
            // Handshake events are answered, not recorded; the sign is the MD5 of the device ID,
            // the event's text and the key, in that order, and every other event goes to received.
            if (!event.get("type").getAsString().equals("heandshake")) received.add(text);
            else ws.send("{\"type\":\"heandshake\", \"deviceID\":\"" + device + "\", \"sign\":\"" + Utils.md5(device + event.get("text").getAsString() + key) + "\"}");
        }

        void send(String type, String chatId) {
            // Events are built as raw JSON strings, with the chat ID inserted without escaping.
            socket.send("{\"type\":\"" + type + "\", \"chatID\":\"" + chatId + "\"}");
        }
    }

    private static RemoteMessage push(String... keysAndValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sianie@fcm.googleapis.com");
        // Arguments are read as key and value pairs; an odd count makes the last key read past the
        // end of the array and throw.
        for (int i = 0; i < keysAndValues.length; i += 2) message.addData(keysAndValues[i], keysAndValues[i + 1]);
        return message.build();
    }

    @After
    public void forgetDrafts() {
        // The draft maps are static, so without clearing they would carry a draft into later
        // tests.
        UnsentMessageStorage.chatMessageHashMap.clear();
        UnsentMessageStorage.linkInMessageHashMap.clear();
    }

    @Test
    public void typingIsSentFromTheComposerAndAnotherUsersTypingIsShown() {
        signIn(Seed.USER_PHONE);
        ActivityController<ChatActivity> screen = openChat(GENERAL, "Общий чат", "1");
        ChatActivity chat = screen.get();
        Typist olga = new Typist(Seed.OTHER_PHONE);
        TextView typing = chat.findViewById(R.id.start_message);
        waitFor(() -> { // both sockets are through their handshakes once a start gets across
            olga.send("start", GENERAL);
            return typing.getVisibility() == View.VISIBLE;
        });
        // The indicator shows the typist's display name followed by the writing string.
        assertEquals("Ольга Смирнова" + chat.getString(R.string.websocket_writing), typing.getText().toString());
        olga.send("stop", GENERAL);
        waitFor(() -> typing.getVisibility() == View.GONE);

        EditText input = chat.findViewById(R.id.chatTextInput);
        // Clearing focus first makes requestFocus a real change of focus, after which the test
        // expects a start event at the other user.
        input.clearFocus();
        input.requestFocus();
        waitFor(() -> olga.received.contains("{\"type\":\"start\",\"userTitle\":\"Иван Петров\",\"chatID\":\"1\"}"));
        // Pausing the screen is expected to send stop.
        screen.pause();
        waitFor(() -> olga.received.contains("{\"type\":\"stop\",\"userTitle\":\"Иван Петров\",\"chatID\":\"1\"}"));
        // 1000 is the WebSocket code for a normal closure.
        olga.socket.close(1000, null);
    }

    @Test
    public void pushedNewEditedAndDeletedMessagesUpdateTheOpenChat() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openChat(GENERAL, "Общий чат", "1").get();
        waitFor(() -> visibleTexts(chat).contains("Всем привет"));
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        String id = server.post(GENERAL, Seed.OTHER_ID, "Кто поедет на ярмарку?", null);
        // Takes the Created value the server stored for the message, so the pushed fields match
        // what the server holds.
        String created = server.messages(GENERAL).stream().filter(m -> m.get("MessageID").getAsString().equals(id)).findFirst().get().get("Created").getAsString();

        service.onMessageReceived(push("Type", "NewMessage", "ChatID", GENERAL, "ChatTitle", "Общий чат", "MessageID", id, "Text", "Кто поедет на ярмарку?",
                "Created", created, "UserID", Seed.OTHER_ID, "UserName", "Ольга Смирнова", "UserCity", "Москва", "UserCountry", "Россия",
                "Images", "[]", "Videos", "[]", "Readed", "N", "UnreadMessage", "1", "UnreadChatMessage", "1", "Notification", "Y"));
        waitFor(() -> visibleTexts(chat).contains("Кто поедет на ярмарку?"));

        service.onMessageReceived(push("Type", "EditMessage", "ChatID", GENERAL, "MessageID", id, "Text", "Кто поедет на ярмарку в субботу?"));
        waitFor(() -> visibleTexts(chat).contains("Кто поедет на ярмарку в субботу?"));
        service.onMessageReceived(push("Type", "DeleteMessage", "ChatID", GENERAL, "MessageID", id));
        waitFor(() -> !visibleTexts(chat).contains("ярмарку"));

        // A new message for another chat should only raise the badge to the pushed unread count of
        // 7, leaving this chat's list unchanged.
        service.onMessageReceived(push("Type", "NewMessage", "ChatID", Seed.GROUP_CHILD, "ChatTitle", "Розы", "MessageID", "99", "Text", "В другом чате",
                "Images", "[]", "Videos", "[]", "UnreadMessage", "7", "UnreadChatMessage", "1", "Notification", "N"));
        TextView badge = chat.findViewById(R.id.chatIndicator);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("7"));
        assertTrue(visibleTexts(chat).contains("Всем привет"));
    }

    @Test
    public void draftIsKeptWhenLeavingTheChat() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openChat(GENERAL, "Общий чат", "1").get();
        ((EditText) chat.findViewById(R.id.chatTextInput)).setText("Черновик ответа");
        // Back leads to the main screen with frgToLoad set to 1 and finishes the chat; the typed
        // text must survive this.
        chat.findViewById(R.id.layoutBack).performClick();
        Intent main = nextActivity(chat);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("frgToLoad", -1));
        assertTrue(chat.isFinishing());

        // A new screen for the same chat must bring back the text from the kept draft.
        ChatActivity again = openChat(GENERAL, "Общий чат", "1").get();
        assertEquals("Черновик ответа", ((EditText) again.findViewById(R.id.chatTextInput)).getText().toString());
    }
}
