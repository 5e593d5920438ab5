/*
 * Gson fills these five private String fields from the JSON keys named in each annotation; the
 * class declares no methods.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

public class FileInfo {

    @SerializedName("tmp_name")
    private String tmp;

    @SerializedName("name")
    private String name;

    @SerializedName("size")
    private String size;

    @SerializedName("type")
    private String type;

    @SerializedName("error")
    private String error;

}
