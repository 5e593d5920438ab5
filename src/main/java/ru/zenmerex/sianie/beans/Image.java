/*
 * Names one image by id with two variant strings, original and small. Values come from Gson
 * through the annotated keys or from the constructor, and never change afterwards because the
 * class has no setters.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {

    @SerializedName("ImageID")
    private String imageId;

    @SerializedName("Original")
    private String original;

    @SerializedName("Small")
    private String small;

    public Image(String imageId, String original, String small) {
        this.imageId = imageId;
        this.original = original;
        this.small = small;
    }

    public String getImageId() {
        return imageId;
    }

    public String getOriginal() {
        return original;
    }

    public String getSmall() {
        return small;
    }
}
