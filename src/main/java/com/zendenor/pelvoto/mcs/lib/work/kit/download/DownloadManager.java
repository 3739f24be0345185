/*
 * Runs downloads through Aria one at a time in first-in, first-out order, keyed by URL. The public
 * download adds entries to a shared list, and the private download starts the list head only while
 * mDownloading is false. Aria's callbacks bind the task, report progress, and on completion or
 * failure notify, drop the entry, clear the flag and start the new head. init must run first,
 * because it creates the list and registers the manager with Aria.
 */
package com.zendenor.pelvoto.mcs.lib.work.kit.download;

import android.content.Context;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.lib.work.kit.upload.UploadManager;

import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadManager {

    public static final String TAG = SimpleLogger.getTag(UploadManager.class);
    private volatile boolean mDownloading;
    private static DownloadManager instance;
    private Context mContext;
    private CopyOnWriteArrayList<DownloadItemInfo> mDownloadItemList;

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first call takes effect, and later contexts are ignored. Registering this with Aria
     * is what routes task callbacks to the annotated methods below.
     */
    public DownloadManager init(Context context) {
        if (mContext == null) {
            mContext = context;
            mDownloadItemList = new CopyOnWriteArrayList<>();
            Aria.init(mContext);
            Aria.download(this).register();
        }
        return this;
    }

    public synchronized void download(String url, String localPath, DownloadListener listener) {
        // A URL that is already queued or running is ignored silently, and its listener is not
        // called.
        if (findDownloadItem(url) != null) {
            return;
        }
        if (checkUrl(url)) {
            download(new DownloadItemInfo(url, localPath, listener));
        } else if (listener != null) {
            // A rejected URL produces an immediate failure snapshot at percent 0; with a null
            // listener nothing happens.
            listener.onDownloadEvent(DownloadListener.Event.ON_DOWNLOAD_FAILED, createReturnInfo(url, localPath, 0));
        }
    }


    public synchronized void cancel(String url) {
        DownloadItemInfo info = findDownloadItem(url);
        if (info == null || info.getTask() == null) {
            return;
        }
        info.getTask().stop();
        info.getTask().cancel();
        mDownloadItemList.remove(info);
        //处理正在下载的任务就是其中一个被取消，只能取消当前情况，第二个不能取消没开始的
        mDownloading = false;
        if (mDownloadItemList.size() > 0) {
            download(mDownloadItemList.get(0));
        }
    }


    private synchronized void download(DownloadItemInfo info) {

        // The contains check lets an entry already in the list be restarted from the head without
        // being added twice.
        if (!mDownloadItemList.contains(info)) mDownloadItemList.add(info);
        // only one download runs at a time; queued items start when it ends
        if (mDownloading) return;
        mDownloading = true;
        if(info.getListener()!=null){
            info.getListener().onDownloadEvent(DownloadListener.Event.ON_DOWNLOAD_BEGIN, createReturnInfo(info.getUrl(),info.getLocalPath(),0));
        }
        // The callbacks match task.getKey() against this URL to find the entry.
        Aria.download(this).load(info.getUrl()).setFilePath(info.getLocalPath()).start();

    }

    @Download.onTaskStart
    public void taskStart(DownloadTask task) {
        // Binding the task here is what makes cancel work for this URL; a key with no matching
        // item is ignored.
        DownloadItemInfo info = findDownloadItem(task.getKey());
        if (info == null) {
            return;
        }
        info.setTask(task);
    }

    @Download.onTaskRunning
    void running(DownloadTask task) {
        for (DownloadItemInfo info : mDownloadItemList) {
            if (!task.getKey().equals(info.getUrl())) {
                continue;
            }
            if (info.getListener() != null)
                info.getListener().onDownloadEvent(DownloadListener.Event.ON_DOWNLOAD_ING, createReturnInfo(info.getUrl(), info.getLocalPath(), task.getPercent()));
            break;
        }
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        //是否在列表中
        DownloadItemInfo info = findDownloadItem(task.getKey());
        if (info != null) {
            if (info.getListener() != null)
                info.getListener().onDownloadEvent(DownloadListener.Event.ON_DOWNLOAD_FINISH, createReturnInfo(info.getUrl(), info.getLocalPath(), task.getPercent()));
            // Removing the finished entry first makes get(0) the next queued item, so the queue
            // advances in insertion order; with A and B queued, completing A starts B.
            mDownloadItemList.remove(info);
        }
        // Cleared even when no entry matched, so an unknown task still frees the single running
        // slot.
        mDownloading = false;

        if (mDownloadItemList.size() > 0) {
            download(mDownloadItemList.get(0));
        }
    }

    @Download.onTaskFail
    void taskFailed(DownloadTask task) {
        DownloadItemInfo info = findDownloadItem(task.getKey());
        if (info != null) {
            if (info.getListener() != null)
                info.getListener().onDownloadEvent(DownloadListener.Event.ON_DOWNLOAD_FAILED, createReturnInfo(info.getUrl(), info.getLocalPath(), task.getPercent()));
            // Failure is handled like completion: the item is dropped rather than retried, and the
            // next head starts.
            mDownloadItemList.remove(info);
        }
        mDownloading = false;
        if (mDownloadItemList.size() > 0) {
            download(mDownloadItemList.get(0));
        }
    }

    private DownloadItemInfo findDownloadItem(String url) {
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        for (DownloadItemInfo info : mDownloadItemList) {
            if (url.equals(info.getUrl())) {
                return info;
            }
        }
        return null;

    }

    /**
     * Snapshots have no listener or task, so listeners cannot alter the queued entry through them.
     */
    private DownloadItemInfo createReturnInfo(String url, String localPath, float percent) {
        return new DownloadItemInfo(url, localPath, percent);
    }

    private boolean checkUrl(String url) {

        if (StringUtil.isEmpty(url)) {
            return false;
        }

        if (!(url.startsWith("http") || url.startsWith("ftp"))) {
            return false;
        }

        return url.indexOf("://") != -1;
    }

}
