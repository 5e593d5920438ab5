/*
 * Gson model pairing a video ID with the value of its Ready key, which is stored in status; both
 * are strings.
 */
package ru.zenmerex.sianie.beans.video;

import com.google.gson.annotations.SerializedName;

public class VideoStatus {
    public String getVideoID() {
        return videoID;
    }

    @SerializedName("VideoID")
    private String videoID;
    @SerializedName("Ready")
    private String status;

    public String getStatus() {
        return status;
    }
}
