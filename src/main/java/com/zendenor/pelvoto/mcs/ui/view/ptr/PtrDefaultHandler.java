package com.zendenor.pelvoto.mcs.ui.view.ptr;

import android.view.View;

/**
 * A PtrHandler that allows the pull only while the content cannot scroll further up.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        // A false canScrollVertically(-1) means the content is at its top. Null content never
        // allows a pull.
        return content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
