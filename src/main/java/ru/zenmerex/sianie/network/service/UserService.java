/*
 * Declares the account, registration, location, password-reset and settings endpoints, all
 * returning RxJava Singles of CommonResponse. The form-encoded methods put Password and Code in
 * the body, where SigningInterceptor still signs them as form pairs. Identifiers such as Login,
 * Email or Phone stay in the query. The multipart profile updates send no query keys, so their
 * Sign is computed from no parameters at all. Several paths are shared by overloads that differ
 * only in the keys they send.
 */
package ru.zenmerex.sianie.network.service;

import io.reactivex.Single;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import ru.zenmerex.sianie.beans.ChatPlaceInListInfoList;
import ru.zenmerex.sianie.beans.City;
import ru.zenmerex.sianie.beans.Country;
import ru.zenmerex.sianie.beans.CountryCode;
import ru.zenmerex.sianie.beans.Garden;
import ru.zenmerex.sianie.beans.Region;
import ru.zenmerex.sianie.beans.User;
import ru.zenmerex.sianie.beans.VersionApp;
import ru.zenmerex.sianie.network.CommonResponse;

public interface UserService {

    @GET("users/islogin")
    Single<CommonResponse<User>> isAuth();

    /**
     * Password is a form field, so it stays out of the URL but is still signed after the body is
     * split and URL-decoded: "Password=a%26b" is signed as a&b.
     */
    @FormUrlEncoded
    @POST("users/login")
    Single<CommonResponse<User>> getAuth(@Query(value = "Login") String login,
                                         @Field(value = "Password") String password);

    @POST("users/phone")
    Single<CommonResponse<User>> changePhone(@Query(value = "Phone") String phone);

    /**
     * Here Data is a plain String rather than a User.
     */
    @POST("users/forgot-password")
    Single<CommonResponse<String>> getAdminPhoneNumber(@Query(value = "Phone") String phone);

    @POST("users/location")
    Single<CommonResponse<User>> postLocation(@Query(value = "Code") String locationID);

    /**
     * Only Password goes in the form body; the other six values travel in the query, and Retrofit
     * drops any that are null.
     */
    @FormUrlEncoded
    @POST("users/register")
    Single<CommonResponse<User>> postRegister(
            @Query(value = "Email") String email,
            @Field(value = "Password") String password,
            @Query(value = "Phone") String phone,
            @Query(value = "Name") String name,
            @Query(value = "SecondName") String secondName,
            @Query(value = "Patronymic") String patronymic,
            @Query(value = "Code") String code);

    @POST("users/garden")
    Single<CommonResponse<User>> postGarden(@Query(value = "GardenID") String gardenID);

    /**
     * Data is an ArrayList<Void>, so the reply carries its result in Status, Code and the two
     * lists.
     */
    @POST("users/register/check")
    Single<CommonResponse<ArrayList<Void>>> checkDataForReg(@Query(value = "Email") String email,
                                                            @Query(value = "Phone") String phone);

    @Multipart
    @POST("users/update")
    Single<CommonResponse<User>> postUpdateProfile(
            @Part
                    MultipartBody.Part Image,
            @Part(value = "FirstName")
                    RequestBody FirstName,
            @Part(value = "SecondName")
                    RequestBody SecondName,
            @Part(value = "Patronymic")
                    RequestBody Patronymic,
            @Part(value = "Phone")
                    RequestBody Phone,
            @Part(value = "Email")
                    RequestBody Email,
            @Part(value = "Password")
                    RequestBody Password,
            @Part(value = "ShowNameSettings")
                    RequestBody ShowNameSettings,
            @Part(value = "RemoveUserImage")
                    RequestBody removeUserImage);

    /**
     * Posts to the same path as postUpdateProfile but sends only the image, SecondName and
     * Patronymic parts.
     */
    @Multipart
    @POST("users/update")
    Single<CommonResponse<User>> postUpdateAdditionalInfo(
            @Part
                    MultipartBody.Part Image,
            @Part(value = "SecondName")
                    RequestBody SecondName,
            @Part(value = "Patronymic")
                    RequestBody Patronymic);

    @GET("location/countries")
    Single<CommonResponse<ArrayList<Country>>> getCountries();

    @POST("location/regions")
    Single<CommonResponse<ArrayList<Region>>> getRegions(@Query(value = "CountryID") String countryID);

    @POST("location/cities")
    Single<CommonResponse<ArrayList<City>>> getCities(@Query(value = "CountryID") String countryID,
                                                      @Query(value = "RegionID") String regionID);

    @POST("authSMS/send")
    Single<CommonResponse<ArrayList<Void>>> sendSms(@Query(value = "Phone") String phone);

    @POST("authSMS/check")
    Single<CommonResponse<User>> checkPhone(@Query(value = "Code") String code);

    @GET("phoneCodes")
    Single<CommonResponse<ArrayList<CountryCode>>> getCodes();

    @GET("gardens")
    Single<CommonResponse<ArrayList<Garden>>> getGardens();

    @GET("authSMS/enabled")
    Single<CommonResponse<Boolean>> enabledSmsOnRegistration();

    /**
     * Email goes in the query and Code in the form body; both are signed.
     */
    @FormUrlEncoded
    @POST("authSMS/reset-password/email/check-code")
    Single<CommonResponse<Void>> checkEmailCodeRestorePassword(@Query(value = "Email") String email,
                                                               @Field(value = "Code") String code);

    /**
     * Phone variant of checkEmailCodeRestorePassword: Phone goes in the query and Code in the form
     * body.
     */
    @FormUrlEncoded
    @POST("authSMS/reset-password/phone/check-code")
    Single<CommonResponse<Void>> checkPhoneCodeRestorePassword(@Query(value = "Phone") String phone,
                                                               @Field(value = "Code") String code);

    @POST("authSMS/reset-password/email/send")
    Single<CommonResponse<Void>> sendEmailRestorePassword(@Query(value = "Email") String email);

    @POST("authSMS/reset-password/phone/send")
    Single<CommonResponse<Void>> sendSmsRestorePassword(@Query(value = "Phone") String phone);

    /**
     * Posts to the same path as setNewPasswordFromPhone; the two differ only in sending Email or
     * Phone in the query.
     */
    @FormUrlEncoded
    @POST("users/reset-password")
    Single<CommonResponse<User>> setNewPasswordFromEmail(@Query(value = "Email") String email,
                                                         @Field(value = "Code") String code,
                                                         @Field(value = "Password") String password);


    @FormUrlEncoded
    @POST("users/reset-password")
    Single<CommonResponse<User>> setNewPasswordFromPhone(@Query(value = "Phone") String phone,
                                                         @Field(value = "Code") String code,
                                                         @Field(value = "Password") String password);

    @POST("version/android")
    Single<CommonResponse<VersionApp>> postVersion(@Query(value = "Version") String code);

    /**
     * GET with no parameters, so Sign is computed from an empty parameter set; AuthDeviceID is
     * added after signing.
     */
    @GET("users/logout")
    Single<CommonResponse<ArrayList<Void>>> logout();

    /**
     * The setting value goes in the query as PushSettings, and the reply carries a User.
     */
    @POST("users/settings/push")
    Single<CommonResponse<User>> postSettingsPush(@Query(value = "PushSettings") String settingKey);

    @POST("users/settings/sound")
    Single<CommonResponse<User>> postSettingsSound(@Query(value = "SoundSettings") String settingKey);

    /**
     * Three overloads share this path with AdminChat keys: query only, custom order plus a JSON
     * body, or all three flags plus the body. postSettingsChatSortOrder mirrors them with BaseChat
     * keys.
     */
    @POST("users/settings/chat-sort-order")
    Single<CommonResponse<Void>> postSettingsAdminChatSortOrder(
            @Query(value = "AdminChatUnreadFirst") String adminChatUnreadFirst,
            @Query(value = "AdminChatLastMessageSort") String adminChatLastMessageSort,
            @Query(value = "AdminChatCustomSortOrder") String adminChatCustomSortOrder);

    /**
     * The body's top-level JSON keys join the query keys in Sign; if one matches a query key, the
     * body value replaces it in the signature.
     */
    @POST("users/settings/chat-sort-order")
    Single<CommonResponse<Void>> postSettingsAdminChatSortOrder(
            @Query(value = "AdminChatCustomSortOrder") String adminChatCustomSortOrder,
            @Body ChatPlaceInListInfoList chatPlaceInListInfoList);

    @POST("users/settings/chat-sort-order")
    Single<CommonResponse<Void>> postSettingsAdminChatSortOrder(
            @Query(value = "AdminChatUnreadFirst") String adminChatUnreadFirst,
            @Query(value = "AdminChatLastMessageSort") String adminChatLastMessageSort,
            @Query(value = "AdminChatCustomSortOrder") String adminChatCustomSortOrder,
            @Body ChatPlaceInListInfoList chatPlaceInListInfoList);

    /**
     * The parameters keep their adminChat names but are sent under the BaseChat keys.
     */
    @POST("users/settings/chat-sort-order")
    Single<CommonResponse<Void>> postSettingsChatSortOrder(
            @Query(value = "BaseChatUnreadFirst") String adminChatUnreadFirst,
            @Query(value = "BaseChatLastMessageSort") String adminChatLastMessageSort,
            @Query(value = "BaseChatCustomSortOrder") String adminChatCustomSortOrder);

    @POST("users/settings/chat-sort-order")
    Single<CommonResponse<Void>> postSettingsChatSortOrder(
            @Query(value = "BaseChatCustomSortOrder") String adminChatCustomSortOrder,
            @Body ChatPlaceInListInfoList chatPlaceInListInfoList);

    @POST("users/settings/chat-sort-order")
    Single<CommonResponse<Void>> postSettingsChatSortOrder(
            @Query(value = "BaseChatUnreadFirst") String adminChatUnreadFirst,
            @Query(value = "BaseChatLastMessageSort") String adminChatLastMessageSort,
            @Query(value = "BaseChatCustomSortOrder") String adminChatCustomSortOrder,
            @Body ChatPlaceInListInfoList chatPlaceInListInfoList);
}
