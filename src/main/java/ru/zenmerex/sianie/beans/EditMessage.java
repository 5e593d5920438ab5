/*
 * Holds a MessageID and Text pair with no getters or constructor, so it is reachable only through
 * field serialization.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

public class EditMessage {

    @SerializedName("MessageID")
    private String messageId;
    @SerializedName("Text")
    private String text;
}
