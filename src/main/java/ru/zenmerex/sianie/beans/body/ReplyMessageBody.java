/*
 * Pairs a message text with the ID of the message it replies to; both can be replaced through
 * setters.
 */
package ru.zenmerex.sianie.beans.body;

public class ReplyMessageBody {

    private String Text;
    private String ReplyMessageID;

    public ReplyMessageBody(String text, String replyMessageID) {
        Text = text;
        ReplyMessageID = replyMessageID;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getReplyMessageID() {
        return ReplyMessageID;
    }

    public void setReplyMessageID(String replyMessageID) {
        ReplyMessageID = replyMessageID;
    }
}
