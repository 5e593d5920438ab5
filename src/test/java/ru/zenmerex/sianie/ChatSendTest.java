/*
 * Sends messages in the general chat as a user would and checks what reaches the test server:
 * typed text, rejected empty or blocked sends, gallery and camera attachments, replies, swipes and
 * added links. Attachments go through the attach popup, an activity result the test fakes for a
 * pick or capture, and the strip of attachments above the input. sendAndWait then waits until the
 * server holds the expected count and the strip is gone. The VideoDuration shadow, registered by
 * the class's Config, supplies a length for attached videos. lastMessage and sentImage read back
 * what the server stored, images as decoded pixels.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.databinding.ItemMessageBinding;
import ru.zenmerex.sianie.databinding.ItemMyMessageBinding;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;

/** Sending text, photos and videos (gallery, camera; shared in: ShareIntoChatTest), and replying. */
@Config(shadows = ChatSendTest.VideoDuration.class)
public class ChatSendTest extends ChatTestBase {

    /**
     * The seeded chat starts with 3 messages, so one send makes 4.
     */
    private static final String CHAT = Seed.CHAT_GENERAL, FIRST = "Всем привет";

    /** The device's media parser reads a video's duration; Robolectric's knows none of the app's copies. */
    @Implements(MediaMetadataRetriever.class)
    public static class VideoDuration extends ShadowMediaMetadataRetriever {
        /**
         * Replaces extractMetadata for every test here. The duration key gives 65000 ms, that is 1
         * min 5 s, which the strip shows as 1:5; other keys fall back to Robolectric.
         */
        @Implementation
        @Override
        protected String extractMetadata(int keyCode) {
            return keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION ? "65000" : super.extractMetadata(keyCode);
        }
    }

    /**
     * Waits for the seeded first message so the first page is loaded before a test types or taps.
     */
    private static ChatActivity openGeneral() {
        ChatActivity chat = openChat(CHAT, "Общий чат", "1").get();
        waitFor(() -> shows(chat, FIRST));
        return chat;
    }

    /**
     * The message the server stored last, taken to be the one just sent; get throws if the chat is
     * empty.
     */
    private static JsonObject lastMessage() {
        List<JsonObject> all = server.messages(CHAT);
        return all.get(all.size() - 1);
    }

    /**
     * Writes into the app's cache directory, where the app can read it through a file URI. An
     * image is a blank 200×100 JPEG at quality 90; anything else is eight bytes and no real video,
     * its length coming from VideoDuration.
     */
    private static File file(String name, boolean image) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            if (image) Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            else out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return file;
    }

    /**
     * Opens the attach popup and picks one of its items through the menu's click listener.
     */
    private static void attach(ChatActivity chat, int item) {
        chat.findViewById(R.id.chatButtonAttach).performClick();
        choose(item);
    }

    private static void sendAndWait(ChatActivity chat, int messages) {
        screen(chat).chatButtonSend.performClick();
        // Both conditions are needed: the message count shows the server stored the message, and
        // the attachment layout going away shows the screen has cleared the sent attachments.
        waitFor(() -> server.messages(CHAT).size() == messages && chat.findViewById(R.id.attachment_layout).getVisibility() == View.GONE);
    }

    @Test
    public void typedTextIsSentAndShownInTheChat() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openGeneral();
        EditText input = chat.findViewById(R.id.chatTextInput);
        input.setText("Рассада уже взошла");
        screen(chat).chatButtonSend.performClick();

        row(chat, "Рассада уже взошла");
        // The input is emptied once the message is sent.
        assertEquals("", input.getText().toString());
        assertEquals(Seed.USER_ID, lastMessage().get("UserID").getAsString());
        assertEquals("Рассада уже взошла", lastMessage().get("Text").getAsString());

        // A percent sign must reach the server unchanged.
        input.setText("Полив на 50% реже");
        screen(chat).chatButtonSend.performClick();
        row(chat, "Полив на 50% реже");
        assertEquals("Полив на 50% реже", lastMessage().get("Text").getAsString());
    }

    @Test
    public void emptyTextIsNotSent() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openGeneral();
        screen(chat).chatButtonSend.performClick();
        // An empty input only shows a snackbar.
        waitFor(() -> snackbar(chat).equals(chat.getString(R.string.chat_void_message)));
        // Still the 3 seeded messages, so nothing was posted.
        assertEquals(3, server.messages(CHAT).size());
    }

    @Test
    public void bannedUserGetsTheBlockedDialogInsteadOfSending() {
        // The status is set before sign-in, so the signed-in user already carries it.
        server.setStatus(Seed.USER_ID, "show");
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openGeneral();
        ((EditText) chat.findViewById(R.id.chatTextInput)).setText("Можно спросить?");
        screen(chat).chatButtonSend.performClick();
        // The blocked dialog replaces the send, and the server gets nothing.
        waitFor(() -> dialogShows(chat.getString(R.string.blocked_user_dialog_title)));
        assertEquals(3, server.messages(CHAT).size());
    }

    @Test
    public void photoAndVideoPickedFromTheGalleryAreSentAsFiles() throws IOException {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openGeneral();
        attach(chat, R.id.menu_image);
        // The tap starts a picker for a result; the test answers it itself with receiveResult.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File turned = file("image_1.jpg", true); // stored 200×100; its EXIF says: show it turned by 90°
        ExifInterface exif = new ExifInterface(turned.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        // saveAttributes writes the tag back into the file before the app reads it.
        exif.saveAttributes();
        // Several picked photos come back as ClipData items, one per photo.
        ClipData two = new ClipData("photos", new String[]{"image/jpeg"}, new ClipData.Item(Uri.fromFile(turned)));
        two.addItem(new ClipData.Item(Uri.fromFile(file("image_2.jpg", true)))); // picked together
        Intent picked = new Intent();
        picked.setClipData(two);
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, picked);
        attach(chat, R.id.menu_video);
        pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // A single video comes back as the intent's data instead of ClipData.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("video_1.mp4", false))));
        RecyclerView strip = chat.findViewById(R.id.rv_attachments);
        // 1:5 is the 65000 ms from VideoDuration as minutes and seconds, so the video's length has
        // been read.
        waitFor(() -> visibleTexts(chat).contains("1:5"));
        // Two photos and one video.
        assertEquals(3, strip.getAdapter().getItemCount());

        // One message carries all three attachments: 3 seeded plus 1.
        sendAndWait(chat, 4);
        assertEquals(2, lastMessage().getAsJsonArray("Images").size());
        String first = lastMessage().getAsJsonArray("Images").get(0).getAsJsonObject().get("Original").getAsString();
        // Downloads the first photo's original from the server and decodes it; try-with-resources
        // closes the response.
        try (Response sent = new OkHttpClient().newCall(new Request.Builder().url(first).build()).execute()) {
            BufferedImage image = ImageIO.read(sent.body().byteStream());
            assertTrue(image.getHeight() > image.getWidth()); // sent upright
        }
        assertEquals(1, lastMessage().getAsJsonArray("Videos").size());
    }

    /** A sent image as the server keeps it. */
    private static BufferedImage sentImage(int index) throws IOException {
        // index follows the order in which the photos were picked.
        String url = lastMessage().getAsJsonArray("Images").get(index).getAsJsonObject().get("Original").getAsString();
        try (Response sent = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return ImageIO.read(sent.body().byteStream());
        }
    }

    @Test
    public void photosPickedTogetherInThePhotosAppAreEachSent() throws IOException {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openGeneral();
        attach(chat, R.id.menu_image);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // These are content URIs of a photos app, and no file backs them; the shadow content
        // resolver serves their bytes.
        Uri wide = Uri.parse("content://com.google.android.apps.photos.contentprovider/0/1/wide");
        Uri tall = Uri.parse("content://com.google.android.apps.photos.contentprovider/0/1/tall");
        for (Uri photo : new Uri[]{wide, tall}) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // The wide photo is 200×100 and the tall one 100×200, so the order and orientation of
            // each sent image can be told apart.
            Bitmap.createBitmap(photo == wide ? 200 : 100, photo == wide ? 100 : 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // The supplier builds a new stream on each call, so the app can open the same URI more
            // than once.
            shadowOf(chat.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        }
        ClipData two = new ClipData("photos", new String[]{"image/jpeg"}, new ClipData.Item(wide));
        two.addItem(new ClipData.Item(tall));
        Intent picked = new Intent().setData(wide); // the photos app hands over the first one as the data too
        picked.setClipData(two);
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, picked);
        // The strip holds two, not three: the first photo, given both as data and in the ClipData,
        // is attached once.
        waitFor(() -> ((RecyclerView) chat.findViewById(R.id.rv_attachments)).getAdapter().getItemCount() == 2);

        sendAndWait(chat, 4);
        assertEquals(2, lastMessage().getAsJsonArray("Images").size());
        // Each sent image kept its own shape, in the order picked.
        assertTrue(sentImage(0).getWidth() > sentImage(0).getHeight());
        assertTrue(sentImage(1).getHeight() > sentImage(1).getWidth());
    }

    @Test
    public void photoTakenWithTheCameraIsSent() throws IOException {
        signIn(Seed.USER_PHONE);
        // Without a camera app and the permission, the camera item has nothing to start.
        offerCamera();
        ChatActivity chat = openGeneral();

        attach(chat, R.id.menu_camera);
        Intent capture = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The app chooses where the camera must write. The test writes a 300×200 JPEG under that
        // name in the app's external Pictures directory, taking the URI's last segment as the file
        // name there.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(chat.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()))) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, as with a camera writing to EXTRA_OUTPUT; the app reads the
        // file itself.
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor(() -> ((RecyclerView) chat.findViewById(R.id.rv_attachments)).getAdapter().getItemCount() == 1);

        sendAndWait(chat, 4);
        assertEquals(1, lastMessage().getAsJsonArray("Images").size());
    }

    @Test
    public void replyChosenInTheMessageMenuIsSentQuotingTheOriginal() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openGeneral();
        openMenu(chat, FIRST);
        // The quote bar shows the sender's name, a colon and the quoted text.
        tapInDialog(R.id.reply_message);
        assertTrue(visibleTexts(chat).contains("Ольга Смирнова: " + FIRST));

        ((EditText) chat.findViewById(R.id.chatTextInput)).setText("И я уже посадил");
        screen(chat).chatButtonSend.performClick();
        waitFor(() -> server.messages(CHAT).size() == 4);
        // The reply stores the id of the quoted message, here the seeded first one.
        assertEquals("1", lastMessage().get("ReplyMessageID").getAsString());
        // Sending clears the quote bar.
        assertFalse(screen(chat).quotedMessage.isShown() || screen(chat).quotedMessageRemove.isShown());
        ItemMyMessageBinding reply = row(chat, "И я уже посадил");
        // The sent row's reply field starts with the quoted message's text.
        assertTrue(reply.messageReply.getText().toString().startsWith(FIRST));
    }

    /** Swipes a message's row to the right as a finger does; the screen is drawn once mid-swipe. */
    private static void swipe(ChatActivity chat, String text) {
        View row = row(chat, text).getRoot();
        RecyclerView list = chat.findViewById(R.id.chat_rv_messages);
        // This is the row's vertical middle in the list's coordinates, so every event lands on
        // this row.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Events carry growing times. Ten moves go from x=30 to x=210 in steps of 20, 200 px in
        // all from the touch-down at 10.
        for (int x = 30; x <= 210; x += 20) list.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        // Lifting at the last position ends the swipe, and settle then lets queued work run.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 210, y, 0));
        settle();
    }

    @Test
    public void swipingAMessageStartsAReplyOnlyWhereTheUserMayWrite() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openGeneral();
        // The general chat was opened with write permission "1", so a swipe starts a reply.
        swipe(chat, FIRST);
        assertTrue(visibleTexts(chat).contains("Ольга Смирнова: " + FIRST));
        // Removing the quote hides the bar and its remove button.
        screen(chat).quotedMessageRemove.performClick();
        assertFalse(screen(chat).quotedMessage.isShown() || screen(chat).quotedMessageRemove.isShown());
        ItemMessageBinding first = row(chat, FIRST);
        first.container.performLongClick(); // selecting a message and letting it go again brings the toolbar back
        // A long press selects the message and the toolbar gives way.
        assertEquals(View.GONE, screen(chat).chatToolbar.getVisibility());
        first = row(chat, FIRST);
        first.container.performLongClick();
        // A second long press on the selected message releases it, and the toolbar returns.
        assertEquals(View.VISIBLE, screen(chat).chatToolbar.getVisibility());

        // The news chat is opened with write permission "0", so the same swipe starts no reply.
        ChatActivity news = openChat(Seed.CHAT_NEWS, "Новости", "0").get();
        swipe(news, "Открыт новый садовый центр");
        assertEquals(View.GONE, news.findViewById(R.id.quoted_message).getVisibility());
    }

    @Test
    public void linkOffsetsFollowTypingBeforeTheLinkAndStayForTypingAfterIt() {
        signIn(Seed.ADMIN_PHONE);
        ChatActivity chat = openGeneral();
        EditText input = chat.findViewById(R.id.chatTextInput);
        input.setText("каталог");
        // The cursor at 0 is where the link's name is inserted.
        input.setSelection(0);
        attach(chat, R.id.menu_add_link);
        ((EditText) inDialog(R.id.linkName)).setText("Сайт ");
        ((EditText) inDialog(R.id.linkContent)).setText("example.com");
        tapInDialog(R.id.ok);
        // The name "Сайт " went in at the cursor, before the existing text.
        assertEquals("Сайт каталог", input.getText().toString());

        // Worked example: the name covers characters 0 to 5, since "Сайт " is five long. The "!"
        // before it shifts the link to 1 to 6, while the "?" after the text leaves it alone.
        input.getText().insert(0, "!");
        input.getText().append("?");
        screen(chat).chatButtonSend.performClick();
        waitFor(() -> server.messages(CHAT).size() == 4);
        assertEquals("!Сайт каталог?", lastMessage().get("Text").getAsString());
        assertEquals("[{\"Link\":\"http://example.com\",\"LinkStart\":\"1\",\"LinkEnd\":\"6\"}]", lastMessage().getAsJsonArray("LinkList").toString());
        row(chat, "!Сайт каталог?");
    }
}
