package com.zendenor.pelvoto.mcs.ui.view.ptr;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.zendenor.pelvoto.mcs.ui.view.ptr.loadmore.OnLoadMoreListener;

/**
 * The pull-to-refresh frame with load-more: when its RecyclerView content is scrolled to the end
 * and load-more is enabled, the listener is asked for the next page once, until loadMoreComplete.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {
    private boolean mLoadMoreEnable;
    private boolean mLoadingMore;
    private OnLoadMoreListener mOnLoadMoreListener;
    private RecyclerView mWatchedList;

    public PtrClassicFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called at any time, including before inflation finishes, so it also tries to attach the
     * scroll watcher.
     */
    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        watchContent();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
        watchContent();
    }

    /**
     * Ends a load-more; hasMore tells whether the end of the list may ask for another page.
     */
    public void loadMoreComplete(boolean hasMore) {
        // Clearing mLoadingMore is what lets the next scroll to the end ask again. With hasMore
        // false, load-more stays off until setLoadMoreEnable(true).
        mLoadingMore = false;
        mLoadMoreEnable = hasMore;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content child only exists after inflation, so setters called before this point may
        // not have found a list to watch.
        watchContent();
    }

    private void watchContent() {
        View content = getContentView();
        // Only RecyclerView content is watched, and the same list never gets a second scroll
        // listener from repeated calls.
        if (!(content instanceof RecyclerView) || content == mWatchedList) {
            return;
        }
        mWatchedList = (RecyclerView) content;
        mWatchedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 ignores upward scrolls and passes with no movement. A false
                // canScrollVertically(1) means the bottom has been reached.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMoreIfAllowed();
                }
            }
        });
    }

    private void loadMoreIfAllowed() {
        // No page is requested while a pull refresh runs, while one is already loading, or when
        // nobody listens.
        if (!mLoadMoreEnable || mLoadingMore || isRefreshing() || mOnLoadMoreListener == null) {
            return;
        }
        mLoadingMore = true;
        mOnLoadMoreListener.loadMore();
    }
}
