/*
 * Keeps drafts per chat in memory: the unsent text and its links sit in two static maps keyed by
 * chat id, and a message with link offsets is turned into text carrying clickable spans. The maps
 * are plain static HashMaps, so drafts last only while the process lives.
 */
package ru.zenmerex.sianie;

import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.zenmerex.sianie.beans.LinkInMessage;
import ru.zenmerex.sianie.beans.clickable_span.MessageClickableSpan;

public class UnsentMessageStorage {

    public static HashMap<String, String> chatMessageHashMap = new HashMap<>();

    public static HashMap<String, Map<String, LinkInMessage>> linkInMessageHashMap = new HashMap<>();

    /**
     * Overwrites any earlier draft for the chat in both maps; a null links map is stored as given.
     */
    public static void saveUnsentMessage(String chatID, String messageText, Map<String, LinkInMessage> linksInMessage){
        chatMessageHashMap.put(chatID, messageText);
        linkInMessageHashMap.put(chatID,linksInMessage);
    }

    /**
     * Returns an empty string instead of null when the chat has no draft; a draft saved with null
     * text still comes back as null.
     */
    public static String getUnsentMessage(String chatID){
        String result= "";
        if(chatMessageHashMap.size() > 0 && chatMessageHashMap.containsKey(chatID)){
            result = chatMessageHashMap.get(chatID);
        }

        return result;
    }

    /**
     * Returns null both when no draft exists and when one was saved with null links.
     */
    public static Map<String, LinkInMessage> getUnsentMessageLinks(String chatID){
        Map<String, LinkInMessage> linksMap = null;
        if(linkInMessageHashMap.size() > 0 && linkInMessageHashMap.containsKey(chatID)){
            linksMap = linkInMessageHashMap.get(chatID);
        }

        return linksMap;
    }

    public static SpannableString gatherLinksInMessage(String messageText, ArrayList<LinkInMessage> linkInMessageList){
        SpannableString spanMessage = new SpannableString(messageText);
        if(linkInMessageList != null && !linkInMessageList.isEmpty()){
            for(LinkInMessage linkInMessage : linkInMessageList){
                // If parsing either offset fails, the error is logged and both offsets stay 0.
                int linkStart = 0;
                int linkEnd = 0;
                String linkText;
                String linkAddress;
                try{
                    linkStart = Integer.parseInt(linkInMessage.getLinkStart());
                    linkEnd = Integer.parseInt(linkInMessage.getLinkEnd());
                } catch (Exception e){
                    Log.d("myLogException","Exception "+ e);
                }

                // Offsets outside the text make substring throw, which is logged and skips only
                // this link; e.g. in "see site", start 4 and end 8 give the span text "site",
                // while end 20 is skipped.
                try{
                    linkText = messageText.substring(linkStart,linkEnd);
                    linkAddress = linkInMessage.getLink();
                    MessageClickableSpan clickableSpan = new MessageClickableSpan(linkText, linkAddress);
                    spanMessage.setSpan(clickableSpan, linkStart, linkEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e){
                    Log.d("myLogException","Exception "+ e);
                }
            }
        }

        return spanMessage;
    }
}
