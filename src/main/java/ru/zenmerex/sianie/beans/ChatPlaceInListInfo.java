/*
 * Pairs a chat id with its sort position, both strings, under ChatID and SortOrder; it has no
 * getters.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

public class ChatPlaceInListInfo {

    @SerializedName("ChatID")
    private String chatID;
    @SerializedName("SortOrder")
    private String sortOrder;

    public ChatPlaceInListInfo(String chatID, String sortOrder){
        this.chatID = chatID;
        this.sortOrder = sortOrder;
    }
}
