/*
 * Receives a finished pick. PickImageActivity reports PICK_TYPE_LIST, a null bitmap, and the
 * list's first entry as image.
 */
package com.zendenor.pelvoto.mcs.ui.kit.imagepicker;

import android.graphics.Bitmap;

import com.zendenor.pelvoto.mcs.lib.kit.media.bean.Image;

import java.util.List;

/**
 * 选图结果：pickType 1 为多选列表(imageList)，2 为单张(image)
 */
public interface ImagePickerCallback {
    int PICK_TYPE_LIST = 1;
    int PICK_TYPE_SINGLE = 2;

    void onImgPickFinish(int pickType, Bitmap bitmap, Image image, List<Image> imageList);
}
