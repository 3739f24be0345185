/*
 * A SwipeRefreshLayout whose refresh spinner uses the app's green colour resources, whichever
 * constructor builds it.
 */
package com.zendenor.pelvoto.mcs.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.zendenor.pelvoto.mcs.R;

public class AppRefreshLayout extends SwipeRefreshLayout {
    public AppRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public AppRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The spinner cycles through these three colours in the order given while refreshing.
        setColorSchemeResources(R.color.app_green, R.color.app_green_tint, R.color.app_green_deep);
    }
}
