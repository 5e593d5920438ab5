/*
 * Gson fills a garden's id and title; as an AbstractLocation it returns that title as its list
 * label through getListTitle.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

public class Garden extends AbstractLocation{

    @SerializedName("GardenID")
    private String gardenId;

    @SerializedName("Title")
    private String title;

    @Override
    public String getListTitle() {
        return title;
    }

    public String getGardenId() {
        return gardenId;
    }

    public String getTitle() {
        return title;
    }
}
