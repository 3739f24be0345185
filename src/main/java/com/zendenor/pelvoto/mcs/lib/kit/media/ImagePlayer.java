/*
 * Loads images into ImageViews through Glide. Each convenience method packs its arguments into an
 * ImagePlayerParam and passes it to displayImage(params), which turns the params into
 * RequestOptions and a RequestBuilder and then picks the target. init must be called first,
 * because the stored Application supplies both the placeholder resources and the Glide request
 * manager. Each call to displayImage(params) builds its request under a lock on the class.
 */
package com.zendenor.pelvoto.mcs.lib.kit.media;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;

public class ImagePlayer {
    private static final String TAG = SimpleLogger.getTag(ImagePlayer.class);
    private static final String LOCAL_PATH_Head = "file://";
    private static ImagePlayer instance;
    private Application context;

    private ImagePlayer() {
    }

    public static ImagePlayer get() {
        if (instance == null) {
            synchronized (ImagePlayer.class) {
                if (instance == null) instance = new ImagePlayer();
            }
        }
        return instance;
    }

    /**
     * Each call replaces the stored Application. It must be set before any display call, or the
     * resource and Glide lookups run on a null context.
     */
    public void init(Application context) {
        this.context = context;
    }

    public void displayLocalImage(String localImagePath, ImageView imageView,
                                  @DrawableRes int holder_rid) {
        if (!localImagePath.startsWith("file:"))
            localImagePath = LOCAL_PATH_Head + localImagePath;
        displayImage(localImagePath, imageView, holder_rid);
    }

    public void displayGifs(String imageUrl, ImageView imageView, @DrawableRes int holder_rid,
                            boolean isGif) {
    }

    public void displayImage(String imageUrl, ImageView imageView, @DrawableRes int holder_rid) {
        displayImage(imageUrl, imageView, holder_rid, 0);
    }

    /**
     * A failed_rid of 0 means no error drawable, since displayImage only applies values above 0.
     */
    public void displayImage(String imageUrl, ImageView imageView, @DrawableRes int holder_rid,
                             @DrawableRes int failed_rid) {
        displayImage(imageUrl, imageView, holder_rid, failed_rid, null, null);
    }

    public void displayImage(String imageUrl, ImageView imageView, @DrawableRes int holder_rid,
                             @DrawableRes int failed_rid, RequestListener loadedListener,
                             DrawableImageViewTarget target) {
        ImagePlayerParam params = new ImagePlayerParam();
        params.setUrl(imageUrl);
        params.setImageView(imageView);
        params.setHolder_rid(holder_rid);
        params.setFailed_rid(failed_rid);
        params.setRequestListener(loadedListener);
        params.setViewTarget(target);
        displayImage(params);
    }

    public void displayImageCircle(String imageUrl, ImageView imageView,
                                   @DrawableRes int holder_rid) {
        ImagePlayerParam params = new ImagePlayerParam();
        params.setUrl(imageUrl);
        params.setImageView(imageView);
        params.setHolder_rid(holder_rid);
        params.setCircle(true);
        displayImage(params);
    }

    public void displayImageRoundCorner(String imageUrl, ImageView imageView,
                                        @DrawableRes int holder_rid, int corner) {
        ImagePlayerParam params = new ImagePlayerParam();
        params.setUrl(imageUrl);
        params.setImageView(imageView);
        params.setHolder_rid(holder_rid);
        params.setRoundCorner(corner);
        displayImage(params);
    }

    public void displayImage(ImagePlayerParam params) {
        synchronized (ImagePlayer.class) {
            RequestOptions mRequestOptions = new RequestOptions();
            if (params.getHolder_rid() > 0) {
                Drawable holderDrawable = context.getResources().getDrawable(params.getHolder_rid());
                // A nine-patch placeholder is set as the view's background instead of as a Glide
                // placeholder, so it stretches to the view. The target built further down clears
                // that background once an image arrives.
                if (holderDrawable instanceof NinePatchDrawable) {
                    // 如果图片需要拉伸处理取消掉请求的holder
                    params.getImageView().setBackground(holderDrawable);
                } else {
                    mRequestOptions = mRequestOptions.placeholder(params.getHolder_rid());
                }
            }
            if (params.getFailed_rid() > 0) {
                mRequestOptions = mRequestOptions.error(params.getFailed_rid());
            }
            // The size override applies only when both sides are positive; otherwise Glide sizes
            // the image to the target.
            if (params.getWidth() > 0 && params.getHeight() > 0) {
                mRequestOptions = mRequestOptions.override(params.getWidth(), params.getHeight());
            }
            if (!params.isCacheInMemory()) {
                mRequestOptions = mRequestOptions.skipMemoryCache(true);
            }
            RequestOptions option;
            // DATA keeps the fetched source data on disk, and NONE writes nothing. With default
            // params this is NONE.
            if (params.isCacheInDisk()) {
                option = mRequestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
            } else {
                option = mRequestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            }

            RequestBuilder<Drawable> requestBuilder =
                    Glide.with(context).load(params.getUrl());
            if (params.getRequestListener() != null) {
                requestBuilder = requestBuilder.listener(params.getRequestListener());
            }
            // Circle crop wins over rounded corners when both are set.
            if (params.isCircle()) {
                requestBuilder = requestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop()));
            } else if (params.getRoundCorner() > 0) {
                requestBuilder = requestBuilder
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(params.getRoundCorner())));
            }
            if (params.getTimeoutSec() > 0) {
                // timeoutSec is in seconds and Glide takes milliseconds, so the default 10 becomes
                // 10000.
                requestBuilder = requestBuilder.timeout(params.getTimeoutSec() * 1000);
            }
            // A caller-supplied target replaces the ImageView as the destination, and in that case
            // no background clearing happens.
            if (params.getViewTarget() != null) {
                requestBuilder.apply(option).into(params.getViewTarget());
            } else {
                if (params.getHolder_rid() > 0) {
                    // This target is used whenever a placeholder id above 0 was given and no
                    // target was supplied. A nine-patch background set above is removed as soon as
                    // a non-null drawable is loaded, so only the image stays visible.
                    requestBuilder.apply(option).into(new DrawableImageViewTarget(params.getImageView()) {
                        @Override
                        protected void setResource(@Nullable Drawable resource) {
                            if (resource != null) {
                                view.setBackground(null);
                            }
                            super.setResource(resource);
                        }
                    });
                } else {
                    requestBuilder.apply(option).into(params.getImageView());
                }
            }
        }
    }

    /**
     * Loads a drawable resource with Glide's defaults; none of the placeholder, cache or shape
     * handling applies.
     */
    public void displayRes(@DrawableRes int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

}
