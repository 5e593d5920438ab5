/*
 * Read-only Gson mapping of the PrivateKey value from a JSON object.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

public class Device {

    @SerializedName("PrivateKey")
    private String privateKey;

    public String getPrivateKey() {
        return privateKey;
    }
}
