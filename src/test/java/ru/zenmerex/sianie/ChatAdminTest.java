package ru.zenmerex.sianie;

import org.junit.Test;

import ru.zenmerex.sianie.backend.Seed;
import ru.zenmerex.sianie.beans.AdminChat;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivity;
import ru.zenmerex.sianie.ui.chats.chat.ChatActivityStarter;

public class ChatAdminTest extends AppTestBase {
    @Test
    public void explore() {
        signIn(Seed.ADMIN_PHONE);
        AdminChat chat = new AdminChat(Seed.CHAT_GENERAL, "Общий чат", "1", "3");
        ChatActivity a = open(ChatActivityStarter.getIntent(org.robolectric.RuntimeEnvironment.getApplication(), chat, null, 0, false, null, null, null, null, null, false));
        waitFor(() -> visibleTexts(a).contains("Всем привет"));
        System.out.println("TEXTS:\n" + visibleTexts(a));
    }
}
