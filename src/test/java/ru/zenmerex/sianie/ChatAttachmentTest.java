/*
 * Drives the chat's attachment flow against the test server. Pictures are picked through an attach
 * menu by handing a result back to the screen that asked for it. The preview screen is opened from
 * a parcel-copied intent, the way the system would deliver it. The first two tests check that the
 * chat's attachment strip and the preview list stay in step as pictures are added or removed,
 * including when the preview is recreated during a camera capture. The third starts from a message
 * another user posted and follows its files into the image viewer and the video player, reading
 * results back from the server's stored messages.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.databinding.ActivityPreviewAttacmentBinding;
import ru.zenmerex.sianie.databinding.ItemMessageBinding;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;
import ru.zenmerex.sianie.ui.chats.previewAttachment.ImageViewActivity;
import ru.zenmerex.sianie.ui.chats.previewAttachment.PreviewAttachmentActivity;
import ru.zenmerex.sianie.ui.chats.previewAttachment.VideoViewActivity;

/** The attachments preview before sending and for a sent message, the image viewer and the video player. */
@Config(qualifiers = "w360dp-h1400dp")
public class ChatAttachmentTest extends ChatTestBase {
    private static final String GENERAL = Seed.CHAT_GENERAL;

    /**
     * Newest stored message of the general chat, taken as the last element of the server's list;
     * with no messages, get(-1) throws IndexOutOfBoundsException.
     */
    private static JsonObject lastMessage() {
        List<JsonObject> all = server.messages(GENERAL);
        return all.get(all.size() - 1);
    }

    /** Picks a picture in the gallery the screen opens from its attach menu. */
    private static void pickPicture(Activity screen, int attachButton, String name) {
        screen.findViewById(attachButton).performClick();
        choose(R.id.menu_image);
        // The gallery request is the next activity started for a result; handing that same intent
        // back with RESULT_OK and a file Uri as its data makes the screen treat it as the answer
        // to its own request.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pictureFile(name))));
    }

    /** The intent as the system hands it to the next screen: through a parcel, so its extras are copies. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start of what writeToParcel just
        // wrote; without it the read would begin after the written data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // Returns the parcel to its pool once the copy has been read out of it.
        parcel.recycle();
        return copy;
    }

    private static int count(Activity screen, int list) {
        // Counts adapter items rather than laid-out children, so items scrolled out of view still
        // count; a list with no adapter would throw NullPointerException here.
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void previewBeforeSendingRemovesAddsTakesTextAndSends() {
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openChat(GENERAL, "Общий чат", "1").get();
        pickPicture(chat, R.id.chatButtonAttach, "image_a.png");
        RecyclerView strip = chat.findViewById(R.id.rv_attachments);
        // The strip's first child is clicked next, so it must be laid out first.
        waitFor(() -> strip.getChildCount() == 1);
        strip.getChildAt(0).performClick();
        // Opening the preview from the parcelled copy means no extra object is shared with the
        // chat screen.
        PreviewAttachmentActivity preview = open(delivered(nextActivity(chat)));
        assertEquals(1, count(preview, R.id.rv_preview_attachment));

        pickPicture(preview, R.id.mboundView5, "image_b.png");
        // Both counts reach 2, because a picture added in the preview also appears in the chat's
        // strip.
        waitFor(() -> count(chat, R.id.rv_attachments) == 2 && count(preview, R.id.rv_preview_attachment) == 2);
        preview.findViewById(R.id.mboundView2).performClick(); // deletes the one shown, the picture just added
        waitFor(() -> count(chat, R.id.rv_attachments) == 1);
        assertEquals(1, count(preview, R.id.rv_preview_attachment));

        ((EditText) preview.findViewById(R.id.chat_text_input)).setText("Мои всходы");
        preview.findViewById(R.id.chatButtonSend).performClick();
        // Sending closes the preview at once, while the message reaches the server only
        // afterwards, hence the wait below.
        assertTrue(preview.isFinishing());
        waitFor(() -> lastMessage().get("Text").getAsString().equals("Мои всходы"));
        // Only one picture was left after the delete, so the stored message carries exactly one
        // image.
        assertEquals(1, lastMessage().getAsJsonArray("Images").size());
    }

    @Test
    public void photoTakenFromThePreviewIsAddedAfterTheScreenWasMadeAnew() throws IOException {
        signIn(Seed.USER_PHONE);
        offerCamera();
        ChatActivity chat = openChat(GENERAL, "Общий чат", "1").get();
        pickPicture(chat, R.id.chatButtonAttach, "image_a.png");
        RecyclerView strip = chat.findViewById(R.id.rv_attachments);
        waitFor(() -> strip.getChildCount() == 1);
        strip.getChildAt(0).performClick();
        // Built through a controller, unlike in the first test, so that the screen can be
        // recreated further down.
        ActivityController<PreviewAttachmentActivity> preview = Robolectric.buildActivity(PreviewAttachmentActivity.class, delivered(nextActivity(chat))).setup();

        ((View) preview.get().findViewById(R.id.chat_button_attach).getParent()).performClick(); // the attach button of the preview itself
        choose(R.id.menu_camera);
        Intent capture = shadowOf(preview.get()).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 300x200 JPEG at quality 90 into the app's pictures directory under the file
        // name of the output Uri, so a file is there when the result arrives, as a camera app
        // would leave it.
        try (OutputStream out = new FileOutputStream(new File(chat.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()))) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        preview.recreate(); // the system made the screen anew (a turn of the phone) while the camera app was open
        // The result goes to the recreated instance and carries null data, since the photo was
        // written to the output Uri instead of being returned.
        shadowOf(preview.get()).receiveResult(capture, Activity.RESULT_OK, null);
        // Reaching 2 in both lists shows that the recreated preview still added the captured
        // photo.
        waitFor(() -> count(chat, R.id.rv_attachments) == 2 && count(preview.get(), R.id.rv_preview_attachment) == 2);
    }

    @Test
    public void sentMessagesFilesOpenInTheImageViewerAndThePlayer() {
        // Another user posts to the server directly: a text plus two file parts, a picture and a
        // few bytes labelled video/mp4.
        postAs(Seed.OTHER_PHONE, "chats/messages/send?ChatID=" + GENERAL, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("Text", "Фото и видео")
                .addFormDataPart("1", "photo.png", RequestBody.create(MediaType.parse("image/png"), pictureFile("photo.png")))
                .addFormDataPart("2", "clip.mp4", RequestBody.create(MediaType.parse("video/mp4"), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}))
                .build());
        JsonObject sent = lastMessage();
        // The server's link for the video, later compared with the Uri the player loads.
        String video = sent.getAsJsonArray("Videos").get(0).getAsJsonObject().get("Link").getAsString();
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openChat(GENERAL, "Общий чат", "1").get();

        ItemMessageBinding row = row(chat, "Фото и видео");
        // Tapping the image of a received message opens the preview for all of that message's
        // files.
        row.attachmentImageNew.performClick();
        PreviewAttachmentActivity preview = open(nextActivity(chat));
        assertEquals(2, count(preview, R.id.rv_preview_attachment));
        // findBinding reaches the preview's layout binding from the list; for a message that was
        // already sent, the delete button stays hidden, and so does the constraintLayout block.
        assertEquals(View.GONE, DataBindingUtil.<ActivityPreviewAttacmentBinding>findBinding(preview.findViewById(R.id.rv_preview_attachment)).buttonDeleteAttachment.getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.constraintLayout).getVisibility());

        preview.findViewById(R.id.image_preview_attachment).performClick();
        ImageViewActivity viewer = open(nextActivity(preview));
        ImageView shown = viewer.findViewById(R.id.from_server);
        assertEquals(View.VISIBLE, shown.getVisibility());
        // The drawable appears only once the picture from the server has loaded.
        waitFor(() -> shown.getDrawable() != null);

        RecyclerView files = preview.findViewById(R.id.rv_preview_attachment);
        waitFor(() -> files.getChildCount() == 2);
        // Selects the second item, the video, so that the play button acts on it.
        files.getChildAt(1).performClick();
        preview.findViewById(R.id.videoPlay).performClick();
        Intent play = nextActivity(preview);
        // The target class is checked before opening, so a wrong destination fails here.
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        VideoViewActivity player = open(play);
        Player exo = ((PlayerView) player.findViewById(R.id.videoView)).getPlayer();
        assertEquals(Uri.parse(video), exo.getCurrentMediaItem().playbackProperties.uri);
        // Robolectric has no video decoders, so nothing plays; the player still reads the file from the server, finds it is no
        // real video (a few bytes), and its error dialog closes the viewer.
        waitFor(() -> exo.getPlayerError() != null);
        // TYPE_SOURCE marks a failure while reading or parsing the media, not while rendering it.
        assertEquals(ExoPlaybackException.TYPE_SOURCE, exo.getPlayerError().type);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(player::isFinishing);
    }
}
