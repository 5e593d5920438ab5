/*
 * Carries one message's text, creation time, author details and attached images and videos, either
 * as Gson reads it from the annotated keys or as built by the constructor. Fields are set once and
 * then only read through getters. The constructor covers a subset of fields and starts both media
 * lists empty.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LastMessage implements Serializable {

    @SerializedName("MessageID")
    private String messageId;

    @SerializedName("Text")
    private String text;

    @SerializedName("Readed")
    private String readed;

    @SerializedName("Created")
    private String created;

    @SerializedName("UserID")
    private String userId;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("UserReaded")
    private String userReaded;

    @SerializedName("UserCity")
    private String userCity;

    @SerializedName("UserCountry")
    private String userCountry;

    @SerializedName("MyMessage")
    private String myMessage;

    @SerializedName("Images")
    private ArrayList<Image> images;

    @SerializedName("Videos")
    private ArrayList<Video> videos;

    /**
     * Sets only the text, time and author fields; readed, userReaded and myMessage stay null, so
     * getters for them return null on a hand-built message.
     */
    public LastMessage(String messageId, String text, String created, String userId, String userName, String userCity, String userCountry)   {
        this.messageId = messageId;
        this.text = text;
        this.created = created;
        this.userId = userId;
        this.userName = userName;
        this.userCity = userCity;
        this.userCountry = userCountry;
        // Empty lists let callers iterate images and videos without a null check; a Gson-parsed
        // message can still hold null here when its JSON lacks those keys, since Gson does not run
        // this constructor.
        images = new ArrayList<>();
        videos = new ArrayList<>();
    }

    public String getMessageId() {
        return messageId;
    }

    public String getText() {
        return text;
    }

    public String getReaded() {
        return readed;
    }

    public String getCreated() {
        return created;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserReaded() {
        return userReaded;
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

    public String getMyMessage() {
        return myMessage;
    }
}
