/*
 * Opens the global message search from the search item in the main screen's toolbar and types into
 * its input. It then watches the result list, the empty-state text and the close button. The first
 * test checks that a result row opens its chat and that the intent carries the matched message.
 * The second test checks the empty state for a word found only outside the user's chats, and
 * checks input made of spaces alone.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import ru.zenmerex.sianie.beans.FavouriteMessage;
import ru.zenmerex.sianie.ui.chats.search.SearchActivity;
import ru.zenmerex.sianie.ui.main.MainActivity;

/** The global message search from the main screen's toolbar. */
public class SearchTest extends MainScreenBase {

    @Test
    public void aResultOpensItsChatAtTheMessage() {
        SearchActivity search = openSearch();
        EditText input = search.findViewById(R.id.searchInput);
        input.setText("томат");
        RecyclerView results = search.findViewById(R.id.searchRv);
        // Typing "томат" finds "томаты", so a query matches part of a word.
        row(results, "Я посадил томаты");
        search.findViewById(R.id.searchClose).performClick();
        assertEquals(View.GONE, results.getVisibility());
        // Setting the same text after closing must search again and bring back the list.
        input.setText("томат"); // the same word again shows its results again
        waitFor(() -> results.getVisibility() == View.VISIBLE);
        row(results, "Томаты лучше подвязывать.").performClick();
        Intent chat = shadowOf(search).peekNextStartedActivity();
        // The message passed under the chat starter's key must carry the ID of the chat's first
        // message on the server.
        assertEquals("5", chatOpened(search).getChatId()); // Томаты
        FavouriteMessage at = (FavouriteMessage) chat.getSerializableExtra("ru.zenmerex.sianie.ui.chats.chat.favouriteMessageStarterKey");
        assertEquals(server.messages("5").get(0).get("MessageID").getAsString(), at.getMessageId());
    }

    /** Nothing found shows the empty state; a chat the user is not in is not searched; spaces alone search nothing. */
    @Test
    public void noResultShowsTheEmptyState() {
        SearchActivity search = openSearch();
        EditText input = search.findViewById(R.id.searchInput);
        TextView state = search.findViewById(R.id.searchText);
        input.setText("лопату"); // only in the not-yet-subscribed chat
        waitFor(() -> "Ничего не найдено".equals(state.getText().toString()) && state.getVisibility() == View.VISIBLE);
        // When nothing is found, the list is hidden while the empty-state text is shown.
        assertEquals(View.GONE, search.findViewById(R.id.searchRv).getVisibility());
        input.setText("   ");
        // Spaces alone count as no query, so the close button stays hidden.
        assertEquals(View.GONE, search.findViewById(R.id.searchClose).getVisibility());
    }

    private SearchActivity openSearch() {
        MainActivity main = openMain();
        main.findViewById(R.id.search_menu).performClick();
        // Tapping the search item starts SearchActivity, which is then opened from the intent it
        // started.
        return open(nextActivity(main));
    }
}
