/*
 * Gives a view an outline that covers its full bounds and has 8 dp corners.
 */
package app.home.listener;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 圆角轮廓（8dp），用于轮播图等控件的圆角裁剪；需配合 setClipToOutline(true)
 */
public class BannerOutlineProvider extends ViewOutlineProvider {

    /**
     * 使用方（页面或适配器），圆角只依赖控件自身，这里不使用
     */
    public final Object owner;

    public BannerOutlineProvider(Object owner) {
        this.owner = owner;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // At density 2.75 the radius is 22 px; it is read from the view's own resources on every
        // call.
        float radius = 8 * view.getResources().getDisplayMetrics().density;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
