/*
 * Gson-mapped city entry with an id, a code, and TitleRU and TitleFullRU titles. As a list item it
 * shows the TitleRU value, not the full one.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

public class City extends AbstractLocation {

    @SerializedName("CityID")
    private String cityId;
    @SerializedName("Code")
    private String code;
    @SerializedName("TitleRU")
    private String title;
    @SerializedName("TitleFullRU")
    private String titlefull;


    public String getCityId() {
        return cityId;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlefull() {
        return titlefull;
    }

    @Override
    public String getListTitle() {
        return title;
    }
}
