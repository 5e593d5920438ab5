/*
 * Wraps chat sort entries under ChatSortOrderList for Gson. The list can be replaced after
 * construction but has no getter, so it is read only through field reflection such as
 * serialization.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChatPlaceInListInfoList {

    @SerializedName("ChatSortOrderList")
    private ArrayList<ChatPlaceInListInfo> chatSortOrderList;

    public ChatPlaceInListInfoList(ArrayList<ChatPlaceInListInfo> chatSortOrderList){
        this.chatSortOrderList = chatSortOrderList;
    }

    public void setChatSortOrderList(ArrayList<ChatPlaceInListInfo> chatSortOrderList) {
        this.chatSortOrderList = chatSortOrderList;
    }
}
