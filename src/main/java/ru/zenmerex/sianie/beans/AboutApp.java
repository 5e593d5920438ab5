/*
 * Gson-mapped holder for one text value read from the Value key.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

public class AboutApp {
    @SerializedName("Value")
    private String value;

    public String getValue() {
        return value;
    }
}
