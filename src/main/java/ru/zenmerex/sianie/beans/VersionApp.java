/*
 * Gson model of a version check: LastVersion fills version and NeedUpdate fills needUpdate, both
 * kept as raw strings.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

public class VersionApp {

    public String getVersion() {
        return version;
    }

    @SerializedName("LastVersion")
    private String version;

    public String getNeedUpdate() {
        return needUpdate;
    }

    @SerializedName("NeedUpdate")
    private String needUpdate;

}
