/*
 * Declares one GET that returns the guide list inside CommonResponse as an RxJava Single.
 */
package ru.zenmerex.sianie.network.service;

import io.reactivex.Single;

import java.util.ArrayList;

import retrofit2.http.GET;

import ru.zenmerex.sianie.beans.Guide;
import ru.zenmerex.sianie.network.CommonResponse;

public interface GuideService {

    @GET("guides")
    Single<CommonResponse<ArrayList<Guide>>> getGuide();

}
