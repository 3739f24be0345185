/*
 * Loads an image from a local path or network URL through ImagePlayer and, once it arrives,
 * resizes a chosen root view so it keeps the image's aspect ratio at this view's measured width.
 * The custom DrawableImageViewTarget does the resizing before handing the drawable to the normal
 * target logic. The root view is held in a field that each non-empty display call replaces.
 */
package com.zendenor.pelvoto.mcs.ui.kit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.ui.view.round.RoundedImageView;

/**
 * 功能: 图片自动适应宽度
 */
public class AutoAdaptionImageView extends RoundedImageView {
    /**
     * View whose layout params are resized when a load completes; either the root passed to
     * display or this view itself.
     */
    private View mImageViewRoot;

    public AutoAdaptionImageView(Context context) {
        this(context, null);
    }

    public AutoAdaptionImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoAdaptionImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Uses the app's big default image as the placeholder.
     */
    public void display(String url, @Nullable View imageViewRoot) {
        display(url, R.drawable.default_image_big, imageViewRoot);
    }

    /**
     * 显示指定来源的图片
     *
     * @param url            图片的来源, 可以本地路径, 也可以网络url地址
     * @param imageViewRoot  当网络图片加载完后,会通过其宽度用以调整本控件, 如果此参数不传, 则直接通过此控件调整
     */
    public void display(String url, @DrawableRes final int placeHolderResId, @Nullable View imageViewRoot) {
        // An empty URL clears the image and returns before the root is updated, so the root from
        // an earlier call stays in the field.
        if (StringUtil.isEmpty(url)) {
            setImageDrawable(null);
            return;
        }
        if (imageViewRoot == null) mImageViewRoot = this;
        else mImageViewRoot = imageViewRoot;
        ImagePlayer.get().displayImage(
                url,
                this,
                placeHolderResId,
                0,
                null,
                new DrawableImageViewTarget(this) {
                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        // Resizing needs a laid-out width and a drawable with positive intrinsic
                        // sizes. For example, width 600 and a 400x300 drawable give height 600 *
                        // (300/400) = 450.
                        int width = getMeasuredWidth();
                        if (resource != null && width > 0 && mImageViewRoot != null
                                && resource.getIntrinsicWidth() > 0 && resource.getIntrinsicHeight() > 0) {
                            ViewGroup.LayoutParams params = mImageViewRoot.getLayoutParams();
                            params.width = width;
                            params.height = (int)(width * ((float)resource.getIntrinsicHeight() / (float)resource.getIntrinsicWidth()));
                            mImageViewRoot.setLayoutParams(params);
                            // The background is cleared only when the root was resized.
                            setBackground(null);
                        }
                        // The drawable is applied only after the root's layout params are updated.
                        super.setResource(resource); //最后处理super的
                    }
                }
        );
    }
}
