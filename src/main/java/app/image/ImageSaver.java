/*
 * Opens a buffered file stream for the target path on the calling thread, then copies the content
 * uri into it on a new thread; the outcome returns as tasks posted to the shared main-thread
 * handler.
 */
package app.image;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.net.CommonUtils;
import app.net2.ImageTaskHolder;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ImageSaver {
    /**
     * StreamCopyTask posts its success and error tasks here so they run on the main thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void copyToFile(Context context, Uri uri, String target, Callback callback) {
        OutputStream targetStream = null;
        try {
            targetStream = new FileOutputStream(target);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (targetStream != null) {
            targetStream = new BufferedOutputStream(targetStream);
        }
        if (targetStream == null) {
            // The callback must be an ImageTaskHolder; its context, not the one passed in, shows
            // the toast.
            CommonUtils.showToast(((ImageTaskHolder) callback).context, "图片打开失败");
            return;
        }
        new Thread(new StreamCopyTask(context, uri, callback, targetStream)).start();
    }

    public interface Callback {
    }
}
