/*
 * Hands a LoadMediaRuner to the shared SDKThreadPool, so the MediaStore scan runs off the calling
 * thread and the callback arrives on a pool thread. SDKThreadPool.init must have run first.
 */
package com.zendenor.pelvoto.mcs.lib.kit.media;

import android.content.Context;

import com.zendenor.pelvoto.mcs.lib.kit.SDKThreadPool;
import com.zendenor.pelvoto.mcs.lib.kit.media.bean.Image;
import com.zendenor.pelvoto.mcs.lib.kit.media.bean.MediaObject;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;

public class MediaEngin {
    private static final String TAG = SimpleLogger.getTag(MediaEngin.class);

    public void asyncLoadNearMedia(Context context, MediaObject.DataType dataType, int totalCount,
                                   MediaManager.LoadMediaDataCallback<Image> callback) {
        SDKThreadPool.getInstance()
                .execute(new LoadMediaRuner(context, dataType, totalCount, callback));
    }
}
