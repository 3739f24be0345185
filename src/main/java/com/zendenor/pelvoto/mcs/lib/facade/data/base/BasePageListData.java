/*
 * Adds paging state to client results: a business type, a size threshold used by hasMore, and a
 * total count kept as a string. Subclasses supply the list size and the emptiness check.
 */
package com.zendenor.pelvoto.mcs.lib.facade.data.base;

import android.support.annotation.Nullable;

import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;

public abstract class BasePageListData extends BaseClientData {

    private ClientBizType mBizType;
    private int mCompareSize;
    private String mTotalCount;

    public BasePageListData(ClientBizType bizType, int compareSize) {
        mBizType = bizType;
        mCompareSize = compareSize;
    }

    public @Nullable ClientBizType getBizType() {
        return mBizType;
    }

    public boolean hasMore() {
        // True when the list is at least compareSize long; for example, with compareSize 20, a
        // list of 20 items gives true and 19 gives false.
        return getDataListSize() >= mCompareSize;
    }

    public String getTotal() {
        return mTotalCount;
    }

    public int getTotalAsInt() {
        try {
            // A null or non-numeric total makes parseInt throw; the exception is caught and the
            // method returns -1.
            return Integer.parseInt(mTotalCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void setTotal(String total) {
        this.mTotalCount = total;
    }

    public abstract int getDataListSize();

    public abstract boolean hasData();

}
