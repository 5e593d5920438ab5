/*
 * Holds a chat's id, title, type, image and user count, either as Gson reads them from the
 * annotated keys or as the four-value constructor sets them. The constructor leaves type null, so
 * getType returns null on hand-built instances, and the user count stays as text.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewChat implements Serializable {

    @SerializedName("ChatID")
    private String chatId;

    @SerializedName("Title")
    private String title;

    @SerializedName("Type")
    private String type;

    @SerializedName("ChatImage")
    private String chatImage;

    @SerializedName("CountUsers")
    private String countUsers;

    public NewChat(String chatId, String title, String chatImage, String countUsers) {
        this.chatId = chatId;
        this.title = title;
        this.chatImage = chatImage;
        this.countUsers = countUsers;
    }

    public String getChatId() {
        return chatId;
    }

    public String getTitle() {
        return title;
    }

    public String getChatImage() {
        return chatImage;
    }

    public String getCountUsers() {
        return countUsers;
    }

    public String getType() {
        return type;
    }
}
