/*
 * Wraps the single image to upload for an avatar update. The private constructor leaves
 * createByUpdateUserAvatar as the only way to build it.
 */
package com.zendenor.pelvoto.mcs.lib.facade.params;

import com.zendenor.pelvoto.mcs.lib.kit.media.bean.Image;

public class UploadParam {

    private Image mUploadImage;

    private UploadParam() {}

    public static UploadParam createByUpdateUserAvatar(Image uploadImage) {
        UploadParam param = new UploadParam();
        param.mUploadImage = uploadImage;
        return param;
    }

    public Image getUploadImage() {
        return mUploadImage;
    }
}
