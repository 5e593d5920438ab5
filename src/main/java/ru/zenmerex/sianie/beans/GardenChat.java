/*
 * Gson fills one garden's chat listing from JSON: its id and title, a SmileBlocked string, lists
 * of sections, admin chats and button chats, and an unread count. Admin and button chats share the
 * AdminChat type. Getters return the stored lists themselves, so a caller that changes a list
 * changes this object, and unreadMessage stays 0 when the key is absent.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GardenChat {

    @SerializedName("GardenID")
    private String gardenId;

    @SerializedName("Title")
    private String title;

    @SerializedName("SmileBlocked")
    private String SmileBlocked;

    @SerializedName("Sections")
    private ArrayList<Section> sections;

    @SerializedName("AdminChats")
    private ArrayList<AdminChat> adminChats;

    @SerializedName("ButtonChats")
    private ArrayList<AdminChat> buttonChats;

    @SerializedName("UnreadMessages")
    private int unreadMessage;

    public String getGardenId() {
        return gardenId;
    }

    public String getTitle() {
        return title;
    }

    public String getSmileBlocked() {
        return SmileBlocked;
    }

    public ArrayList<Section> getSections() {
        return sections;
    }

    public ArrayList<AdminChat> getAdminChats() {
        return adminChats;
    }

    public ArrayList<AdminChat> getButtonChats() {
        return buttonChats;
    }

    public int getUnreadMessage() {
        return unreadMessage;
    }
}
