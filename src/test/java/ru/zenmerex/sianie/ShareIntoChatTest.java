/*
 * Sends share intents as another app would, checks which screen the app's manifest resolves them
 * to, then picks a chat, sends the attachments, and reads the posted message from the test server.
 * share resolves the target activity, signs in, and opens it. tap waits for a row with a given
 * title before clicking it. sendFrom opens the chat that the chooser started, waits until the
 * attachment strip holds the expected number of items with the first one finished loading, presses
 * send, and returns the newest server message. The tests also cover a group step, a video, content
 * the app does not take, and a chooser recreated with its view model kept.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;
import ru.zenmerex.sianie.ui.image_receiver.ImageReceiverActivity;
import ru.zenmerex.sianie.ui.image_receiver.ImageReceiverInGroupActivity;
import ru.zenmerex.sianie.viewmodel.SortingChatsActivityViewModel;

/** Sharing pictures and videos from another app into a chat, for a signed-in user. */
public class ShareIntoChatTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The screen the system opens for this share, as the manifest's filters resolve it. */
    private Activity share(Intent intent) {
        // Resolving through the manifest's filters proves the app offers itself for this type; the
        // test fails if nothing resolves.
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull(target);
        // The user signs in before the chooser opens, because the chooser lists that user's chats.
        signIn(Seed.USER_PHONE);
        return open(intent.setClassName(app, target.activityInfo.name));
    }

    private static void tap(Activity screen, int listId, String title) {
        RecyclerView list = screen.findViewById(listId);
        // Rows appear only once the chats arrive, so the tap waits until a row shows the title.
        waitFor(() -> rowWithText(list, title) != null);
        rowWithText(list, title).performClick();
    }

    /** Opens the chat the share leads to, then sends what it attached; returns the message the chat got. */
    private JsonObject sendFrom(Activity chooser, String chatId, int attachments) {
        ChatActivity chat = open(nextActivity(chooser));
        RecyclerView strip = chat.findViewById(R.id.rv_attachments);
        // Send is pressed only after both the adapter count and the laid-out child count reach the
        // expected number and the first attachment's progress bar is gone.
        waitFor(() -> strip.getAdapter().getItemCount() == attachments && strip.getChildCount() == attachments
                && strip.getChildAt(0).findViewById(R.id.attachmentProgressBar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.attachment_layout).getVisibility());
        // Counting first lets the wait see the new message; the last message in the list is then
        // taken as the one that was sent.
        int before = server.messages(chatId).size();
        chat.findViewById(R.id.chatContainerButtonSend).performClick();
        waitFor(() -> server.messages(chatId).size() > before);
        List<JsonObject> messages = server.messages(chatId);
        return messages.get(messages.size() - 1);
    }

    @Test
    public void sharesAPictureIntoAChat() {
        Uri picture = Uri.fromFile(pictureFile("image_share.png"));
        Activity chooser = share(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, picture));
        assertEquals(ImageReceiverActivity.class, chooser.getClass());
        tap(chooser, R.id.sortingChatRecyclerView, "Общий чат");
        JsonObject sent = sendFrom(chooser, Seed.CHAT_GENERAL, 1);
        assertEquals(Seed.USER_ID, sent.get("UserID").getAsString());
        // One shared picture gives exactly one image in the message.
        assertEquals(1, sent.getAsJsonArray("Images").size());
    }

    @Test
    public void sharesSeveralPicturesIntoAChatOfAGroup() {
        ArrayList<Uri> pictures = new ArrayList<>(List.of(Uri.fromFile(pictureFile("image_1.png")), Uri.fromFile(pictureFile("image_2.png"))));
        Activity chooser = share(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, pictures));
        tap(chooser, R.id.sortingChatRecyclerView, "Обмен опытом");
        // Picking a group row opens the group's own chooser rather than a chat.
        Activity group = open(nextActivity(chooser));
        assertEquals(ImageReceiverInGroupActivity.class, group.getClass());
        RecyclerView chats = group.findViewById(R.id.sorting_chat_recycler_view);
        waitFor(() -> rowWithText(chats, "Томаты") != null);
        // Only chats inside the group are listed, and "Общий чат" is outside it.
        assertNull(rowWithText(chats, "Общий чат"));
        tap(group, R.id.sorting_chat_recycler_view, "Розы");
        assertEquals(2, sendFrom(group, Seed.GROUP_CHILD, 2).getAsJsonArray("Images").size());
    }

    @Test
    public void turningThePhoneListsEachChatOnce() {
        signIn(Seed.USER_PHONE);
        ActivityController<ImageReceiverActivity> chooser = Robolectric.buildActivity(ImageReceiverActivity.class, new Intent(Intent.ACTION_SEND)
                .setClass(app, ImageReceiverActivity.class).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pictureFile("image_share.png")))).setup();
        RecyclerView list = chooser.get().findViewById(R.id.sortingChatRecyclerView);
        waitFor(() -> list.getAdapter() != null);
        int chats = list.getAdapter().getItemCount();
        // This is the list the view model held before the recreation.
        LiveData<?> data = ViewModelProviders.of(chooser.get()).get(SortingChatsActivityViewModel.class).chatsLiveData;
        Object held = data.getValue();
        chooser.recreate(); // the screen is made anew with its view model kept, which hands it the list it holds and fetches it again
        // Compared by identity, so the wait ends once a fresh fetch has replaced the held list.
        waitFor(() -> data.getValue() != held);
        // The count stays the same after the fetch, so the refetched chats are not added to those
        // already shown.
        assertEquals(chats, ((RecyclerView) chooser.get().findViewById(R.id.sortingChatRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    @Config(shadows = ChatSendTest.VideoDuration.class)
    public void sharesAVideoIntoAChat() throws Exception {
        File video = new File(app.getCacheDir(), "video_share.mp4");
        // 2048 zero bytes give the file content; it has no real video data in it.
        java.nio.file.Files.write(video.toPath(), new byte[2048]);
        Activity chooser = share(new Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(video)));
        tap(chooser, R.id.sortingChatRecyclerView, "Общий чат");
        JsonObject sent = sendFrom(chooser, Seed.CHAT_GENERAL, 1);
        assertEquals(1, sent.getAsJsonArray("Videos").size());
        // A video goes into Videos, and Images stays empty.
        assertEquals(0, sent.getAsJsonArray("Images").size());
    }

    @Test
    public void otherContentIsNotTakenOrOnlyListsChats() {
        // No activity in the app takes text/plain.
        assertNull(app.getPackageManager().resolveActivity(new Intent(Intent.ACTION_SEND).setType("text/plain"), 0));
        signIn(Seed.USER_PHONE);
        // Audio is opened by class, since no intent filter takes it.
        Activity chooser = open(new Intent(Intent.ACTION_SEND).setClass(app, ImageReceiverActivity.class).setType("audio/mpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pictureFile("song.mp3"))));
        tap(chooser, R.id.sortingChatRecyclerView, "Общий чат");
        // Picking a chat for audio finishes the chooser, and no chat is started.
        waitFor(chooser::isFinishing);
        assertNull(shadowOf(chooser).getNextStartedActivity());
    }
}
