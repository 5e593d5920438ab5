/*
 * Gson fills a region's id, code, title and city count from the annotated keys, with the title
 * taken from TitleRU and the count kept as text. As an AbstractLocation it returns that title as
 * its list label through getListTitle.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

public class Region extends AbstractLocation {

    @SerializedName("RegionID")
    private String regionId;

    @SerializedName("Code")
    private String code;

    @SerializedName("TitleRU")
    private String title;

    @SerializedName("CountCities")
    private String countCities;


    public String getRegionId() {
        return regionId;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getCountCities() {
        return countCities;
    }

    @Override
    public String getListTitle() {
        return title;
    }
}
