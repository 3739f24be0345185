/*
 * Holds the diyId the server returns after a DIY item is saved. The setter also lets callers fill
 * it without Gson.
 */
package com.zendenor.pelvoto.mcs.lib.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitDIYResult {
    @Expose
    @SerializedName("diyId")

    String diyId;

    public String getDiyId() {
        return diyId;
    }

    public void setDiyId(String diyId) {
        this.diyId = diyId;
    }
}
