/*
 * Converts a list of LinkInMessage to a JSON array string and back, with Gson handling each
 * element. For lists Gson can round-trip the two methods undo each other: null maps to null, and
 * an empty list maps to "[]" and back to an empty list. Each call builds its own Gson, so the
 * class holds no state; the constructor only logs.
 */
package ru.zenmerex.sianie.beans;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class LinkInMessageConverter{

    public LinkInMessageConverter()
    {
        Log.d("myLogMessage", "constructor LinkInMessageConverter ");
    }

    /**
     * Builds a JSON array by hand: each link goes through Gson, with commas between and none after
     * the last. Two links give "[{...},{...}]"; an empty list gives "[]"; a null list gives null.
     */
    public String fromLinkList(ArrayList<LinkInMessage> linkInMessages) {

        if (linkInMessages == null)
            return null;

        int arrayLen = linkInMessages.size();

        Gson gson = new Gson();

        StringBuilder stringBuilderLinkList = new StringBuilder("[");

        int linkNumber = 0;

        for (LinkInMessage linkInMessage : linkInMessages) {

            stringBuilderLinkList.append(gson.toJson(linkInMessage));

            // Compares the running index with the last index so commas fall only between elements;
            // with three links, commas follow indexes 0 and 1 but not 2.
            if(linkNumber != arrayLen - 1)
                stringBuilderLinkList.append(",");

            linkNumber++;
        }

        stringBuilderLinkList.append("]");

        Log.d("myLogMessage", "stringBuilderLinkList.toString() " + stringBuilderLinkList.toString());

        return stringBuilderLinkList.toString();
    }


    /**
     * Keeps the array's order, adding one LinkInMessage per element; an input of "[]" yields an
     * empty list and null yields null.
     */
    public ArrayList<LinkInMessage> toLinkList(String linkInMessagesAsString) {

        if (linkInMessagesAsString == null)
            return null;

        ArrayList<LinkInMessage> linkInMessageList = new ArrayList<>();

        // getAsJsonArray throws IllegalStateException when the text parses to a JSON object or a
        // single value instead of an array, and malformed text already fails inside the parser
        // with an exception.
        JsonArray arrayWithJson = new JsonParser().parse(linkInMessagesAsString).getAsJsonArray();

        Gson gson = new Gson();

        for (JsonElement json: arrayWithJson
             ) {
            LinkInMessage linkInMessage = gson.fromJson(json, LinkInMessage.class);

            linkInMessageList.add(linkInMessage);
        }

        Log.d("myLogMessage", "linkInMessageList " + linkInMessageList.toString());

        return linkInMessageList;
    }


}
