/*
 * Carries one message text, set once and read back through getText.
 */
package ru.zenmerex.sianie.beans.body;

public class MessageBody {

    private String Text;

    public MessageBody(String text) {
        Text = text;
    }

    public String getText() {
        return Text;
    }
}
