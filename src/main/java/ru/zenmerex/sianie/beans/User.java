/*
 * Holds a user profile as Gson reads it from JSON. Each annotated field takes the value of the
 * named key, and every such value is kept as a String, including IDs, flags and settings. Several
 * Java names differ from their keys: lastName comes from SecondName, middleName from Patronymic
 * and location from LocationCode. So the annotation, not the field name, fixes the wire format.
 * Among the mapped fields only first name, email and phone can change after construction, and
 * isProfileChanged is written only through its setter.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java serialization. With no serialVersionUID
 * declared, the runtime computes one from the class shape, so adding or removing fields changes
 * it.
 */
public class User implements Serializable {

    @SerializedName("UserID")
    private String userID;

    public String getShowNameSettings() {
        return showNameSettings;
    }

    @SerializedName("ShowNameSettings")
    private String showNameSettings;

    public String getIsNeedConfirm() {
        return isNeedConfirm;
    }

    @SerializedName("IsNeedConfirm")
    private String isNeedConfirm;

    /**
     * The API image keys come in three sizes, each as a path and URL pair, and the getters return
     * them unchanged.
     */
    @SerializedName("UserImageApiSmallPath")
    private String userImageSmallPath;

    public String getUserImageSmallPath() {
        return userImageSmallPath;
    }

    public String getUserImageSmallUrl() {
        return userImageSmallUrl;
    }

    @SerializedName("UserImageApiSmallURL")
    private String userImageSmallUrl;

    public String getUserImageMediumPath() {
        return userImageMediumPath;
    }

    @SerializedName("UserImageApiMediumPath")
    private String userImageMediumPath;

    public String getUserImageMeduimUrl() {
        return userImageMeduimUrl;
    }

    @SerializedName("UserImageApiMediumURL")
    private String userImageMeduimUrl;

    public String getUserImageFullPath() {
        return userImageFullPath;
    }

    @SerializedName("UserImageApiFullPath")
    private String userImageFullPath;

    public String getUserImageFullUrl() {
        return userImageFullUrl;
    }

    @SerializedName("UserImageApiFullURL")
    private String userImageFullUrl;

    @SerializedName("FirstName")
    private String firstName;

    /**
     * Mapped from the SecondName key, not LastName; the four-argument constructor and getLastName
     * both use this field.
     */
    @SerializedName("SecondName")
    private String lastName;

    @SerializedName("Patronymic")
    private String middleName;

    @SerializedName("Email")
    private String email;

    @SerializedName("Phone")
    private String phone;

    @SerializedName("Role")
    private String role;

    @SerializedName("LocationCode")
    private String location;

    @SerializedName("Status")
    private String status;

    @SerializedName("Token")
    private String token;

    @SerializedName("GardenID")
    private String gardenId;
    
    @SerializedName("AuthSMS")
    private String authSms;

    @SerializedName("GardenTitle")
    private String gardenTitlle;
    @SerializedName("LocationTitle")
    private String locationTitle;
    @SerializedName("SoundSettings")
    private String soundSettings;
    @SerializedName("PushSettings")
    private String pushSettings;
    private boolean isProfileChanged;

    public String getUserID() {
        return userID;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getRole() {
        return role;
    }

    public String getLocation() {
        return location;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getGardenId() {
        return gardenId;
    }

    public String getAuthSms() {
        return authSms;
    }

    public String getGardenTitlle() {
        return gardenTitlle;
    }

    public String getLocationTitle() {
        return locationTitle;
    }



    public String getSoundSettings() {
        return soundSettings;
    }

    public String getPushSettings() {
        return pushSettings;
    }

    /**
     * Among the JSON-mapped fields, only firstName, email and phone have setters, so these are the
     * ones callers can change on an existing instance.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    /**
     * The admin flag and the chat sort settings below arrive as strings and are not parsed here,
     * so callers compare the text themselves.
     */
    @SerializedName("IsAdmin")
    private String isAdmin;

    public String getIsAdmin() {
        return isAdmin;
    }

    public String getAdminChatUnreadFirst() {
        return adminChatUnreadFirst;
    }

    @SerializedName("AdminChatUnreadFirst")
    private String adminChatUnreadFirst;

    public String getAdminChatCustomSortOrder() {
        return adminChatCustomSortOrder;
    }

    @SerializedName("AdminChatCustomSortOrder")
    private String adminChatCustomSortOrder;

    public String getAdminChatLastMessageSort() {
        return adminChatLastMessageSort;
    }

    @SerializedName("AdminChatLastMessageSort")
    private String adminChatLastMessageSort;

    public String getBaseChatUnreadFirst() {
        return baseChatUnreadFirst;
    }

    @SerializedName("BaseChatUnreadFirst")
    private String baseChatUnreadFirst;

    public String getBaseChatLastMessageSort() {
        return baseChatLastMessageSort;
    }

    @SerializedName("BaseChatLastMessageSort")
    private String baseChatLastMessageSort;

    public String getBaseChatCustomSortOrder() {
        return baseChatCustomSortOrder;
    }

    @SerializedName("BaseChatCustomSortOrder")
    private String baseChatCustomSortOrder;

    @SerializedName("DiscountCard")
    private String discountCard;

    public String getDiscountCard() {
        return discountCard;
    }

    public String getDiscountCardCreated() {
        return discountCardCreated;
    }

    public String getBarcode() {
        return barcode;
    }

    @SerializedName("DiscountCardCreated")
    private String discountCardCreated;

    @SerializedName("Barcode")
    private String barcode;

    /**
     * Gson uses this no-argument constructor when one is available, so any key missing from the
     * JSON leaves its field null.
     */
    public User() {
    }

    /**
     * Builds a local user from the four name and contact values only; every other field, including
     * userID and token, stays null.
     */
    public User(String firstName, String lastName, String email, String phone) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
    }


    public boolean isProfileChanged() {
        return isProfileChanged;
    }

    public void setProfileChanged(boolean profileChanged) {
        isProfileChanged = profileChanged;
    }
}
