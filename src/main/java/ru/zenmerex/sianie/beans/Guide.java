/*
 * Gson fills one guide's id, title, link, image and icon strings from the annotated JSON keys.
 * There are no setters, so values stay as parsed, and being Serializable a whole guide can pass
 * through Java serialization.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Guide implements Serializable {

    @SerializedName("GuideID")
    private String guideId;

    @SerializedName("Title")
    private String title;

    @SerializedName("Link")
    private String link;

    @SerializedName("GuideImage")
    private String guideImage;

    @SerializedName("GuideIcon")
    private String guideIcon;

    public String getGuideId() {
        return guideId;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getGuideImage() {
        return guideImage;
    }

    public String getGuideIcon() {
        return guideIcon;
    }
}
