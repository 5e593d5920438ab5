package ru.zenmerex.sianie.beans;

import java.util.ArrayList;

/**
 * A chat row of the share-target list: a group carries its images, any other chat one image.
 */
public class ChatItemForImageReceiverActivity {

    private String chatId;

    private String title;

    private String type;

    private ArrayList<String> chatImagePathList;

    public ChatItemForImageReceiverActivity(String chatId, String title, String type, ArrayList<String> chatImagePathList) {
        this.chatId = chatId;
        this.title = title;
        this.type = type;
        this.chatImagePathList = chatImagePathList;
    }

    public String getChatId() {
        return chatId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public ArrayList<String> getChatImagePathList() {
        return chatImagePathList;
    }
}
