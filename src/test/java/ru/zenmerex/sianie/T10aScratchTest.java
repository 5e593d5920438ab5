package ru.zenmerex.sianie;

import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.databinding.ItemMessageBinding;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;

public class T10aScratchTest extends ChatTestBase {
    @Test
    public void quote() {
        signIn(Seed.USER_PHONE);
        for (int i = 1; i <= 45; i++) server.post(Seed.CHAT_GENERAL, Seed.OTHER_ID, "Сообщение " + i, null);
        server.post(Seed.CHAT_GENERAL, Seed.OTHER_ID, "Отвечаю на первое", "1");
        ChatActivity chat = openChat(Seed.CHAT_GENERAL, "Общий чат", "1").get();
        RecyclerView list = chat.findViewById(R.id.chat_rv_messages);
        try { waitFor(() -> list.getAdapter().getItemCount() > 30); } catch (AssertionError e) { System.out.println("NOT 30"); }
        System.out.println("COUNT " + list.getAdapter().getItemCount());
        System.out.println("TEXTS1:\n" + visibleTexts(chat));
        list.scrollToPosition(0); settle();
        ShadowLog.stream = System.out;
        ItemMessageBinding reply = row(chat, "Отвечаю на первое");
        System.out.println("CLICK rootReply vis=" + reply.rootReply.getVisibility() + " hasListener=" + reply.rootReply.hasOnClickListeners());
        reply.rootReply.performClick();
        for (int i = 0; i < 60; i++) {
            settle(); try { Thread.sleep(20); } catch (InterruptedException e) { }
            ItemMessageBinding o = shownRow(chat, "Всем привет");
            System.out.println("STEP " + i + " count=" + list.getAdapter().getItemCount() + " orig=" + (o == null ? "-" : "" + o.messageBackgroundReply.getVisibility()) + " prog=" + chat.findViewById(R.id.progress).getVisibility() + " first=" + ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        }
        System.out.println("TEXTS3:\n" + visibleTexts(chat));
    }

    @Test
    public void fav() {
        ShadowLog.stream = System.out;
        signIn(Seed.USER_PHONE);
        ChatActivity chat = openChat(Seed.CHAT_GENERAL, "Общий чат", "1").get();
        ItemMessageBinding row = row(chat, "Всем привет");
        row.container.performLongClick();
        settle();
        System.out.println("MENU vis " + chat.findViewById(R.id.chat_additional_menu).getVisibility());
        screen(chat).buttonAdd.performClick();
        settle();
        System.out.println("SNACK " + snackbar(chat) + " favs " + server.favourites(Seed.USER_ID));
        try { waitFor(() -> server.favourites(Seed.USER_ID).size() == 1); } catch (AssertionError e) { System.out.println("NO FAV"); }
        System.out.println("SNACK " + snackbar(chat) + " favs " + server.favourites(Seed.USER_ID));
    }
}
