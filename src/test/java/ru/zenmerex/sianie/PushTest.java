/*
 * Feeds push payloads straight into MyFirebaseMessagingService's onMessageReceived and checks what
 * it does. It looks at notifications posted through the NotificationManager, broadcasts to open
 * screens, refreshed lists, and where a notification's tap leads. Payloads are built as string
 * maps by push, while newMessage first posts the message on the test server so its id and time
 * match what the app later loads. Results are read from Robolectric shadows of the notification
 * manager and the application, waiting until a notification with the expected id exists. The last
 * test runs the video compression service by hand from the intent it started.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.push.MyFirebaseMessagingService;
import ru.zenmerex.sianie.service.MyIntentService;
import ru.zenmerex.sianie.ui.chats.GardenFragment;
import ru.zenmerex.sianie.ui.chats.NewChatFragment;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;
import ru.zenmerex.sianie.ui.main.MainActivity;

/** Push messages as FCM hands them to MyFirebaseMessagingService, and the video compression service. */
public class PushTest extends MainScreenBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test, so each test gets its own service.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    private static RemoteMessage push(String... keysAndValues) {
        RemoteMessage.Builder b = new RemoteMessage.Builder("sianie@fcm.googleapis.com");
        // Arguments are read as key and value pairs, and a pair whose value is null is left out,
        // so optional fields such as ReplyMessage are simply absent. An odd count of arguments
        // fails on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) if (keysAndValues[i + 1] != null) b.addData(keysAndValues[i], keysAndValues[i + 1]);
        return b.build();
    }

    /** What the server sends a member when Ольга writes into a chat, replying to replyToId unless null. */
    private RemoteMessage newMessage(String chatId, String title, String text, String notification, String replyToId) {
        // Posting on the server first gives the message a real id and creation time, so a chat
        // opened from the notification finds it.
        String id = server.post(chatId, Seed.OTHER_ID, text, replyToId);
        // The quoted message is looked up only for a reply. Its JSON becomes ReplyMessage, and it
        // sets UnreadChatReplyMessage to one.
        JsonObject sent = message(chatId, id), quoted = replyToId == null ? null : message(chatId, replyToId);
        // The image address comes from the server's base URL with its v1/ part replaced by the
        // files path.
        return push("Type", "NewMessage", "ChatID", chatId, "ChatTitle", title, "Image", server.baseUrl().replace("v1/", "files/p/placeholder.png"),
                "AllowWrite", "Y", "ChatCountUser", "3", "CountUsers", "3", "MessageID", id, "Text", text, "Created", sent.get("Created").getAsString(),
                "UserID", Seed.OTHER_ID, "UserName", "Ольга Смирнова", "Images", "[]", "Videos", "[]", "UserCity", "Москва", "UserCountry", "Россия", "Readed", "N",
                "UnreadMessage", "2", "UnreadChats", "1", "UnreadChatMessage", "2", "UnreadChatReplyMessage", quoted == null ? "0" : "1",
                "UnreadChatTypeMessage", "2", "Notification", notification, "Sound", "N", "ReplyMessage", quoted == null ? null : quoted.toString());
    }

    private static JsonObject message(String chatId, String id) {
        // Throws NoSuchElementException if the chat on the server has no message with that id.
        return server.messages(chatId).stream().filter(m -> m.get("MessageID").getAsString().equals(id)).findFirst().get();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Notification posted(int id) {
        waitFor(() -> shadowOf(notifications()).getNotification(id) != null);
        return shadowOf(notifications()).getNotification(id);
    }

    private static String text(Notification n, String key) {
        // String.valueOf turns a missing extra into the text null, so a wrong key fails the
        // assertion instead of throwing.
        return String.valueOf(n.extras.getCharSequence(key));
    }

    private List<String> broadcasts() {
        // Only the actions are kept, in the order they were sent.
        return shadowOf(app).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
    }

    @Test
    public void aNewMessageIsNotifiedAndItsNotificationOpensTheChat() {
        signIn(Seed.USER_PHONE);
        service.onMessageReceived(newMessage(Seed.CHAT_GENERAL, "Общий чат", "Кто продаёт рассаду?", "Y", null));
        Notification n = posted(1);
        assertEquals("Ольга Смирнова", text(n, Notification.EXTRA_TITLE));
        assertEquals("Кто продаёт рассаду?", text(n, Notification.EXTRA_TEXT));
        // The sub text joins ChatTitle with the UnreadChatMessage count.
        assertEquals("Общий чат (2 сообщения)", text(n, Notification.EXTRA_SUB_TEXT));
        // The notification under id 8765 carries the totals from UnreadMessage and UnreadChats.
        assertEquals("2 новых сообщений в 1 чате)", text(posted(8765), Notification.EXTRA_SUB_TEXT));
        // getSavedIntent shows what the pending intent would start without sending it.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), tap.getComponent().getClassName());
        // Opening that intent must load the chat, with the new message shown and the title first.
        ChatActivity chat = open(tap);
        waitFor(() -> visibleTexts(chat).contains("Кто продаёт рассаду?"));
        assertTrue(visibleTexts(chat).startsWith("Общий чат"));
    }

    @Test
    public void aMessageOfAChatWithoutAPictureIsNotifiedToo() {
        signIn(Seed.USER_PHONE);
        RemoteMessage.Builder noImage = new RemoteMessage.Builder("sianie@fcm.googleapis.com");
        // Copies every field except Image, so the notification is built without a picture.
        newMessage(Seed.CHAT_GENERAL, "Общий чат", "Без картинки", "Y", null).getData()
                .forEach((key, value) -> { if (!key.equals("Image")) noImage.addData(key, value); });
        service.onMessageReceived(noImage.build());
        assertEquals("Без картинки", text(posted(1), Notification.EXTRA_TEXT));
    }

    @Test
    public void mutedMessagesAndOnesOfTheOpenChatAreNotNotifiedAndRepliesToMeApart() {
        signIn(Seed.USER_PHONE);
        service.onMessageReceived(newMessage(Seed.CHAT_GENERAL, "Общий чат", "Без звука", "N", null));
        // With Notification set to N the service still broadcasts, but posts nothing.
        assertTrue(broadcasts().contains(MyFirebaseMessagingService.BROADCAST_ACTION));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());

        String mine = server.messages("5").get(0).get("MessageID").getAsString(); // Иван's "Томаты лучше подвязывать."
        service.onMessageReceived(newMessage("5", "Томаты", "Спасибо за совет", "Y", mine));
        // A reply to the user's own message is posted under id 5 in the reply group, with its text
        // prefixed, and no totals notification goes with it.
        Notification reply = posted(5);
        assertEquals("Вам ответили: Спасибо за совет", text(reply, Notification.EXTRA_TEXT));
        assertEquals(MyFirebaseMessagingService.REPLY_GROUP_TAG, reply.getGroup());
        assertNull(shadowOf(notifications()).getNotification(8765));

        // With the general chat open, its new message is not notified. The other chat's message is
        // posted under id 4, and nothing appears under id 1.
        openChat(Seed.CHAT_GENERAL, "Общий чат", "1");
        service.onMessageReceived(newMessage(Seed.CHAT_GENERAL, "Общий чат", "Вы в этом чате", "Y", null));
        service.onMessageReceived(newMessage(Seed.GROUP_CHILD, "Розы", "А вы в другом", "Y", null));
        posted(4);
        assertNull(shadowOf(notifications()).getNotification(1));
    }

    @Test
    public void anAdminMessageRefreshesTheGardenTabAndItsNotificationOpensTheMainScreen() {
        MainActivity main = openMain();
        tab(main, 0, GardenFragment.class);
        // The message is put on the server first, so the refreshed garden tab has it to show.
        server.post(Seed.GARDEN_CHAT, Seed.ADMIN_ID, "Скидка 20% на семена", null);
        service.onMessageReceived(push("Type", "NewAdminMessage", "ChatID", Seed.GARDEN_CHAT, "ChatTitle", "Администрация сада",
                "Text", "Скидка 20% на семена", "UserName", "Анна Админова", "UnreadChatMessage", "3", "UnreadChatReplyMessage", "0",
                "UnreadMessage", "3", "UnreadChats", "1", "Sound", "Y"));
        // The push alone, with no user action, makes the open garden tab show the new text.
        waitFor(() -> visibleTexts(main).contains("Скидка 20% на семена"));
        Notification summary = posted(8765);
        assertEquals("Администрация сада", text(summary, Notification.EXTRA_TITLE));
        assertEquals("3 новых сообщений в 1 чате)", text(summary, Notification.EXTRA_SUB_TEXT));
        // Both the totals notification and the chat's own notification under id 10 open the main
        // screen rather than a chat.
        assertEquals(MainActivity.class.getName(), shadowOf(summary.contentIntent).getSavedIntent().getComponent().getClassName());
        Notification n = posted(10);
        assertEquals("Администрация сада (3 сообщения)", text(n, Notification.EXTRA_SUB_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void anAdminMessageNotifiedAfterLogOutStillOpensTheMainScreen() {
        Storage.setCurrentUser(null, prefs); // as the log-out leaves it
        service.onMessageReceived(push("Type", "NewAdminMessage", "ChatID", Seed.GARDEN_CHAT, "ChatTitle", "Администрация сада",
                "Text", "Скидка 20% на семена", "UnreadChatMessage", "1", "UnreadChatReplyMessage", "0", "UnreadMessage", "1", "UnreadChats", "1", "Sound", "N"));
        MainActivity main = open(shadowOf(posted(10).contentIntent).getSavedIntent());
        // With no user stored, the main screen opens with an empty toolbar title.
        assertEquals("", ((TextView) main.findViewById(R.id.main_toolbar_title)).getText().toString());
    }

    @Test
    public void aNewChatJoinsTheNewChatsStrip() {
        MainActivity main = openMain();
        RecyclerView strip = tab(main, 1, NewChatFragment.class).findViewById(R.id.rv_new_chat);
        row(strip, "Барахолка");
        service.onMessageReceived(push("Type", "NewChat", "ChatID", "30", "Title", "Рассада", "CountUsers", "0",
                "ChatImage", server.baseUrl().replace("v1/", "files/p/placeholder.png")));
        // A NewChat push adds the chat to the strip already shown, and the strip stays visible.
        row(strip, "Рассада");
        assertEquals(View.VISIBLE, strip.getVisibility());
    }

    @Test
    public void editsAndDeletionsReachOnlyTheOpenChatOrTheMainScreen() {
        signIn(Seed.USER_PHONE);
        // With no chat open, the edit and the unknown type both send no broadcast.
        service.onMessageReceived(push("Type", "EditMessage", "ChatID", Seed.CHAT_GENERAL, "MessageID", "1", "Text", "Изменено"));
        service.onMessageReceived(push("Type", "Unknown"));
        assertTrue(broadcasts().isEmpty());
        openChat(Seed.CHAT_GENERAL, "Общий чат", "1");
        // Broadcasts caused by opening the chat are cleared, so only those of the following pushes
        // are compared.
        shadowOf(app).clearBroadcastIntents();
        // A deletion in another chat is not broadcast. Only the open chat's edit and deletion are,
        // in that order.
        service.onMessageReceived(push("Type", "DeleteMessage", "ChatID", Seed.GROUP_CHILD, "MessageID", "5"));
        assertTrue(broadcasts().isEmpty());
        service.onMessageReceived(push("Type", "EditMessage", "ChatID", Seed.CHAT_GENERAL, "MessageID", "1", "Text", "Изменено"));
        service.onMessageReceived(push("Type", "DeleteMessage", "ChatID", Seed.CHAT_GENERAL, "MessageID", "1"));
        assertEquals(List.of(MyFirebaseMessagingService.EDIT_MESSAGE_ACTION, MyFirebaseMessagingService.DELETE_MESSAGE_ACTION), broadcasts());
    }

    @Test
    public void aNewTokenIsStoredAndSent() {
        // Before sign-in the token is kept in storage. After sign-in a new token is sent to the
        // server for the device, and the stored copy is cleared to empty.
        service.onNewToken("token-before-login");
        assertEquals("token-before-login", Storage.getPushToken(prefs));
        signIn(Seed.USER_PHONE);
        service.onNewToken("fcm-token-2");
        // The token is compared as JSON text, quotes included.
        waitFor(() -> "\"fcm-token-2\"".equals(server.device("test-device").get("PushToken").toString()));
        waitFor(() -> "".equals(Storage.getPushToken(prefs)));
    }

    @Test
    public void theServiceCompressesAVideoAndReportsIt() throws Exception {
        File video = new File(app.getCacheDir(), "video.mp4");
        // The input is 4096 zero bytes written to the cache directory.
        Files.write(video.toPath(), new byte[4096]);
        // startCompressVideo only starts the service. The started intent is taken and handled
        // synchronously, so the output can be checked at once.
        MyIntentService.startCompressVideo(app, video.getPath(), null);
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(MyIntentService.class, started).create().handleIntent();
        File[] out = app.getDir("compressedVideo", Context.MODE_PRIVATE).listFiles();
        // Exactly one output file, the same size as the input, is expected in the app's private
        // compressedVideo directory.
        assertEquals(1, out.length);
        assertEquals(4096, out[0].length());
        // The first broadcast is the report, and its extra is compared as it stands.
        Intent report = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(MyIntentService.ACTION_COMPRESS_VIDEO, report.getAction());
        assertEquals("HEHEHE", report.getStringExtra("EXTRAFROMSERVICE"));
    }
}
