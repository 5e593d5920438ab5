/*
 * Gson-mapped model of a section: the JSON keys SectionID, Title, Link and SectionImage fill four
 * string fields. The fields are read only through getters, with no setters or constructor logic.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

public class Section {

    @SerializedName("SectionID")
    private String sectionId;
    @SerializedName("Title")
    private String title;
    @SerializedName("Link")
    private String link;
    @SerializedName("SectionImage")
    private String sectionImage;

    public String getSectionId() {
        return sectionId;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getSectionImage() {
        return sectionImage;
    }
}
