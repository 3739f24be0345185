/*
 * Downloads an APK over HttpURLConnection, checks its size and starts the system installer,
 * reporting progress and errors to one UpdateInter listener. getInstance keeps a single instance
 * and points a static MyHandler at the calling Activity. executeDown starts a downApkTask: its
 * background step streams the file and posts progress messages to that handler, and its completion
 * calls installApk. installApk compares the file's length with the server-reported apksize before
 * sending the install intent. The listener, handler, task, size and cancel flag are static and
 * shared by every caller.
 */
package com.zendenor.pelvoto.mcs.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.FileProvider;

import com.zendenor.pelvoto.mcs.lib.util.NetUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.BaseApplication;
import com.zendenor.pelvoto.mcs.main.core.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 此类是用于App更新的阶段异常捕获，所有消息都通过UpdateInter发送出去
 *
 */

public class UpdateVersionUtils {

    /**
     * executeDown replaces this when given a non-empty path. The deletions, the download and both
     * installApk methods all read this field.
     */
    private String downPath = AppConstants.apkLocation + "MCS.apk";
    /**
     * While true, executeDown does nothing. It is cleared in onPostExecute, in colseTask, and when
     * onPreExecute finds no network.
     */
    private boolean mDownloadingFlag; //标识是否已经在下载
    private String fileUrl;
    private static final int DOWNLOAD = 1001;
    private static final int DOWNLOAD_FINISH = 1002;
    public static boolean cancelUpdate = false;
    public static downApkTask downloadTask;
    /**
     * Set from getContentLength, which gives -1 when the server sends no length. installApk treats
     * any value of zero or less as a file error.
     */
    public static long apksize;
    private static MyHandler handler;

    private UpdateVersionUtils() {
    }

    private static volatile UpdateVersionUtils updateVersionUtils = null;

    /**
     * Double-checked locking on the volatile field creates the instance once. After that, the
     * handler is rebuilt whenever a different Activity is passed, so progress goes to the latest
     * caller. Handler() binds to the calling thread's Looper, so calling this on the main thread
     * makes the callbacks run there.
     */
    public static UpdateVersionUtils getInstance(Activity activity) {

        if (updateVersionUtils == null) {
            synchronized (UpdateVersionUtils.class) {
                if (updateVersionUtils == null) {
                    updateVersionUtils = new UpdateVersionUtils();
                    handler = new MyHandler(activity);
                }

            }
        }

        try {
            if (handler != null) {
                if (handler.mWeakReference.get() == activity) {

                } else {
                    handler = new MyHandler(activity);
                }
            } else {
                handler = new MyHandler(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return updateVersionUtils;
    }

    //开始下载APK
    public void executeDown(String fileUrl, String downPath) {
        // The flag is set before the task starts, so a second call made while downloading is
        // ignored. The task reads this.fileUrl and not its execute argument.
        if (StringUtil.isEmpty(fileUrl)) {
            return;
        }
        if (mDownloadingFlag) {
            return;
        } else {
            mDownloadingFlag = true;
        }
        this.fileUrl = fileUrl;
        if (!StringUtil.isEmpty(downPath)) {
            this.downPath = downPath;
        }
        downloadTask = new downApkTask();
        downloadTask.execute("");//执行异步下载操作

    }

    // 安装APK
    public void installApk() {
        // Installs only when apksize is positive and the file holds exactly that many bytes.
        // Otherwise, or on any exception, fileError is reported. For example, if the server
        // reports 5,000,000 bytes and the file has 4,999,000, fileError is reported. A missing
        // file is created empty by getFileSize, so its size of 0 fails the comparison.
        if (apksize <= 0) {
            isFileError();
            return;
        }

        File file = new File(downPath);
        long mfileSize;
        try {
            mfileSize = getFileSize(file);
            if (!file.exists() || apksize != mfileSize) {
                isFileError();
            } else {
                installApk(downPath);
            }
        } catch (Exception e) {
            isFileError();
        }
    }

    public class downApkTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background work. With no connection, it reports
            // the error, cancels the task and clears the flag so a later executeDown can retry.
            if (!NetUtil.isConnected()) {
                isDownLoadError("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
                cancel(true);
                mDownloadingFlag = false;
            } else {
                //在下载前删除原文件
                File file = new File(downPath);
                if (file.exists()) {
                    file.delete();
                }
            }

        }

        @Override
        protected String doInBackground(String... params) {
            //在下载前删除原文件
            File file = new File(downPath);
            if (file.exists()) {
                file.delete();
            }
            return downloadApk();
        }

        @Override
        protected void onPostExecute(String b) {
            // Runs on the main thread regardless of the returned status. The size check in
            // installApk decides between installing and reporting fileError.
            mDownloadingFlag = false;
            installApk();
        }
    }

    /**
     * 安装APK文件
     */
    private void installApk(String downPath) {
        try {
            File file = new File(downPath);
            if (!file.exists()) {
                return;
            }
            // NEW_TASK is needed because the intent is started from the application context. From
            // API 24, file Uris shared with other apps throw FileUriExposedException. So a
            // FileProvider Uri with the authority "<package>.provider" and a read grant is used
            // instead. A missing file returns silently, and any exception reports installError.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //判断是否是AndroidN以及更高的版本
            if (Build.VERSION.SDK_INT >= 24) {
                Uri apkUri = FileProvider.getUriForFile(BaseApplication.getInstance(), BaseApplication.getInstance().getPackageName() + ".provider", file);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            BaseApplication.getInstance().startActivity(i);
        } catch (Exception e) {
            isInstallError();
        }

    }

    /**
     * 下载apk,保存到路径
     */
    private String downloadApk() {
        // Runs on the background thread. If external storage is not mounted, it returns "false"
        // without any callback. Any exception reports a download error and also returns "false".
        String downLoadStatus = "false";

        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                URL url = new URL(fileUrl);
                HttpURLConnection connection = (HttpURLConnection) url
                        .openConnection();
                connection.connect();

                int length = connection.getContentLength();
                apksize = length;
                InputStream is = connection.getInputStream();

                File file = new File(AppConstants.apkLocation);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File ApkFile = new File(downPath);

                FileOutputStream fos = new FileOutputStream(ApkFile);
                byte[] buff = new byte[1024];

                int numRead;
                int loadCount = 0;

                // 每读一次都发送进度，读到末尾时发送下载完成
                do {
                    numRead = is.read(buff);
                    loadCount += numRead;
                    // The float cast avoids integer division. For example, 500,000 of 2,000,000
                    // bytes gives 0.25 × 100 = 25. When read returns -1 at end of stream,
                    // DOWNLOAD_FINISH is posted and the loop breaks before writing anything more.
                    int progress = (int) (((float) loadCount / length) * 100);
                    handler.sendMessage(Message.obtain(handler, DOWNLOAD, progress));

                    if (numRead <= 0) {
                        handler.sendEmptyMessage(DOWNLOAD_FINISH);
                        break;
                    }
                    fos.write(buff, 0, numRead);
                } while (!cancelUpdate);
                fos.close();
                is.close();
                downLoadStatus = "true";
                connection.disconnect();
            }
        } catch (Exception e) {
            isDownLoadError("\u4e0b\u8f7d\u5931\u8d25!");
        }

        return downLoadStatus;
    }

    /**
     * Holds the Activity weakly so a running download does not keep it alive. Messages are dropped
     * once the Activity is collected. DOWNLOAD carries a boxed percent in obj, and DOWNLOAD_FINISH
     * always reports 100.
     */
    static class MyHandler extends Handler {

        WeakReference<Activity> mWeakReference;


        public MyHandler(Activity activity) {
            mWeakReference = new WeakReference<Activity>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            Activity activity = mWeakReference.get();

            if (activity != null) {
                switch (msg.what) {
                    case DOWNLOAD:
                        // 更新进度条
                        int progress = (int) msg.obj;

                        if (updateInter != null)
                            updateInter.setProgress(progress);
                        break;
                    case DOWNLOAD_FINISH:
                        // 下载完成
                        if (updateInter != null)
                            updateInter.setProgress(100);
                        break;
                    default:
                        break;
                }
            }


        }


    }

    /**
     * 关闭下载任务
     */
    public void colseTask() {
        // Cancels a running task if there is one and clears the flag so executeDown can start
        // again.
        if (downloadTask != null && !downloadTask.isCancelled()) {
            downloadTask.cancel(true);
        }
        mDownloadingFlag = false;
    }

    /**
     * Uses available() on a new stream as the size. A missing file is created empty and reported
     * as 0.
     */
    public static long getFileSize(File mFile) throws Exception {

        long mSize = 0;
        if (mFile.exists()) {
            FileInputStream fis = new FileInputStream(mFile);
            mSize = fis.available();
            fis = null;
        } else {
            mFile.createNewFile();
        }

        return mSize;
    }

    //发布实现接口
    private static UpdateInter updateInter;

    //实现App更新过程的异常抛出
    public interface UpdateInter {
        //设置安装APK的文件大小错误
        void fileError();

        //设置安装错误
        void installError();

        //设置下载错误
        void downloadError(String exception);

        //设置下载进度
        void setProgress(int percent);
    }

    /**
     * 设置进度条更新接口
     */
    public void setUpdateProgressListener(UpdateInter listener) {
        // A single static listener is shared by all callers and replaced on each call. If it is
        // null, every callback is skipped.
        updateInter = listener;

    }

    // 安装文件错误
    public void isFileError() {
        if (updateInter != null) {
            updateInter.fileError();
        }
    }

    // 安装错误
    public void isInstallError() {
        if (updateInter != null) {
            updateInter.installError();
        }
    }

    // 下载出错
    public void isDownLoadError(String exception) {
        if (updateInter != null) {
            updateInter.downloadError(exception);
        }
    }


}
