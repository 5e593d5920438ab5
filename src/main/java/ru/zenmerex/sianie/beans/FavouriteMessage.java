/*
 * Models one saved message as delivered in JSON. It carries the favourite record's own id and
 * time, the original message's text, sender, read state and media lists, and fields describing the
 * chat the message came from. No mapped field has a setter; only chatImg, which has no
 * @SerializedName, can be changed by code afterwards. The single constructor takes just a message
 * id, so objects built in code carry nothing else.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FavouriteMessage implements Serializable{

    /**
     * The JSON keys spell "Favorite" while the Java names spell "Favourite"; only the annotation
     * strings decide the mapping.
     */
    @SerializedName("FavoriteMessageID")
    private String favouriteMessageId;
    @SerializedName("MessageID")
    private String messageId;
    @SerializedName("ChatID")
    private String chatId;
    @SerializedName("Text")
    private String text;
    @SerializedName("Readed")
    private String readed;
    @SerializedName("Created")
    private String created;
    @SerializedName("ReplyMessage")
    private ReplyMessage replyMessage;
    @SerializedName("UserID")
    private String userId;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("FavoriteCreated")
    private String favouriteCreated;
    @SerializedName("UserCity")
    private String userCity;
    @SerializedName("UserCountry")
    private String userCountry;

    @SerializedName("Images")
    private ArrayList<Image> images;
    @SerializedName("Videos")
    private ArrayList<Video> videos;
    @SerializedName("ChatTitle")
    private String chatTitle;
    /**
     * From here on, the Java names differ from their keys (UserReaded, Transition, ChatAllowWrite,
     * ChatCountUsers), so search by key when tracing server data.
     */
    @SerializedName("UserReaded")
    private String userRead;
    @SerializedName("Transition")
    private String transition;
    @SerializedName("ChatAllowWrite")
    private String allowWrite;
    @SerializedName("ChatCountUsers")
    private String countUsers;
    /**
     * Has no annotation but has a setter: it is filled in code, or matched as chatImg under
     * default Gson settings, and stays null otherwise.
     */
    private String chatImg;


    /**
     * Leaves every other field null, including the image and video lists, so readers of those must
     * handle null.
     */
    public FavouriteMessage(String messageId){
        this.messageId = messageId;
    }

    public String getFavouriteMessageId() {
        return favouriteMessageId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getText() {
        return text;
    }

    public String getReaded() {
        return readed;
    }

    public String getCreated(){
        return created;
    }

    public ReplyMessage getReplyMessage(){
        return replyMessage;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName(){
        return userName;
    }

    public String getFavouriteCreated() {
        return favouriteCreated;
    }

    public String getUserCity() {
        return userCity;
    }

    public String getUserCountry() {
        return userCountry;
    }

    /**
     * Returns the stored list itself, which is null when the Images key was absent.
     */
    public ArrayList<Image> getImages() {
        return images;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }

    public String getChatTitle() {
        return chatTitle;
    }

    public String getUserRead() {
        return userRead;
    }

    public String getTransition() {
        return transition;
    }

    public String getAllowWrite() {
        return allowWrite;
    }

    public String getCountUsers() {
        return countUsers;
    }

    public String getChatImg() {
        return chatImg;
    }

    public void setChatImg(String chatImg) {
        this.chatImg = chatImg;
    }
}
