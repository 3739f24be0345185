/*
 * Request body for paged lists: it adds pageNo and pageSize, converted to strings from the given
 * param, on top of the common base fields.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.common.BasePageListParam;

public class PageListRequestBody extends BaseRequestBody {

    @SerializedName("pageNo")
    @Expose
    String pageIndex;
    @SerializedName("pageSize")
    @Expose
    String pageCount;

    public PageListRequestBody(BasePageListParam param) {
        pageIndex= String.valueOf(param.getPageIndex());
        pageCount= String.valueOf(param.getPageSize());
    }


}
