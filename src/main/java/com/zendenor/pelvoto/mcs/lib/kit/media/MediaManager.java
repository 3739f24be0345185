/*
 * Singleton entry point for loading recent device images or videos. init stores the Application
 * and creates the MediaEngin once. The two load methods then pass that context, a data type, the
 * caller's limit and the callback to the engine.
 */
package com.zendenor.pelvoto.mcs.lib.kit.media;

import android.app.Application;

import com.zendenor.pelvoto.mcs.lib.kit.media.bean.Image;
import com.zendenor.pelvoto.mcs.lib.kit.media.bean.MediaObject;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;

import java.util.List;

public class MediaManager {
    private static final String TAG = SimpleLogger.getTag(MediaManager.class);
    private static MediaManager instance;
    private Application context;
    private MediaEngin engin;

    private MediaManager() {
    }

    public static MediaManager getInstance() {
        if (instance == null) {
            synchronized (MediaManager.class) {
                if (instance == null) {
                    instance = new MediaManager();
                }
            }
        }
        return instance;
    }

    public void init(Application context) {
        // Only the first call takes effect. Loading before init fails on the null engine.
        if (this.context != null) return;
        this.context = context;
        engin = new MediaEngin();
    }


    /**
     * 加载最近图片
     *
     * @param total
     * @param callback
     */
    public void loadNearImage(int total, LoadMediaDataCallback<Image> callback) {
        engin.asyncLoadNearMedia(context, MediaObject.DataType.IMAGE, total, callback);
    }

    /**
     * 加载最近视频
     *
     * @param total
     * @param callback
     */
    public void loadNearVideo(int total, LoadMediaDataCallback<Image> callback) {
        engin.asyncLoadNearMedia(context, MediaObject.DataType.VIDEO, total, callback);
    }


    /**
     * 加载系统媒体数据完成回调接口
     *
     * @param <T>
     */
    public interface LoadMediaDataCallback<T extends MediaObject> {
        /**
         * Called once per load on a pool thread, with an empty list when the permission check, the
         * data type or the query fails.
         */
        void loadMediaFinish(List<T> dataList);
    }
}
