/*
 * Builds and starts one image pick. The chained setters collect settings that go to
 * PickImageActivity as intent extras. The callback cannot travel in an intent, so it is parked in
 * the static sCallback. start must be called last, and calling it again before the activity
 * returns replaces the parked callback.
 */
package com.zendenor.pelvoto.mcs.ui.kit.imagepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * 图片选择入口：ImagePicker.with(activity).setCallback(cb).setTotalCount(n, tip).start()
 * 打开 PickImageActivity 从系统相册选图，结果回调给 callback
 */
public class ImagePicker {
    /** 当前一次选图的回调，PickImageActivity 结束时取走 */
    static ImagePickerCallback sCallback;

    private final Activity mActivity;
    private ImagePickerCallback mCallback;
    private int mTotalCount = 1;
    private String mTip;

    private ImagePicker(Activity activity) {
        mActivity = activity;
    }

    public static ImagePicker with(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker setCallback(ImagePickerCallback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * @param totalCount 最多可选的张数
     * @param tip        超出张数时的提示，空则不提示
     */
    public ImagePicker setTotalCount(int totalCount, String tip) {
        // Counts below 1 become 1; for example 0 or -3 give a single-image pick.
        mTotalCount = Math.max(1, totalCount);
        mTip = tip;
        return this;
    }

    public void start() {
        sCallback = mCallback;
        mActivity.startActivity(new Intent(mActivity, PickImageActivity.class)
                .putExtra(PickImageActivity.KEY_TOTAL_COUNT, mTotalCount)
                .putExtra(PickImageActivity.KEY_TIP, mTip));
    }
}
