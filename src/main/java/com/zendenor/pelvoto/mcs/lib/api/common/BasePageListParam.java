/*
 * Immutable paging request that carries a caller-chosen page index and the constant page size of
 * 20.
 */
package com.zendenor.pelvoto.mcs.lib.api.common;

/**
 * 分页请求参数：页码从 1 开始，每页条数固定
 */
public class BasePageListParam {

    /**
     * 每页条数
     */
    public static final int PAGE_SIZE = 20;

    private final int mPageIndex;

    /**
     * @param pageIndex 页码；不分页的请求传 0
     */
    public BasePageListParam(int pageIndex) {
        mPageIndex = pageIndex;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    /**
     * Every instance returns the same constant, whatever its page index.
     */
    public int getPageSize() {
        return PAGE_SIZE;
    }
}
