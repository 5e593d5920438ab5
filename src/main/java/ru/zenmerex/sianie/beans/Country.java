/*
 * Gson-mapped country entry whose region and city counts arrive as strings, so callers must parse
 * them before doing arithmetic. Its list caption is the TitleRU value, and every field stays null
 * when its key is absent.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

public class Country extends AbstractLocation {


    @SerializedName("CountryID")
    private String countryId;
    @SerializedName("Code")
    private String code;
    @SerializedName("TitleRU")
    private String title;
    @SerializedName("CountRegions")
    private String countRegions;
    @SerializedName("CountCities")
    private String countCities;


    public String getCountryId() {
        return countryId;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getCountRegions() {
        return countRegions;
    }

    public String getCountCities() {
        return countCities;
    }

    @Override
    public String getListTitle() {
        return title;
    }
}
