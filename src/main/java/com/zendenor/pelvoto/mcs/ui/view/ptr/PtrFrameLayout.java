package com.zendenor.pelvoto.mcs.ui.view.ptr;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zendenor.pelvoto.mcs.R;

/**
 * Pull-to-refresh frame around one content view. The pull and its spinner are the androidx
 * SwipeRefreshLayout's; the PtrHandler decides when a pull may start and runs the refresh.
 */
public class PtrFrameLayout extends SwipeRefreshLayout {
    private PtrHandler mPtrHandler;
    private boolean mDisableWhenHorizontalMove;
    private boolean mHorizontalMove;
    private float mDownX;
    private float mDownY;
    /**
     * A drag shorter than this many pixels is never classed as sideways.
     */
    private final int mTouchSlop;

    public PtrFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public PtrFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setColorSchemeResources(R.color.app_green, R.color.app_green_tint, R.color.app_green_deep);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a handler the spinner is stopped straight away, so it cannot stay up
                // with nothing to end it.
                if (mPtrHandler != null) {
                    mPtrHandler.onRefreshBegin(PtrFrameLayout.this);
                } else {
                    setRefreshing(false);
                }
            }
        });
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    /**
     * When true, a drag that starts sideways is left to the content (horizontal lists, pagers).
     */
    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    /** Ends the refresh and hides the spinner. */
    public void refreshComplete() {
        setRefreshing(false);
    }

    /** The content view: the child given in the layout (the spinner is added before it). */
    public View getContentView() {
        // Null when the frame has no children.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean canChildScrollUp() {
        if (mPtrHandler != null) {
            // SwipeRefreshLayout starts a pull only when this returns false, so the handler's
            // answer is inverted. The header is always passed as null.
            return !mPtrHandler.checkCanDoRefresh(this, getContentView(), null);
        }
        return super.canChildScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mDisableWhenHorizontalMove) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    // Each new gesture starts undecided.
                    mHorizontalMove = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(ev.getX() - mDownX);
                    float dy = Math.abs(ev.getY() - mDownY);
                    // Once a drag is classed as sideways it stays that way until the next
                    // ACTION_DOWN, even if it turns vertical. Example: with slop 8, dx 20 and dy 5
                    // gives a sideways drag, while dx 20 and dy 30 does not.
                    if (!mHorizontalMove && dx > mTouchSlop && dx > dy) {
                        mHorizontalMove = true;
                    }
                    break;
                default:
                    break;
            }
            if (mHorizontalMove) {
                // Not intercepting leaves the sideways move to the content.
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
