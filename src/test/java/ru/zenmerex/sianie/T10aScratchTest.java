package ru.zenmerex.sianie;

import static org.robolectric.Shadows.shadowOf;
import android.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;

@Config(qualifiers = "w360dp-h1400dp")
public class T10aScratchTest extends ChatTestBase {
    @Test
    public void explore() {
        ShadowLog.stream = System.out;
        signIn(Seed.USER_PHONE);
        for (int i = 1; i <= 25; i++) server.post(Seed.CHAT_GENERAL, Seed.OTHER_ID, "Сообщение " + i, null);
        ChatActivity chat = openChat(Seed.CHAT_GENERAL, "Общий чат", "1").get();
        RecyclerView list = chat.findViewById(R.id.chat_rv_messages);
        try { waitFor(() -> list.getAdapter().getItemCount() > 0); } catch (AssertionError e) { System.out.println("NO ITEMS"); }
        waitFor(() -> false == true || System.nanoTime() < 0 || list.getAdapter().getItemCount() > 25);
        System.out.println("COUNT " + list.getAdapter().getItemCount() + " children " + list.getChildCount() + " h=" + list.getHeight() + " vis=" + list.getVisibility());
        System.out.println("TEXTS:\n" + visibleTexts(chat));
        System.out.println("READ " + server.messages(Seed.CHAT_GENERAL));
    }

    @Test
    public void region() {
        ShadowLog.stream = System.out;
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openChat(Seed.CHAT_GENERAL, "Общий чат", "1").get();
        RecyclerView list = chat.findViewById(R.id.chat_rv_messages);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        System.out.println("TEXTS1:\n" + visibleTexts(chat));
        chat.findViewById(R.id.button_options).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        System.out.println("MENU " + menu);
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.show_messages_my_region));
        try { waitFor(() -> list.getAdapter().getItemCount() == 2); } catch (AssertionError e) { System.out.println("NOT 2"); }
        System.out.println("TEXTS2:\n" + visibleTexts(chat));
    }
}
