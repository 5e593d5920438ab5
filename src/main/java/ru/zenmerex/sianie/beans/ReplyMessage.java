/*
 * Holds the message a reply quotes, filled either by Gson from the JSON keys below or by one of
 * two constructors.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The message a reply quotes. Keys as in LastMessage, plus ChatID. Only the text is kept in the
 * database.
 */
public class ReplyMessage implements Serializable {

    @SerializedName("MessageID")
    private String messageId;

    @SerializedName("ChatID")
    private String chatId;

    @SerializedName("Text")
    private String text;

    @SerializedName("Created")
    private String created;

    @SerializedName("UserID")
    private String userId;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("UserCity")
    private String userCity;

    @SerializedName("UserCountry")
    private String userCountry;

    /**
     * No constructor sets images or videos, so they stay null unless Gson filled them from the
     * Images and Videos keys.
     */
    @SerializedName("Images")
    private ArrayList<Image> images;

    @SerializedName("Videos")
    private ArrayList<Video> videos;

    /**
     * Sets only the text; every other field, including the id and the author, stays null, so
     * callers of the getters must expect null.
     */
    public ReplyMessage(String text) {
        this.text = text;
    }

    /**
     * Sets every field except images and videos, which remain null.
     */
    public ReplyMessage(String messageId, String chatId, String text, String created, String userId, String userName, String userCity, String userCountry) {
        this.messageId = messageId;
        this.chatId = chatId;
        this.text = text;
        this.created = created;
        this.userId = userId;
        this.userName = userName;
        this.userCity = userCity;
        this.userCountry = userCountry;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getText() {
        return text;
    }

    public String getCreated() {
        return created;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserCity() {
        return userCity;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }
}
