package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A link inside a message's text; start and end (exclusive) are offsets kept as decimal strings.
 */
public class LinkInMessage implements Serializable {

    @SerializedName("Link")
    private String link;

    @SerializedName("LinkStart")
    private String linkStart;

    @SerializedName("LinkEnd")
    private String linkEnd;

    public LinkInMessage(String link, String linkStart, String linkEnd) {
        this.link = link;
        this.linkStart = linkStart;
        this.linkEnd = linkEnd;
    }

    public String getLink() {
        return link;
    }

    public String getLinkStart() {
        return linkStart;
    }

    public String getLinkEnd() {
        return linkEnd;
    }
}
