/*
 * Drives the favourites screen end to end against the test server: each test seeds favourites for
 * the seed user, opens the screen through openFavourites, acts on rows, and checks both the list
 * and the server's stored favourites. The fields screen and list are set by openFavourites, and
 * the helpers row, type and headers read them, so openFavourites must run first in every test that
 * uses them. Row lookups wait for the list to show a text before touching it, because rows arrive
 * from the server after the screen opens.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.network.RetrofitProvider;
import ru.zenmerex.sianie.ui.chats.StickyHeaderAdapter;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;
import ru.zenmerex.sianie.ui.chats.previewAttachment.ImageViewActivity;
import ru.zenmerex.sianie.ui.chats.previewAttachment.PreviewAttachmentActivity;
import ru.zenmerex.sianie.ui.favourite.FavouriteActivity;

/** Favourites: FavouriteActivity as the Chats tab's favourites button opens it, for a signed-in user. */
public class FavouritesTest extends AppTestBase {
    /**
     * Text the list shows for a favourite that points at message "1" and has no text of its own;
     * the first and opensTheOriginalMessageInItsChat tests seed such a favourite and find its row
     * by this text.
     */
    private static final String HELLO = "Всем привет! Кто уже посадил рассаду?";

    /**
     * Set by openFavourites; null until then.
     */
    private FavouriteActivity screen;
    /**
     * The favourites RecyclerView that rowWithText, headers and the scroll loop search.
     */
    private RecyclerView list;

    private void openFavourites() {
        // Signs in before the activity starts, so the screen loads the seed user's favourites.
        signIn(Seed.USER_PHONE);
        screen = open(new Intent(RuntimeEnvironment.getApplication(), FavouriteActivity.class));
        list = screen.findViewById(R.id.chat_rv_favourites);
    }

    /** The row showing the text, as it takes taps. */
    private View row(String text) {
        // Waits first because rows come from a server reply, then looks the row up again and
        // returns its first child, the view that takes the taps and holds fields such as
        // messageDate.
        waitFor(() -> rowWithText(list, text) != null);
        return ((ViewGroup) rowWithText(list, text)).getChildAt(0);
    }

    private List<String> noteTexts() {
        // Texts of the seed user's favourites as the server stores them, in the server's order;
        // this is how deletions and new notes are checked apart from what the list draws.
        List<String> out = new ArrayList<>();
        for (JsonObject f : server.favourites(Seed.USER_ID)) out.add(f.get("Text").getAsString());
        return out;
    }

    /**
     * Replaces the field's whole text, which drives the search filter and the note input.
     */
    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The day headers the list draws above rows, top to bottom. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<String> headers() {
        List<String> out = new ArrayList<>();
        // Header views are drawn as decorations, not children, so each label is rebuilt by binding
        // a fresh header holder to the child's adapter position.
        StickyHeaderAdapter adapter = (StickyHeaderAdapter) list.getAdapter();
        // Walks children from the last index to the first; the test expects day(3) before day(1)
        // in the result.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            View child = list.getChildAt(i);
            // A zero top decoration means no header is drawn above this child, so it starts no new
            // day.
            if (list.getLayoutManager().getTopDecorationHeight(child) == 0) continue;
            RecyclerView.ViewHolder header = adapter.onCreateHeaderViewHolder(list);
            adapter.onBindHeaderViewHolder(header, list.getChildAdapterPosition(child));
            out.add(((TextView) ((ViewGroup) header.itemView).getChildAt(0)).getText().toString());
        }
        return out;
    }

    private static String day(int daysAgo) {
        // Formats the day that lies daysAgo days before now in the device's zone, with no leading
        // zero on the day and two digits on the month: day 5 of month 3 gives "5.03." followed by
        // the four-digit year.
        return DateTimeFormatter.ofPattern("d.MM.yyyy").withZone(ZoneId.systemDefault()).format(Instant.now().minus(Duration.ofDays(daysAgo)));
    }

    @Test
    public void listsFavouritesUnderDayHeadersAndPagesOlderOnes() {
        // One note 3 days old, one favourite of message "1" 1 day old and 20 of today: 22 in all,
        // more than the first page.
        server.addFavourite(Seed.USER_ID, null, "Старая заметка", 3);
        server.addFavourite(Seed.USER_ID, "1", null, 1);
        for (int i = 1; i <= 20; i++) server.addFavourite(Seed.USER_ID, null, "Заметка " + i, 0);
        openFavourites();
        // Waits for the newest page to load before checking what is missing from it.
        row("Заметка 20");
        // The oldest note is not in the first page, so it must come from paging.
        assertFalse(visibleTexts(screen).contains("Старая заметка"));
        assertFalse(visibleTexts(screen).contains("+-1")); // text-only notes show no attachment count
        // Scrolls to the last item on each check, so every page load moves further back until the
        // oldest note is bound.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return rowWithText(list, "Старая заметка") != null;
        });
        // All 22 favourites are loaded once paging reaches the end.
        assertEquals(22, list.getAdapter().getItemCount());
        assertNotNull(rowWithText(list, HELLO));
        // Only the older days have rows left on screen after scrolling to the end.
        assertEquals(List.of(day(3), day(1)), headers());
    }

    @Test
    public void searchShowsMatchesAndClearingBringsAllBack() {
        server.addFavourite(Seed.USER_ID, null, "Купить семена томатов", 1);
        server.addFavourite(Seed.USER_ID, null, "Полить розы", 0);
        openFavourites();
        row("Полить розы");
        // The search bar is hidden until the search button is pressed.
        screen.findViewById(R.id.buttonSearch).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_bar).getVisibility());
        // Upper-case query against a lower-case note: the filter must ignore case and match part
        // of a word.
        type(R.id.searchInput, "ТОМАТ");
        waitFor(() -> rowWithText(list, "Полить розы") == null);
        assertNotNull(row("Купить семена томатов"));
        // Leaving search clears the filter and hides the bar again.
        screen.findViewById(R.id.searchBack).performClick();
        row("Полить розы");
        assertNotNull(rowWithText(list, "Купить семена томатов"));
        assertEquals(View.GONE, screen.findViewById(R.id.search_bar).getVisibility());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void deletesTheSelectedFavourites() {
        server.addFavourite(Seed.USER_ID, null, "Первая", 0);
        server.addFavourite(Seed.USER_ID, null, "Вторая", 0);
        server.addFavourite(Seed.USER_ID, null, "Третья", 0);
        openFavourites();
        // The selection bar, shown only while rows are selected; its first child is the delete
        // button pressed below.
        View bar = screen.findViewById(R.id.layout_fav);
        // A long press starts selection with this row selected.
        row("Первая").performLongClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        row("Вторая").performClick(); // while selecting, a tap selects too
        row("Третья").performClick();
        row("Третья").performClick(); // and a second tap deselects
        ((ViewGroup) bar).getChildAt(0).performClick();
        // Waits until both deleted rows are gone from the list.
        waitFor(() -> rowWithText(list, "Первая") == null && rowWithText(list, "Вторая") == null);
        // Only the deselected row survives on the server.
        assertEquals(List.of("Третья"), noteTexts());
        assertNotNull(row("Третья"));
        assertEquals(View.GONE, bar.getVisibility());
        row("Третья").performClick(); // selection ended with the delete: a plain tap selects nothing
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void selectionEndsWhenTheLastRowIsDeselected() {
        // A single note, so deselecting it empties the selection.
        server.addFavourite(Seed.USER_ID, null, "Заметка", 0);
        openFavourites();
        // The first long press selects, the second deselects the only selected row and so ends
        // selection.
        row("Заметка").performLongClick();
        row("Заметка").performLongClick();
        assertEquals(View.GONE, screen.findViewById(R.id.layout_fav).getVisibility());
        row("Заметка").performClick(); // outside selection a tap selects nothing
        assertEquals(View.GONE, screen.findViewById(R.id.layout_fav).getVisibility());
    }

    @Test
    public void writesATextNoteAndRefusesAnEmptyOne() {
        openFavourites();
        // Sending with an empty input adds no note and shows the empty-message text.
        screen.findViewById(R.id.chatButtonSend).performClick();
        waitFor(() -> visibleTexts(screen).contains(screen.getString(R.string.chat_void_message)));
        type(R.id.chatTextInput, "Купить удобрение");
        screen.findViewById(R.id.chatButtonSend).performClick();
        assertNotNull(row("Купить удобрение"));
        assertEquals(List.of("Купить удобрение"), noteTexts());
        // The input is cleared after a successful send.
        assertEquals("", ((EditText) screen.findViewById(R.id.chatTextInput)).getText().toString());
    }

    @Test
    public void writesANoteWithAPictureFromTheGallery() {
        openFavourites();
        // The attach button opens a popup menu; its click listener is called directly with the
        // image item.
        screen.findViewById(R.id.chatButtonAttach).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_image));
        // The image item starts a chooser for a result; the test answers it with one picture file.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pictureFile("image_garden.png"))));
        // The picked picture shows in the attachment strip before sending.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.attachment_layout).getVisibility());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_attachments)).getAdapter().getItemCount());
        type(R.id.chatTextInput, "Грядка");
        screen.findViewById(R.id.chatButtonSend).performClick();
        // Sending uploads in the background, so the check waits until the server has the note.
        waitFor(() -> !server.favourites(Seed.USER_ID).isEmpty());
        JsonObject note = server.favourites(Seed.USER_ID).get(0);
        assertEquals("Грядка", note.get("Text").getAsString());
        // The note carries the one picked picture.
        assertEquals(1, note.getAsJsonArray("Images").size());
        assertNotNull(row("Грядка"));
    }

    /** Picks pictures in the gallery that the attach menu opens. */
    private void pickPictures(String... names) {
        // Opens the attach menu and picks its image item, which starts the gallery chooser
        // answered below.
        screen.findViewById(R.id.chatButtonAttach).performClick();
        choose(R.id.menu_image);
        // Needs at least one name; the first picture starts the ClipData and the rest are added as
        // further items, so a pick of two gives two items.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(pictureFile(names[0])));
        for (int i = 1; i < names.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(pictureFile(names[i]))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Answers the chooser just started with the picked pictures as a successful result.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
    }

    @Test
    public void aNoteSentBeforeThePreviousOneIsSavedTakesItsOwnPictures() {
        openFavourites();
        pickPictures("image_a.png");
        type(R.id.chatTextInput, "Первая");
        screen.findViewById(R.id.chatButtonSend).performClick();
        // The second pick happens while the first note may still be uploading, so the attachments
        // picked for one note must not carry over to the other.
        pickPictures("image_b.png", "image_c.png"); // the first note's answer has not come yet
        type(R.id.chatTextInput, "Вторая");
        screen.findViewById(R.id.chatButtonSend).performClick();
        waitFor(() -> server.favourites(Seed.USER_ID).size() == 2);
        // The server's order of the two notes is not fixed, so each note's picture count is
        // checked by its text: 2 for the second, 1 for the first.
        for (JsonObject note : server.favourites(Seed.USER_ID)) {
            assertEquals(note.get("Text").getAsString().equals("Вторая") ? 2 : 1, note.getAsJsonArray("Images").size());
        }
    }

    @Test
    public void aShortNoteWrittenWhileSearchingIsShown() {
        server.addFavourite(Seed.USER_ID, null, "Купить семена томатов", 1);
        openFavourites();
        row("Купить семена томатов");
        screen.findViewById(R.id.buttonSearch).performClick();
        // The search filter stays set while a note is written.
        type(R.id.searchInput, "томат");
        // The new note does not match the query, yet it must still appear after sending.
        type(R.id.chatTextInput, "Да");
        screen.findViewById(R.id.chatButtonSend).performClick();
        assertNotNull(row("Да"));
    }

    @Test
    public void opensTheOriginalMessageInItsChat() {
        server.addFavourite(Seed.USER_ID, "1", null, 0);
        server.addFavourite(Seed.USER_ID, null, "Своя заметка", 0);
        openFavourites();
        // Tapping the date of a note of its own must start nothing, so the next started activity
        // comes from the second tap.
        row("Своя заметка").findViewById(R.id.messageDate).performClick(); // a note has no chat to open
        row(HELLO).findViewById(R.id.messageDate).performClick();
        Intent next = nextActivity(screen);
        // A message favourite opens ChatActivity.
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ChatActivity chat = open(next);
        waitFor(() -> visibleTexts(chat).contains(HELLO));
        // The chat opened is the one holding the message, whose title leads the visible texts.
        assertTrue(visibleTexts(chat).startsWith("Общий чат"));
    }

    @Test
    public void showsTheAttachmentsOfAFavourite() {
        signIn(Seed.USER_PHONE);
        // Uploads a favourite with one PNG through the app's own service before the screen opens;
        // blockingGet waits for the reply so the server already has the note.
        RequestBody picture = RequestBody.create(MediaType.parse("image/png"), pictureFile("p.png"));
        ArrayList<MultipartBody.Part> parts = new ArrayList<>(List.of(MultipartBody.Part.createFormData("1", "p.png", picture)));
        RetrofitProvider.getChatService().sendWithFilesFav("Фото грядки", parts).blockingGet();
        // URL of the original picture the server stored, which the image viewer must receive.
        String url = server.favourites(Seed.USER_ID).get(0).getAsJsonArray("Images").get(0).getAsJsonObject().get("Original").getAsString();
        openFavourites();
        // mboundView13 is the row's attachment view; tapping it opens the attachment preview.
        row("Фото грядки").findViewById(R.id.mboundView13).performClick();
        Activity preview = open(nextActivity(screen));
        assertTrue(preview instanceof PreviewAttachmentActivity);
        // Tapping the preview picture opens the full image viewer.
        preview.findViewById(R.id.image_preview_attachment).performClick();
        Intent viewer = nextActivity(preview);
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer's extras must hold the stored picture's URL.
        assertTrue(viewer.getExtras().toString().contains(url));
        Activity image = open(viewer);
        // Passes once the viewer has loaded the picture into its image view.
        waitFor(() -> ((ImageView) image.findViewById(R.id.from_server)).getDrawable() != null);
    }
}
