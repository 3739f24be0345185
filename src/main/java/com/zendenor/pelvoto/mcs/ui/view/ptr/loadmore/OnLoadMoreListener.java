package com.zendenor.pelvoto.mcs.ui.view.ptr.loadmore;

/**
 * Called when the list has been scrolled to its end and the next page should be loaded.
 */
public interface OnLoadMoreListener {
    /**
     * Called once per end reached. No further call comes until loadMoreComplete(true) is called.
     */
    void loadMore();
}
