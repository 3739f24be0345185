/*
 * Refresh and load-more entry points that take untyped variable arguments.
 */
package com.zendenor.pelvoto.mcs.mvp;

/**
 * 分页刷新与加载更多
 */
public interface PageListLoad {
    void pageRefresh(Object... params);

    void pageLoadMore(Object... params);
}
