/*
 * Walks from the chats tab of MainActivity to UnsubscribeChatsActivity and subscribes again to the
 * hidden chat. It then checks the confirmation dialog, the snackbar, the membership the server
 * stored, and that the screen falls back to its empty state.
 */
package ru.zenmerex.sianie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.ui.chats.NewChatFragment;
import ru.zenmerex.sianie.ui.chats_unsubscribe.UnsubscribeChatsActivity;
import ru.zenmerex.sianie.ui.main.MainActivity;

/** The chats the user hid or left, reached below the chats list, and subscribing to one again. */
public class UnsubscribeChatsTest extends MainScreenBase {

    @Test
    public void aHiddenChatIsListedAndCanBeSubscribedAgain() {
        MainActivity main = openMain();
        View chats = tab(main, 1, NewChatFragment.class);
        row(chats.findViewById(R.id.chat_rv_chat), "Новости");
        View link = chats.findViewById(R.id.txt_unsubscribe_chats);
        waitFor(() -> link.getVisibility() == View.VISIBLE); // below the last row
        link.performClick();
        // The intent MainActivity started is launched by hand, since Robolectric does not start
        // the next activity itself.
        UnsubscribeChatsActivity hidden = open(nextActivity(main));
        RecyclerView list = hidden.findViewById(R.id.chatRvChat);
        row(list, "Флудилка").findViewById(R.id.btnSubscribe).performClick();
        assertTrue(dialogShowing("Флудилка").contains("участников"));
        tapInDialog(R.id.txtConfirm);
        waitFor(() -> snackbar(hidden).equals("Вы успешно подписались на чат!"));
        // The server, not only the screen, must record the new subscription.
        assertEquals("SUBSCRIBED", server.membership(Seed.USER_ID, Seed.CHAT_HIDDEN));
        waitFor(() -> hidden.findViewById(R.id.txtNoChats).getVisibility() == View.VISIBLE); // the list reloaded empty
        // With nothing left, the list itself is hidden rather than shown empty.
        assertEquals(View.GONE, list.getVisibility());
    }
}
