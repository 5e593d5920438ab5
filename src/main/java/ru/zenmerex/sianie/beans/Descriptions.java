/*
 * Read-only Gson mapping of a GardenID and three discount description texts, each left null when
 * its key is absent. Callers choose a description through its numbered getter, since the texts are
 * not kept in an indexed collection.
 */
package ru.zenmerex.sianie.beans;

import com.google.gson.annotations.SerializedName;

public class Descriptions {

    @SerializedName("GardenID")
    private String gardenID;
    @SerializedName("DiscountDescription1")
    private String discountDescription1;
    @SerializedName("DiscountDescription2")
    private String discountDescription2;
    @SerializedName("DiscountDescription3")
    private String discountDescription3;

    public String getGardenID() {
        return gardenID;
    }

    public String getDiscountDescription1() {
        return discountDescription1;
    }

    public String getDiscountDescription2() {
        return discountDescription2;
    }

    public String getDiscountDescription3() {
        return discountDescription3;
    }
}
