/*
 * Maps a reply to its text for storage and back: a non-null reply is stored as getText(), a stored
 * string becomes a ReplyMessage, and null stays null.
 */
package ru.zenmerex.sianie.database;

import androidx.room.TypeConverter;

import ru.zenmerex.sianie.beans.ReplyMessage;

public class ReplyMessageConverter {

    @TypeConverter
    public String fromMessages(ReplyMessage replyMessage) {
        return replyMessage == null ? null : replyMessage.getText();
    }

    @TypeConverter
    public ReplyMessage toMessages(String quotedText) {
        if (quotedText == null) {
            return null;

        } else {
            return new ReplyMessage(quotedText);
        }
    }
}
