package ru.zenmerex.sianie.beans;

import java.util.ArrayList;

/**
 * A chat row of the sorting screens, the same shape as ChatItemForImageReceiverActivity.
 */
public class ChatItemForSortingChatActivity extends ChatItemForImageReceiverActivity {

    public ChatItemForSortingChatActivity(String chatId, String title, String type, ArrayList<String> chatImagePathList) {
        super(chatId, title, type, chatImagePathList);
    }
}
