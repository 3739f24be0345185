/*
 * Finds a RecyclerView among its descendants and turns drags at either end of that list into
 * paging requests. A drag up at the bottom calls OnPagingLoadUpListener, and a drag down at the
 * top calls OnPagingLoadDownListener. dispatchTouchEvent records raw Y positions and marks a
 * gesture once the list is at an end and the drag passes the touch slop; on release it sets a
 * loading flag and calls the listener. The loading flags block repeat calls until setLoading or
 * finishLoading clears them. Footer and header feedback go through the list's adapter when it is a
 * BaseItemClickAdapter; without one, canLoadUp and canLoadDown return false. A scroll listener
 * allows the inherited pull-to-refresh only while the list is at its top and the caller has
 * enabled it.
 */
package com.pelvoto.baselibrary.ui.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvoto.baselibrary.ui.JSwipeRefreshLayout;

import ui.adapter.BaseItemClickAdapter;
import app.dialog.DebugLog;
import app.net.CommonUtils;

/**
 * 下拉刷新与RecyclerView结合使用的控件,以及尾视图的操作
 *
 * <p>实现分页加载事件，同时支持SwipeRefreshLayout的下拉刷新
 *
 * <p>RecyclerView需要包含在本控件中使用
 *
 */
public class RefreshLayoutForRecycleView extends JSwipeRefreshLayout {
    /**
     * Raw screen Y of the latest ACTION_DOWN. Drag distances are measured from this value, and
     * setLoadingDown resets it to 0.
     */
    public int downStartY;

    /**
     * Once an up listener is registered, setLoading and finishLoading act on the up path only,
     * because both check upListener before downListener.
     */
    public void setOnPagingLoadUpListener(OnPagingLoadUpListener listener) {

        upListener = listener;
    }

    public OnPagingLoadUpListener getOnPagingLoadUpListener() {
        return upListener;
    }

    /**
     * Disabling the inherited pull-to-refresh also sets enabledFlag to false. The scroll listener
     * then keeps it off, so a pull at the top goes to onLoadDown instead.
     */
    public void setOnPagingLoadDownListener(OnPagingLoadDownListener listener) {
        downListener = listener;
        // 禁用 SwipeRefreshLayout
        setEnabled(false);
    }

    public OnPagingLoadDownListener getOnPagingLoadDownListener() {
        return downListener;
    }

    public interface OnPagingLoadUpListener {

        /** 分页加载事件,当视图滚动到底部时触发 */
        void onLoadUp();
    }

    public interface OnPagingLoadDownListener {

        /** 分页加载事件，当视图滚动到顶部时触发 */
        void onLoadDown();
    }

    /**
     * When both listeners are set, setLoading and finishLoading serve only upListener.
     */
    public OnPagingLoadUpListener upListener;
    public OnPagingLoadDownListener downListener;

    /** 判断当前是否显示loading(用于防止连续触发) */
    public boolean loadingUp = false;

    /**
     * Set by setLoadingDown. While it is true, drags at the top no longer mark a paging gesture.
     */
    public boolean loadingDown = false;
    /** 判断当前是否加载完 */
    public boolean loadingComplete = false;

    /**
     * Set during ACTION_MOVE once a drag qualifies. ACTION_UP starts a load only when this is
     * true, and setLoadingUp(false) or setLoadingDown(false) clears it.
     */
    public boolean pagingTriggered;
    /**
     * Raw Y of the latest move or release. canLoadUp reads it together with downStartY to get the
     * drag distance.
     */
    public int lastRawY;
    /** 触发分页加载所需的最小滑动距离 */
    public int pagingTouchSlop;

    /** Touch 事件处理 (当手指处于按住状态时，为了确保此时触发加载更多，重写此方法) */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downStartY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 获取当前Y坐标
                int rawY = (int) ev.getRawY();
                // This is stored before canLoadUp runs, because that check reads lastRawY to
                // measure the upward drag of this move.
                lastRawY = rawY;
                // 判断加载下一页条件
                /* 在上拉并且未加载完的情况下 显示消息 */
                if (canLoadUp() && !loadingComplete && adapter != null) {
                    // The list is at its last item and has been dragged up past the slop. The
                    // footer shows the drag text from loadingMessages[0], or a default when the
                    // array is missing or its length is not 2.
                    pagingTriggered = true;
                    String text;
                    if (loadingMessages == null || loadingMessages.length != 2) {
                        text = "松开加载更多...";
                    } else {
                        // 防止空指针异常情况
                        text = loadingMessages[0] == null ? "" : loadingMessages[0];
                    }
                    // A null or empty entry hides the footer rather than showing it blank.
                    adapter.setFooterText(text);
                    adapter.setFooterVisible(CommonUtils.hasText(text));
                } else if (downListener != null && !loadingDown && canLoadDown()
                        && (rawY - downStartY) >= pagingTouchSlop) {
                    // Pull-down paging needs the list at its top and a downward drag of at least
                    // the slop. For example, a press at 400 and a move to 430 with a slop of 24
                    // gives 30, which passes.
                    pagingTriggered = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 获取当前Y坐标
                lastRawY = (int) ev.getRawY();
                // A release starts a load only if an earlier move qualified. canLoadUp is checked
                // again using the release position; if that fails, the pull-down conditions are
                // tested instead.
                if (pagingTriggered) {
                    if (canLoadUp()) {
                        if (!loadingComplete && upListener != null) {
                            // The flag is set before the listener is called, so a listener that
                            // synchronously calls setLoadingUp(false) is not overwritten
                            // afterwards.
                            setLoadingUp(true);
                            upListener.onLoadUp();
                        }
                    } else {
                        // 是下拉加载
                        boolean canLoadDown =
                                canLoadDown()
                                        && !loadingDown
                                        && ((lastRawY - downStartY) >= pagingTouchSlop);
                        // loadingComplete blocks pull-down loads as well as pull-up loads.
                        if (canLoadDown && !loadingComplete && downListener != null) {
                            setLoadingDown(true);
                            downListener.onLoadDown();
                        }
                    }
                }
                break;
            default:
                break;
        }

        // The event always continues to super, so the list and the swipe layout still see every
        // touch.
        return super.dispatchTouchEvent(ev);
    }

    /** 滚动是否可以加载更多，并且没有正在显示Loading消息(断言：上拉状态下才有效) */
    public final boolean canLoadUp() {


        boolean canLoad = false;
        // Needs an adapter found earlier. While none is known, this call only tries to fetch one
        // and returns false.
        if (adapter != null) {
            RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
            if (mLayoutManager instanceof LinearLayoutManager) {
                // A linear list counts as at its end only when the last item is fully on screen.
                if (((LinearLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPosition() == (mLayoutManager.getItemCount() - 1)) {
                    canLoad = true;
                }
            } else if (mLayoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager mStaggeredGridLayoutManager = (StaggeredGridLayoutManager) mLayoutManager;
                int lastPositions[] = new int[mStaggeredGridLayoutManager.getSpanCount()];
                mStaggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                for (int i = 0; i < lastPositions.length; i++) {
                    // For staggered grids, the result is true when any column's last visible
                    // position falls within the final spanCount items. For example, with 20 items
                    // and 2 spans the threshold is 18, so positions {17, 19} pass.
                    if (lastPositions[i] >= mStaggeredGridLayoutManager.getItemCount() - mStaggeredGridLayoutManager.getSpanCount()) {
                        canLoad = true;
                        break;
                    }
                }
            }
        } else {
            // The adapter is looked up here as well, because one attached after findRecyclerView
            // ran would otherwise never be picked up.
            RecyclerView.Adapter mAdapter = recyclerView.getAdapter();
            DebugLog.info("获取Adapter:" + mAdapter);
            if (mAdapter instanceof BaseItemClickAdapter) {
                adapter = (BaseItemClickAdapter) mAdapter;
                DebugLog.info("转换Adapter");
            } else {

                DebugLog.error("未使用JCoupleRecyclerAdapter");
            }
        }
        // Needs an upward drag of at least pagingTouchSlop (down Y minus current Y) and no load already
        // running, which stops the same page from being requested twice.
        return canLoad && !loadingUp && (downStartY - lastRawY) >= pagingTouchSlop;
    }

    /** 加载异常,或者已经加载到底时,可以调用此方法 */
    public void finishLoading(String message, boolean... onlyShowMsl) {

        // A page can come before the first layout, where the list and its adapter are found.
        if (recyclerView == null) {
            getRecyclerView();
        }
        if (adapter != null) {
            // Any call made while an adapter is known marks the list complete, which stops both up
            // and down loads in dispatchTouchEvent. No method in this class sets the flag back to
            // false.
            loadingComplete = true;
            // With no message, only the loading flag for the active direction is cleared.
            if (CommonUtils.isEmpty(message)) {
                this.setLoading(false);
            } else {
                if (upListener != null) {
                    this.setLoadingUp(false);
                    // The optional flag suppresses the message when passed as false; if it is
                    // omitted, the message is shown. setLoadState receives 2 on the up path and 1
                    // on the down path.
                    if (onlyShowMsl.length == 0 || onlyShowMsl[0]) {
                        adapter.setLoadState(message, 2);
                    }
                } else if (downListener != null) {
                    this.setLoadingDown(false);
                    if (onlyShowMsl.length == 0 || onlyShowMsl[0]) {
                        adapter.setLoadState(message, 1);
                    }
                }
            }
        }
    }

    /** 判断RecyclerView是否滚动到顶部 */
    public boolean canLoadDown() {

        if (adapter != null) {
            RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
            if (mLayoutManager instanceof LinearLayoutManager) {
                // A linear list is at its top only when item 0 is fully visible.
                if (((LinearLayoutManager) mLayoutManager).findFirstCompletelyVisibleItemPosition()
                        == 0) {
                    return true;
                }
            } else if (mLayoutManager instanceof StaggeredGridLayoutManager) {
                // mStaggeredGridLayoutManager 是有几列就返回几个位置
                StaggeredGridLayoutManager mStaggeredGridLayoutManager =
                        (StaggeredGridLayoutManager) mLayoutManager;
                int firstPositions[] = new int[mStaggeredGridLayoutManager.getSpanCount()];
                firstPositions =
                        mStaggeredGridLayoutManager.findFirstVisibleItemPositions(
                                firstPositions);
                for (int i = 0; i < firstPositions.length; i++) {
                    // For staggered grids, the result is true when any column's first visible
                    // position is below spanCount. For example, with 3 spans, positions {4, 2, 5}
                    // pass because 2 < 3.
                    if (firstPositions[i] < mStaggeredGridLayoutManager.getSpanCount()) {
                        return true;
                    }
                }
            }
        } else {
            // Same lazy adapter lookup as in canLoadUp. This call still returns false.
            RecyclerView.Adapter mAdapter = recyclerView.getAdapter();
            DebugLog.info("获取Adapter:" + mAdapter);
            if (mAdapter instanceof BaseItemClickAdapter) {
                adapter = (BaseItemClickAdapter) mAdapter;
                DebugLog.info("转换Adapter");
            } else {

                DebugLog.error("RecyclerView绑定的Adapter不是JCoupleRecyclerAdapter的子类,将无法进行尾视图的相关操作");
            }
        }
        return false;
    }

    /** 使能 */
    public boolean enabledFlag;
    /**
     * Index 0 is the footer text while dragging and index 1 the text while loading. Any other
     * array length uses built-in defaults, and null entries become empty text that hides the
     * footer.
     */
    public String[] loadingMessages;

    @Override
    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);
        // The caller's choice is kept in enabledFlag. The scroll listener calls the inherited
        // setEnabled directly, so the list's scroll position never overwrites this value.
        enabledFlag = enabled;
    }

    /** 设置状态 */
    public void setLoading(boolean loading) {

        // The up direction takes priority when both listeners are set.
        if (upListener != null) {
            this.setLoadingUp(loading);
        } else if (downListener != null) {
            this.setLoadingDown(loading);
        }
    }

    /**
     * 设置正在加载状态(下拉加载)
     *
     * @param loading 正在加载
     */
    public void setLoadingDown(boolean loading) {

        // The flag is set even without an adapter, so repeat loads stay blocked.
        loadingDown = loading;

        // Without an adapter, this returns early, so the header and the recorded Y positions are
        // left untouched.
        if (adapter == null) {
            return;
        }
        if (loading) {
            adapter.setHeaderVisible(true);
        } else {

            adapter.setHeaderVisible(false);
            // 隐藏
            pagingTriggered = false;
        }
        // Both recorded positions are cleared; the next ACTION_DOWN records a fresh start.
        downStartY = 0;
        lastRawY = 0;
    }

    /**
     * 设置加载的文字消息
     *
     * <p>数组长度为2
     *
     * @param msg 索引0位置为上拉时消息，索引1位置为上拉中消息<br>
     *     注意null值，否则将影响到正常消息的提示.<br>
     */
    public void setLoadingMsg(String[] msg) {
        // The caller's array itself is kept, so later changes to its entries show up the next time
        // footer text is chosen.
        loadingMessages = msg;
    }

    /**
     * 设置正在加载状态(上拉加载)
     *
     * @param loading 正在加载
     */
    public void setLoadingUp(boolean loading) {

        loadingUp = loading;

        if (adapter == null) {
            return;
        }
        // While loading, the footer shows the text from index 1 or a default, and an empty entry
        // hides it. Unlike setLoadingDown, this method keeps the recorded Y positions.
        if (loading) {
            // 加载下一页
            String footerText;
            if (loadingMessages == null || loadingMessages.length != 2) {
                footerText = "加载中...";
            } else {
                // 防止空指针异常情况
                footerText = loadingMessages[1] == null ? "" : loadingMessages[1];
            }
            adapter.setFooterText(footerText);
            adapter.setFooterVisible(CommonUtils.hasText(footerText));
        } else {
            // 隐藏
            adapter.setFooterVisible(false);
            // Clearing pagingTriggered means the next release needs a fresh qualifying move before
            // it can start a load.
            pagingTriggered = false;
        }
    }


    /** RecyclerView */
    public RecyclerView recyclerView;


    /** RecyclerView适配器 */
    public BaseItemClickAdapter adapter;

    public RefreshLayoutForRecycleView(Context context) {

        // Delegates to the two-argument constructor, so both constructors read the touch slop.
        this(context, null);
    }

    public RefreshLayoutForRecycleView(Context context, AttributeSet attrs) {

        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        // The scaled system touch slop, which is the distance a drag must exceed before it counts
        // as a paging gesture.
        pagingTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public void onLayout(
            boolean changed,
            int left,
            int top,
            int right,
            int bottom) {

        super.onLayout(changed, left, top, right, bottom);
        // This runs only while no list is known, so the scroll listener is added once for each
        // list found. If no RecyclerView is among the children, every layout searches again.
        if (recyclerView == null) {
            // 设置滚动监听器
            getRecyclerView();
        }
    }

    /**
     * 递归查找子视图中的RecyclerView,并获取对应的适配器
     *
     * @param parent 要查找的父视图
     * @return 是否找到RecyclerView
     */
    public final boolean findRecyclerView(ViewGroup parent) {
        // Searches depth-first in child order. The first RecyclerView found wins, and its own
        // children are not searched. If its adapter is another type, the adapter field keeps its
        // previous value for canLoadUp and canLoadDown to retry.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (child instanceof RecyclerView) {
                recyclerView = (RecyclerView) child;
                RecyclerView.Adapter adt = recyclerView.getAdapter();
                if (adt instanceof BaseItemClickAdapter) {
                    adapter = (BaseItemClickAdapter) adt;
                }
                return true;
            } else if (child instanceof ViewGroup && findRecyclerView((ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 添加滚动监听
     * 逐层遍历中的RecyclerView,并获取对应的适配器
     * 当RecyclerView中的适配器并未配上屏幕尾部视图时，那么加载更多（下拉刷新）功能将会失效
     */
    private void getRecyclerView() {

        findRecyclerView(this);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(
                    new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(
                                RecyclerView recyclerView,
                                int dx,
                                int dy) {

                            super.onScrolled(recyclerView, dx, dy);
                            // Calls the inherited setEnabled rather than the override, so
                            // enabledFlag keeps the caller's choice while pull-to-refresh is
                            // allowed only at the top of the list.
                            RefreshLayoutForRecycleView.super.setEnabled(enabledFlag && canLoadDown());
                        }
                    });
        }
    }


}
