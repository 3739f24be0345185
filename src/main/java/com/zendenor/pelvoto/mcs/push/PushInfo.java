/*
 * Holds the title and text of a push message, filled from JSON keys of the same names; PushHandler
 * needs both to be non-empty.
 */
package com.zendenor.pelvoto.mcs.push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;

public class PushInfo extends BaseBean {

    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("text")
    String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
