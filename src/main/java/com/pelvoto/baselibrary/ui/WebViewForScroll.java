/*
 * Makes a WebView measure to the full height of its content, so that an enclosing scrolling
 * container does the scrolling instead of the WebView.
 */
package com.pelvoto.baselibrary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 在滚动容器中展开全部内容高度的WebView
 */
public class WebViewForScroll extends WebView {

    public WebViewForScroll(Context context) {

        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The parent's height limit is replaced by a large AT_MOST size. The value is shifted
        // right by two so that it fits in the size bits a MeasureSpec keeps beside its mode bits.
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                        Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public WebViewForScroll(
            Context context,
            AttributeSet attrs) {

        super(context, attrs);
    }

    public WebViewForScroll(
            Context context,
            AttributeSet attrs,
            int defStyle) {

        super(context, attrs, defStyle);
    }
}
