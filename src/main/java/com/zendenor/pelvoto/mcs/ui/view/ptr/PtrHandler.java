package com.zendenor.pelvoto.mcs.ui.view.ptr;

import android.view.View;

/**
 * Decides whether the frame may start a pull and is told when a refresh begins.
 */
public interface PtrHandler {

    /**
     * @return true when the content is at its top, so a pull starts a refresh
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /**
     * Called when a pull starts a refresh. The spinner stays until frame.refreshComplete() is
     * called.
     */
    void onRefreshBegin(PtrFrameLayout frame);
}
