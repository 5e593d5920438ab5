/*
 * Gson model holding a single string read from the JSON key Status.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

public class UserStatus {
    public String getStatus() {
        return status;
    }

    @SerializedName("Status")
    private String status;
}
