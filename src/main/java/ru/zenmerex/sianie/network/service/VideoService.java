/*
 * Declares a single signed POST that sends VideoID in the query and returns the video's status
 * inside CommonResponse as an RxJava Single.
 */
package ru.zenmerex.sianie.network.service;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.Query;

import ru.zenmerex.sianie.beans.video.VideoStatus;
import ru.zenmerex.sianie.network.CommonResponse;

public interface VideoService {
    @POST("chats/video")
    Single<CommonResponse<VideoStatus>> getVideoStatus(@Query("VideoID") String videoID);
}
