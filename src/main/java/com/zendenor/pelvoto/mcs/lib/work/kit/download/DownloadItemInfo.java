/*
 * Holds one download's URL, target path, listener and Aria task for DownloadManager's queue, and
 * also serves as the snapshot handed to listeners. Queue entries come from the listener
 * constructor; snapshots come from the percent constructor and carry no listener or task.
 */
package com.zendenor.pelvoto.mcs.lib.work.kit.download;

import com.arialyy.aria.core.download.DownloadTask;

public class DownloadItemInfo {

    private String mUrl;
    private String mLocalPath;
    private DownloadListener mListener;
    /**
     * Null until Aria reports the task started; DownloadManager.cancel skips items whose task is
     * still null.
     */
    private DownloadTask mTask;
    private boolean mFinish;
    private float mSpeed, mPercent;

    public DownloadItemInfo(String url, String localPath, DownloadListener listener) {
        this.mListener = listener;
        this.mUrl = url;
        this.mLocalPath = localPath;
    }

    /**
     * Builds a listener-less snapshot; speed and finish stay at their defaults of 0 and false.
     */
    public DownloadItemInfo(String url, String localPath, float percent) {
        this.mUrl = url;
        this.mLocalPath = localPath;
        this.mPercent = percent;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public void setLocalPath(String localPath) {
        this.mLocalPath = localPath;
    }

    public boolean isFinish() {
        return mFinish;
    }

    public void setFinish(boolean finish) {
        this.mFinish = finish;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float speed) {
        this.mSpeed = speed;
    }

    public float getPercent() {
        return mPercent;
    }

    public void setPercent(float percent) {
        this.mPercent = percent;
    }

    public DownloadTask getTask() {
        return mTask;
    }

    public void setTask(DownloadTask task) {
        this.mTask = task;
    }

    public DownloadListener getListener() {
        return mListener;
    }

    public void setListener(DownloadListener listener) {
        this.mListener = listener;
    }
}
