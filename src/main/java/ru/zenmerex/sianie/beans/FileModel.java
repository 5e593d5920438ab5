/*
 * Describes one picked media file with flags for video, loading and selection, plus video values
 * such as thumbnail, id and duration. It is Serializable, so Java serialization can write a whole
 * model. equals and hashCode use only path, isVideo and durationVideo, so changing selection,
 * loading, thumbnail or preview never changes a model's identity in a set or map.
 */
package ru.zenmerex.sianie.beans;

import android.util.Log;

import java.io.Serializable;
import java.util.Objects;

public class FileModel implements Serializable {

    private String path;
    private boolean isVideo;
    private boolean isLoading;
    /**
     * Starts false explicitly; isVideo and isLoading also start false, by Java's default for
     * booleans.
     */
    private boolean isSelected = false;


    //value for video
    private String thumbnail;
    private String videoID;
    private String durationVideo;

    /**
     * Logged on both get and set, unlike the other string fields.
     */
    private String imgPreview;


    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        // Writes a debug log line on every call before returning the flag.
        Log.d("myLog", "isVideo " + isVideo);
        return isVideo;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getDurationVideo() {
        return durationVideo;
    }

    public void setDurationVideo(String durationVideo) {
        this.durationVideo = durationVideo;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public String getImgPreview() {
        Log.d("myLog", "getImgPreview " + imgPreview);
        return imgPreview;
    }

    public void setImgPreview(String imgPreview) {
        Log.d("myLog", "setImgPreview " + imgPreview);
        this.imgPreview = imgPreview;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FileModel fileModel = (FileModel) o;

        // All three of path, video flag and duration must match, with Objects.equals treating two
        // nulls as equal; for example the same path with durations "0:10" and null gives false.
        if(isVideo != fileModel.isVideo || !Objects.equals(durationVideo, fileModel.durationVideo) || !Objects.equals(path, fileModel.path))
            return false;
        else
            return true;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the three fields equals compares, so models that are equal land in the
        // same hash bucket.
        return Objects.hash(path, isVideo, durationVideo);
    }
}
