/*
 * Holds one chat entry as delivered in JSON or built in code. Most fields map to keys through
 * @SerializedName, while groupId, unreadGroupMessage and isChatWithAdmin carry no annotation and
 * are filled by constructors or setters, or matched by field name under default Gson settings.
 * Unread counts are ints, but allowWrite and countUsers stay strings that callers must interpret.
 * The constructors fill growing subsets of the same fields, and anything a constructor does not
 * take stays null, 0 or false.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AdminChat implements Serializable{

    @SerializedName("ChatID")
    private String chatId;
    @SerializedName("Title")
    private String title;
    @SerializedName("ChatImage")
    private String chatImage;
    @SerializedName("AllowWrite")
    private String allowWrite;
    @SerializedName("CountUsers")
    private String countUsers;
    /**
     * A missing key leaves 0, which cannot be told apart from a real zero.
     */
    @SerializedName("UnreadMessages")
    private int unreadMessages;
    /**
     * The LastMessage key holds a list, which is kept whole rather than reduced to one entry.
     */
    @SerializedName("LastMessage")
    private ArrayList<LastMessage> message;
    @SerializedName("ChatType")
    private String chatType;
    @SerializedName("GroupImages")
    private ArrayList<String> groupImages;
    @SerializedName("UnreadChatMessage")
    private String unreadChatMessage;


    @SerializedName("FirstMessageID")
    private String firstMessageID;

    @SerializedName("ConvertPhones")
    private String convertPhones;
    private String groupId;
    private String unreadGroupMessage;
    private boolean isChatWithAdmin;

    @SerializedName("UnreadReplyMessages")
    private int unreadReplyMessages;
    @SerializedName("LastReplyMessageCreated")
    private String lastReplyMessageCreated;

    @SerializedName("UnreadChats")
    private int unreadChats;

    /**
     * Leaves every field at its default until Gson or the setters fill it.
     */
    public AdminChat(){}

    /**
     * Sets only id, title, write permission and user count; the image, unread counts and messages
     * stay null or 0.
     */
    public AdminChat(String chatID, String title, String allowWrite, String countUsers){
        this.chatId = chatID;
        this.title = title;
        this.allowWrite = allowWrite;
        this.countUsers = countUsers;
    }

    /**
     * Adds the image, both unread counts and the last-message list; chat type, group data and the
     * admin flag stay unset.
     */
    public AdminChat(String chatID, String title, String chatImage, String allowWrite, String countUsers, int unreadMessages, int unreadReplyMessages, ArrayList<LastMessage> message){
        this.chatId = chatID;
        this.title = title;
        this.chatImage = chatImage;
        this.allowWrite = allowWrite;
        this.countUsers = countUsers;
        this.unreadMessages = unreadMessages;
        this.unreadReplyMessages = unreadReplyMessages;
        this.message = message;
    }

    /**
     * Same as the eight-argument form, plus the group id and unread group message.
     */
    public AdminChat(String chatID, String title, String chatImage, String allowWrite, String countUsers, int unreadMessages, int unreadReplyMessages, ArrayList<LastMessage> message, String groupId, String unreadGroupMessage){
        this.chatId = chatID;
        this.title = title;
        this.chatImage = chatImage;
        this.allowWrite = allowWrite;
        this.countUsers = countUsers;
        this.unreadMessages = unreadMessages;
        this.unreadReplyMessages = unreadReplyMessages;
        this.message = message;
        this.groupId = groupId;
        this.unreadGroupMessage = unreadGroupMessage;
    }

    /**
     * Sets every field except firstMessageID and unreadChats. The parameter order differs from the
     * field order, with lastReplyMessageCreated before the message list. Many adjacent parameters
     * are Strings, so a swapped argument still compiles and lands in the wrong field.
     */
    public AdminChat(String chatID, String title, String chatImage, String allowWrite, String countUsers, int unreadMessages, int unreadReplyMessages, String lastReplyMessageCreated, ArrayList<LastMessage> message,
                     String chatType, String convertPhones, ArrayList<String> groupImages, String unreadChatMessage, String groupId, String unreadGroupMessage, boolean isChatWithAdmin)
    {
        this.chatId = chatID;
        this.title = title;
        this.chatImage = chatImage;
        this.allowWrite = allowWrite;
        this.countUsers = countUsers;

        this.unreadMessages = unreadMessages;
        this.unreadReplyMessages = unreadReplyMessages;
        this.lastReplyMessageCreated = lastReplyMessageCreated;

        this.message = message;
        this.chatType = chatType;
        this.convertPhones = convertPhones;
        this.groupImages = groupImages;
        this.unreadChatMessage = unreadChatMessage;
        this.groupId = groupId;
        this.unreadGroupMessage = unreadGroupMessage;
        this.isChatWithAdmin = isChatWithAdmin;
    }

    /**
     * Sets all eighteen fields; firstMessageID sits between unreadChatMessage and groupId, and
     * unreadChats comes last.
     */
    public AdminChat(String chatID, String title, String chatImage, String allowWrite, String countUsers,
                     int unreadMessages, int unreadReplyMessages, String lastReplyMessageCreated, ArrayList<LastMessage> message,
                     String chatType, String convertPhones, ArrayList<String> groupImages, String unreadChatMessage, String firstMessageID,
                     String groupId, String unreadGroupMessage, boolean isChatWithAdmin, int unreadChats)
    {
        this.chatId = chatID;
        this.title = title;
        this.chatImage = chatImage;
        this.allowWrite = allowWrite;
        this.countUsers = countUsers;

        this.unreadMessages = unreadMessages;
        this.unreadReplyMessages = unreadReplyMessages;
        this.lastReplyMessageCreated = lastReplyMessageCreated;

        this.message = message;
        this.chatType = chatType;
        this.convertPhones = convertPhones;
        this.groupImages = groupImages;
        this.unreadChatMessage = unreadChatMessage;
        this.firstMessageID = firstMessageID;
        this.groupId = groupId;
        this.unreadGroupMessage = unreadGroupMessage;
        this.isChatWithAdmin = isChatWithAdmin;
        this.unreadChats = unreadChats;
    }

    public String getLastReplyMessageCreated() {
        return lastReplyMessageCreated;
    }

    public void setLastReplyMessageCreated(String lastReplyMessageCreated) {
        this.lastReplyMessageCreated = lastReplyMessageCreated;
    }

    public int getUnreadReplyMessages() {
        return unreadReplyMessages;
    }

    public void setUnreadReplyMessages(int unreadReplyMessages) {
        this.unreadReplyMessages = unreadReplyMessages;
    }

    public String getChatId() {
        return chatId;
    }

    public String getTitle(){
        return this.title;
    }

    public String getChatImage() {
        return chatImage;
    }

    public String getCountUsers(){
        return this.countUsers;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this chat.
     */
    public ArrayList<LastMessage> getMessage() {
        return message;
    }

    public int getUnreadMessages(){
        return this.unreadMessages;
    }


    public String getAllowWrite() {
        return allowWrite;
    }

    public String getChatType() {
        return chatType;
    }

    public ArrayList<String> getGroupImages() {
        return groupImages;
    }

    public void setChatImage(String chatImage) {
        this.chatImage = chatImage;
    }

    public void setChatId(String chatID) {
        this.chatId = chatID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAllowWrite(String allowWrite) {
        this.allowWrite = allowWrite;
    }

    public void setCountUsers(String countUsers) {
        this.countUsers = countUsers;
    }

    public void setUnreadMessages(int unreadMessages) {
        this.unreadMessages = unreadMessages;
    }

    public void setMessage(ArrayList<LastMessage> message) {
        this.message = message;
    }

    public void setChatType(String chatType) { this.chatType = chatType; }

    public void setGroupImages(ArrayList<String> groupImages) {
        this.groupImages = groupImages;
    }

    public String getUnreadChatMessage() {
        return unreadChatMessage;
    }

    public void setUnreadChatMessage(String unreadChatMessage) {
        this.unreadChatMessage = unreadChatMessage;
    }

    public String getUnreadGroupMessage() {
        return unreadGroupMessage;
    }

    public void setUnreadGroupMessage(String unreadGroupMessage) {
        this.unreadGroupMessage = unreadGroupMessage;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Backed by isChatWithAdmin; the setter drops the "is" prefix, while the field and getter keep
     * it.
     */
    public boolean isChatWithAdmin() {
        return isChatWithAdmin;
    }

    public void setChatWithAdmin(boolean chatWithAdmin) {
        isChatWithAdmin = chatWithAdmin;
    }

    public String getConvertPhones() {
        return convertPhones;
    }

    public void setConvertPhones(String contertPhones) {
        this.convertPhones = contertPhones;
    }

    public String getFirstMessageID() {
        return firstMessageID;
    }

    public void setFirstMessageID(String firstMessageID) {
        this.firstMessageID = firstMessageID;
    }

    public int getUnreadChats() {
        return unreadChats;
    }

    public void setUnreadChats(int unreadChats) {
        this.unreadChats = unreadChats;
    }
}
