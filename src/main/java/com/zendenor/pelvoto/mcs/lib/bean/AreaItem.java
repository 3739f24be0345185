/*
 * Gson model for one node of a recursive tree, holding an id, display text and nested nodes of the
 * same type.
 */
package com.zendenor.pelvoto.mcs.lib.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.bean.base.BaseBean;

import java.util.List;

/**
 * 行政区划：省、市、区逐级嵌套
 */
public class AreaItem extends BaseBean {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("text")
    private String text;

    /**
     * Each nested "children" array maps into further AreaItem objects; for a node without the key,
     * this is null rather than an empty list.
     */
    @Expose
    @SerializedName("children")
    private List<AreaItem> childItemList;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public List<AreaItem> getChildItemList() {
        return childItemList;
    }
}
