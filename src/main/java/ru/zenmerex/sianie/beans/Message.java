/*
 * Holds one chat message with its chat, author, media, reply, favorite, like, link and
 * read-receipt data, filled by Gson from the annotated JSON keys or by one of five constructors.
 * The constructors set growing subsets of the thirty-two fields, from a five-value stub up to all
 * of them, and leave the rest null or false. Counts and flags such as likeCount, countUsers, isFav
 * and myMessage are Strings, so callers compare or parse text. Setters patch single fields in
 * place, and list getters hand out the stored lists themselves.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Message implements Serializable {

    @SerializedName("MessageID")
    private String messageId;

    @SerializedName("ChatID")
    private String chatId;

    @SerializedName("ChatTitle")
    private String chatTitle;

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

    @SerializedName("UserImage")
    private String userImage;

    @SerializedName("UserReaded")
    private String userReaded;

    @SerializedName("UserCity")
    private String userCity;

    @SerializedName("UserCountry")
    private String userCountry;

    /**
     * Comes as text, not a boolean; any check on it is a string comparison.
     */
    @SerializedName("MyMessage")
    private String myMessage;

    @SerializedName("Images")
    private ArrayList<Image> images;

    @SerializedName("Videos")
    private ArrayList<Video> videos;

    /**
     * Nested object that Gson maps with the ReplyMessage type; it stays null when the JSON has no
     * ReplyMessage key.
     */
    @SerializedName("ReplyMessage")
    private ReplyMessage replyMessage;

    @SerializedName("Transition")
    private String transition;

    /**
     * The JSON key ChatAllowWrite lands in this field even though the Java name drops the Chat
     * prefix, so trace server data by the key, not by the field name.
     */
    @SerializedName("ChatAllowWrite")
    private String allowWrite;

    @SerializedName("ChatCountUsers")
    private String countUsers;

    /**
     * The JSON key FavoriteAdded maps to isFav; together with favMessageId it carries the favorite
     * state, both as Strings that are set independently.
     */
    @SerializedName("FavoriteAdded")
    private String isFav;

    @SerializedName("FavoriteMessageID")
    private String favMessageId;

    @SerializedName("Edited")
    private String edited;

    /**
     * The small avatar from UserImageApiSmallURL is kept apart from userImage, which comes from
     * the UserImage key; each has its own setter, and neither fills the other.
     */
    @SerializedName("UserImageApiSmallURL")
    private String avatar;

    /**
     * Medium counterpart of avatar, read from UserImageApiMediumURL and otherwise set only through
     * its own setter or the two longest constructors.
     */
    @SerializedName("UserImageApiMediumURL")
    private String bigAvatar;

    @SerializedName("UserEmail")
    private String userEmail;

    @SerializedName("UserPhone")
    private String userPhone;

    /**
     * The count is text, so a caller changing it must parse and reformat it, for example "4" to
     * "5".
     */
    @SerializedName("LikeCount")
    private String likeCount;

    /**
     * The only primitive field: when the JSON lacks UserLiked or a shorter constructor omits it,
     * it reads false rather than null.
     */
    @SerializedName("UserLiked")
    private boolean userLiked;

    /**
     * Gson parses this straight from a JSON array; LinkInMessageConverter in this package offers a
     * separate string form of the same list type.
     */
    @SerializedName("LinkList")
    private ArrayList<LinkInMessage> linkList;

    @SerializedName("VideoPreview")
    private String videoPreview;

    /**
     * Read receipts are held as one String, not a list, and nothing in this class parses their
     * inner format.
     */
    @SerializedName("UsersInChatWhoReadThisMessage")
    private String usersInChatWhoReadThisMessage;

    @SerializedName("UsersInGardenWhoReadThisMessage")
    private String usersInGardenWhoReadThisMessage;






    /**
     * Minimal form with id, text, creation time, own-message flag and chat id; every other field,
     * including images and videos, stays null and userLiked stays false.
     */
    public Message(String messageId, String text, String created, String myMessage, String chatId)  {

        this.messageId = messageId;

        this.text = text;

        this.created = created;

        this.myMessage = myMessage;

        this.chatId = chatId;

    }

    /**
     * Form for a message with media and a reply but no chat id; the lists and reply object are
     * stored as given, not copied, so later changes by the caller show through here.
     */
    public Message(String messageId, String text, String created, String myMessage, ArrayList<Image> images, ArrayList<Video> videos, ReplyMessage replyMessage)  {

        this.messageId = messageId;

        this.text = text;

        this.created = created;

        this.myMessage = myMessage;

        this.images = images;

        this.videos = videos;

        this.replyMessage = replyMessage;

    }

    /**
     * Twenty-value form covering chat, author, media, reply and favorite data. Parameter order
     * differs from field order, with myMessage right after userName, so swapping neighbouring
     * String arguments still compiles. userImage, edited, the avatars, contact, like, link,
     * preview and read-receipt fields stay null or false.
     */
    public Message(String messageId, String chatId, String chatTitle, String text, String readed, String created, String userId, String userName, String myMessage, String userReaded, String userCity, String userCountry, ArrayList<Image> images, ArrayList<Video> videos, ReplyMessage replyMessage, String transition, String allowWrite, String countUsers, String isFav, String favMessageId) {

        this.messageId = messageId;

        this.chatId = chatId;

        this.chatTitle = chatTitle;

        this.text = text;

        this.readed = readed;

        this.created = created;

        this.userId = userId;

        this.userName = userName;

        this.myMessage = myMessage;

        this.userReaded = userReaded;

        this.userCity = userCity;

        this.userCountry = userCountry;

        this.images = images;

        this.videos = videos;

        this.replyMessage = replyMessage;

        this.transition = transition;

        this.allowWrite = allowWrite;

        this.countUsers = countUsers;

        this.isFav = isFav;

        this.favMessageId = favMessageId;

    }

    /**
     * Thirty-value form that adds userImage, the edited flag, both avatars, email, phone, like
     * data, link list and video preview; only the two read-receipt strings stay null.
     */
    public Message(String messageId, String chatId, String chatTitle, String text, String readed, String created, String userId, String userName, String userImage, String myMessage, String userReaded, String userCity, String userCountry, ArrayList<Image> images, ArrayList<Video> videos, ReplyMessage replyMessage, String transition, String allowWrite, String countUsers, String isFav, String favMessageId, String edited, String avatar, String bigAvatar, String userEmail, String userPhone, String likeCount, boolean userLiked, ArrayList<LinkInMessage> linkList, String videoPreview) {

        this.messageId = messageId;

        this.chatId = chatId;

        this.chatTitle = chatTitle;

        this.text = text;

        this.readed = readed;

        this.created = created;

        this.userId = userId;

        this.userName = userName;

        this.userImage = userImage;

        this.myMessage = myMessage;

        this.userReaded = userReaded;

        this.userCity = userCity;

        this.userCountry = userCountry;

        this.images = images;

        this.videos = videos;

        this.replyMessage = replyMessage;

        this.transition = transition;

        this.allowWrite = allowWrite;

        this.countUsers = countUsers;

        this.isFav = isFav;

        this.favMessageId = favMessageId;

        this.edited = edited;

        this.avatar = avatar;

        this.bigAvatar = bigAvatar;

        this.userEmail = userEmail;

        this.userPhone = userPhone;

        this.likeCount = likeCount;

        this.userLiked = userLiked;

        this.linkList = linkList;

        this.videoPreview = videoPreview;

    }

    /**
     * Full form that sets all thirty-two fields: the thirty-value form plus the chat and garden
     * read-receipt strings, in the same parameter order.
     */
    public Message(String messageId, String chatId, String chatTitle, String text, String readed, String created, String userId, String userName, String userImage, String myMessage, String userReaded, String userCity, String userCountry, ArrayList<Image> images, ArrayList<Video> videos, ReplyMessage replyMessage, String transition, String allowWrite, String countUsers, String isFav, String favMessageId, String edited, String avatar, String bigAvatar, String userEmail, String userPhone, String likeCount, boolean userLiked, ArrayList<LinkInMessage> linkList, String videoPreview, String usersInChatWhoReadThisMessage, String usersInGardenWhoReadThisMessage) {

        this.messageId = messageId;

        this.chatId = chatId;

        this.chatTitle = chatTitle;

        this.text = text;

        this.readed = readed;

        this.created = created;

        this.userId = userId;

        this.userName = userName;

        this.userImage = userImage;

        this.myMessage = myMessage;

        this.userReaded = userReaded;

        this.userCity = userCity;

        this.userCountry = userCountry;

        this.images = images;

        this.videos = videos;

        this.replyMessage = replyMessage;

        this.transition = transition;

        this.allowWrite = allowWrite;

        this.countUsers = countUsers;

        this.isFav = isFav;

        this.favMessageId = favMessageId;

        this.edited = edited;

        this.avatar = avatar;

        this.bigAvatar = bigAvatar;

        this.userEmail = userEmail;

        this.userPhone = userPhone;

        this.likeCount = likeCount;

        this.userLiked = userLiked;

        this.linkList = linkList;

        this.videoPreview = videoPreview;

        this.usersInChatWhoReadThisMessage = usersInChatWhoReadThisMessage;

        this.usersInGardenWhoReadThisMessage = usersInGardenWhoReadThisMessage;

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

    /**
     * Returns the stored list itself, which is null for messages from the five-value constructor
     * or parsed without an Images key.
     */
    public ArrayList<Image> getImages() {
        return images;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }

    public String getMyMessage() {
        return myMessage;
    }

    public ReplyMessage getReplyMessage() {
        return replyMessage;
    }

    public String getIsFav() {
        return isFav;
    }

    public String getFavMessageId() {
        return favMessageId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getChatTitle() {
        return chatTitle;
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

    public String getEdited() {
        return edited;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Setters each replace one field in place and adjust no other, so replacing the id leaves
     * chat, author and media untouched.
     */
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setReaded(String readed) {
        this.readed = readed;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMyMessage(String myMessage) {
        this.myMessage = myMessage;
    }

    public void setUserReaded(String userReaded) {
        this.userReaded = userReaded;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public void setVideos(ArrayList<Video> videos) {
        this.videos = videos;
    }

    public void setReplyMessage(ReplyMessage replyMessage) {
        this.replyMessage = replyMessage;
    }

    /**
     * Changes only isFav; favMessageId has its own setter, so the two can disagree if only one is
     * updated.
     */
    public void setIsFav(String isFav) {
        this.isFav = isFav;
    }

    public void setFavMessageId(String favMessageId) {
        this.favMessageId = favMessageId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setChatTitle(String chatTitle) {
        this.chatTitle = chatTitle;
    }

    public void setTransition(String transition) {
        this.transition = transition;
    }

    public void setAllowWrite(String allowWrite) {
        this.allowWrite = allowWrite;
    }

    public void setCountUsers(String countUsers) {
        this.countUsers = countUsers;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getBigAvatar() {
        return bigAvatar;
    }

    public void setBigAvatar(String bigAvatar) {
        this.bigAvatar = bigAvatar;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /**
     * Stores the edited marker as text; the constructors without an edited argument leave it null
     * until this is called.
     */
    public void setEdited(String edited) {
        this.edited = edited;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isUserLiked() {
        return userLiked;
    }

    /**
     * Changes only the flag; likeCount is a separate String with its own setter and is not
     * recomputed here.
     */
    public void setUserLiked(boolean userLiked) {
        this.userLiked = userLiked;
    }

    public ArrayList<LinkInMessage> getLinkList() {
        return linkList;
    }

    public void setLinkList(ArrayList<LinkInMessage> linkList) {
        this.linkList = linkList;
    }

    public String getVideoPreview() {
        return videoPreview;
    }

    public void setVideoPreview(String videoPreview) {
        this.videoPreview = videoPreview;
    }

    /**
     * Returns the raw receipt string as received or last set, with no parsing.
     */
    public String getUsersInChatWhoReadThisMessage() {
        return usersInChatWhoReadThisMessage;
    }

    public void setUsersInChatWhoReadThisMessage(String usersInChatWhoReadThisMessage) {
        this.usersInChatWhoReadThisMessage = usersInChatWhoReadThisMessage;
    }

    public String getUsersInGardenWhoReadThisMessage() {
        return usersInGardenWhoReadThisMessage;
    }

    public void setUsersInGardenWhoReadThisMessage(String usersInGardenWhoReadThisMessage) {
        this.usersInGardenWhoReadThisMessage = usersInGardenWhoReadThisMessage;
    }
}
