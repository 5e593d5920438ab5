package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A phone code entry of the country picker. Bold is "Y" or "N".
 */
public class CountryCode {

    @SerializedName("Title")
    private String title;

    @SerializedName("Code")
    private String code;

    @SerializedName("ImageUrl")
    private String imageUrl;

    @SerializedName("Bold")
    private String bold;

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBold() {
        return bold;
    }
}
