/*
 * Response wrapper in which the ChatList array becomes AdminChat objects and UnreadMessages a
 * total count, left null and 0 when absent.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllChats {

    @SerializedName("ChatList")
    private ArrayList<AdminChat> chats;
    @SerializedName("UnreadMessages")
    private int unreadMessages;



    public int getUnreadMessages() {
        return unreadMessages;
    }

    public ArrayList<AdminChat> getChats() {
        return chats;
    }


}
