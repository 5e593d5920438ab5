/*
 * Declares endpoints for device registration, app info and descriptions. putMobileApplicationInfo
 * and putToken return plain Retrofit Calls that the caller must execute or enqueue; the rest
 * return RxJava Singles.
 */
package ru.zenmerex.sianie.network.service;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import ru.zenmerex.sianie.beans.AboutApp;
import ru.zenmerex.sianie.beans.Descriptions;
import ru.zenmerex.sianie.beans.Device;
import ru.zenmerex.sianie.network.CommonResponse;

public interface CoreService {

    @PUT("devices/mobile-application-info")
    Call<CommonResponse<Void>> putMobileApplicationInfo(@Query(value = "Version") String version);

    @PUT("devices/push")
    Call<CommonResponse<Void>> putToken(@Query(value = "Token") String token);

    /**
     * A POST with no body, so the URL carries only Client, then Sign, then AuthDeviceID added by
     * the provider's interceptors.
     */
    @POST("devices")
    Single<CommonResponse<Device>> postDeviceId(@Query(value = "Client") String client);

    @GET("about")
    Single<CommonResponse<AboutApp>> getAboutApp();

    @GET("gardens/description")
    Single<CommonResponse<Descriptions>> getDescriptions();
}
