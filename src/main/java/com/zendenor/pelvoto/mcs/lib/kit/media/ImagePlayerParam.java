/*
 * Mutable holder for one image request, read by ImagePlayer.displayImage. Numeric fields left at 0
 * count as unset, because displayImage applies them only when they are above 0. The defaults are
 * memory caching on, disk caching off and a 10-second timeout.
 */
package com.zendenor.pelvoto.mcs.lib.kit.media;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

public class ImagePlayerParam {
    private String url;
    private ImageView imageView;
    /**
     * When set, Glide loads into this target instead of imageView.
     */
    private DrawableImageViewTarget viewTarget;
    /**
     * A nine-patch drawable here becomes the view background rather than a placeholder.
     */
    private int holder_rid;
    private int failed_rid;
    /**
     * Used only together with height; both must be above 0 to override the load size.
     */
    private int width;
    private int height;
    private boolean cacheInMemory = true;
    /**
     * When false, displayImage uses DiskCacheStrategy.NONE; true switches to DATA.
     */
    private boolean cacheInDisk = false;
    /**
     * Attached to the request as Glide's listener only when non-null.
     */
    private RequestListener requestListener;
    /**
     * Takes precedence over roundCorner when both are set.
     */
    private boolean circle;
    /**
     * Values of 0 or less leave the corners square.
     */
    private int roundCorner;
    private boolean isGif;
    private boolean asBitmap;
    /**
     * Given in seconds. displayImage multiplies it by 1000, and a value of 0 or less leaves
     * Glide's own timeout in place.
     */
    private int timeoutSec = 10;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public int getHolder_rid() {
        return holder_rid;
    }

    public void setHolder_rid(int holder_rid) {
        this.holder_rid = holder_rid;
    }

    public int getFailed_rid() {
        return failed_rid;
    }

    public void setFailed_rid(int failed_rid) {
        this.failed_rid = failed_rid;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isCacheInMemory() {
        return cacheInMemory;
    }

    public void setCacheInMemory(boolean cacheInMemory) {
        this.cacheInMemory = cacheInMemory;
    }

    public boolean isCacheInDisk() {
        return cacheInDisk;
    }

    public void setCacheInDisk(boolean cacheInDisk) {
        this.cacheInDisk = cacheInDisk;
    }

    public RequestListener getRequestListener() {
        return requestListener;
    }

    public void setRequestListener(RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public boolean isCircle() {
        return circle;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public int getRoundCorner() {
        return roundCorner;
    }

    /**
     * 设置圆角图片
     *
     * @param roundCorner 圆角半径
     */
    public void setRoundCorner(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    public boolean isGif() {
        return isGif;
    }

    public void setGif(boolean gif) {
        isGif = gif;
    }

    public boolean isAsBitmap() {
        return asBitmap;
    }

    public void setAsBitmap(boolean asBitmap) {
        this.asBitmap = asBitmap;
    }

    public int getTimeoutSec() {
        return timeoutSec;
    }

    public void setTimeoutSec(int timeoutSec) {
        this.timeoutSec = timeoutSec;
    }

    public DrawableImageViewTarget getViewTarget() {
        return viewTarget;
    }

    public void setViewTarget(DrawableImageViewTarget viewTarget) {
        this.viewTarget = viewTarget;
    }
}
