package app.net2;

import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * Holds the views and listener used while a download reports progress.
 */
public final class DownloadProgressHandler extends d.g.a.g_2 {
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
}
