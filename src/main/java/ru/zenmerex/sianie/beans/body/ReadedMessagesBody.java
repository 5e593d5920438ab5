/*
 * Holds an array of message IDs. The array is stored and returned as given, not copied, so changes
 * made by the caller show through.
 */
package ru.zenmerex.sianie.beans.body;

public class ReadedMessagesBody {

    private String[] MessageIDs;
    public ReadedMessagesBody(String[] messageIDs) {
        MessageIDs = messageIDs;
    }

    public String[] getMessageIDs() {
        return MessageIDs;
    }

    public void setMessageIDs(String[] messageIDs) {
        MessageIDs = messageIDs;
    }
}
