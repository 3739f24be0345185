/*
 * Adapts FileDownloader's listener events to a progress bar, a dialog and a ProgressCallback.
 * Progress events set the bar as a percentage and forward the raw byte counts and speed.
 * Completion dismisses the dialog and hands on the saved file path. An error dismisses the dialog
 * and shows the message given at construction as a toast. Pending, paused and warn events are
 * ignored.
 */
package app.net2;

import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import app.net.CommonUtils;

public final class DownloadProgressHandler extends FileDownloadListener {
    public final ProgressBar progressBar;
    public final ProgressCallback listener;
    public final AlertDialog dialog;
    public final String message;

    public DownloadProgressHandler(ProgressBar progressBar, ProgressCallback listener, AlertDialog dialog, String message) {
        this.progressBar = progressBar;
        this.listener = listener;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        if (totalBytes > 0) {
            // Multiplying in long keeps large files from overflowing int: 30,000,000 of 60,000,000
            // bytes gives 3,000,000,000 / 60,000,000 = 50.
            progressBar.setProgress((int) (soFarBytes * 100L / totalBytes));
        }
        // Forwarded even when the total is zero or unknown and the bar was left unchanged.
        listener.onProgress(soFarBytes, totalBytes, task.getSpeed());
    }

    /**
     * The callback's one hook that takes text gets the downloaded file's path; HomeFragment
     * installs the update from it.
     */
    @Override
    protected void completed(BaseDownloadTask task) {
        dialog.dismiss();
        listener.onError(task.getTargetFilePath());
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        dialog.dismiss();
        CommonUtils.showToast(dialog.getContext(), message);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }
}
