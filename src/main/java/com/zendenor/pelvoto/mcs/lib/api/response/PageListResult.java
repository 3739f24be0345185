/*
 * Gson model for one page of results, holding only the "list" array mapped to items of type T.
 */
package com.zendenor.pelvoto.mcs.lib.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分页列表接口的返回结果：当前页的数据
 */
public class PageListResult<T> {

    @Expose
    @SerializedName("list")
    private List<T> dataList;

    /**
     * Null when the response has no "list" key.
     */
    public List<T> getDataList() {
        return dataList;
    }
}
