/*
 * Describes a video by ID, link, thumbnail and duration. These are filled either by Gson from the
 * VideoID, Link, Thumbnail and Duration keys or by the constructor, and none of them has a setter.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Video implements Serializable {
    public Video(String videoId, String link, String thumbnail, String duration) {
        this.videoId = videoId;
        this.link = link;
        this.thumbnail = thumbnail;
        this.duration = duration;
    }
    @SerializedName("VideoID")
    private String videoId;
    @SerializedName("Link")
    private String link;
    @SerializedName("Thumbnail")
    private String thumbnail;
    /**
     * Duration stays a string, so any arithmetic on it needs parsing by the caller.
     */
    @SerializedName("Duration")
    private String duration;

    public String getVideoId() {
        return videoId;
    }

    public String getLink() {
        return link;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDuration() {
        return duration;
    }

}
