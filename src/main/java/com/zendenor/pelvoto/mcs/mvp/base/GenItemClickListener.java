/*
 * Callback reporting a clicked item's view, data, position and optional extras.
 */
package com.zendenor.pelvoto.mcs.mvp.base;

import android.view.View;

public interface GenItemClickListener<T> {
    void onItemClick(View view, T data, int position, Object... obj);
}
