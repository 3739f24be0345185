/*
 * Runs on a background thread, reading the uri through the context's content resolver and writing
 * it in 1024-byte chunks to the given stream. On success it posts a CallbackForwarder, and on a
 * null input stream or an I/O error it posts a ShowErrorTask, both through ImageSaver's main
 * handler; nothing is posted when the callback is null.
 */
package app.image;

import android.content.Context;
import android.net.Uri;

import app.net.CommonUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCopyTask implements Runnable {
    public final ImageSaver.Callback callback;
    public final Context context;
    public final OutputStream output;
    public final Uri uri;

    public StreamCopyTask(Context context, Uri uri, ImageSaver.Callback callback, OutputStream outputStream) {
        this.context = context;
        this.uri = uri;
        this.callback = callback;
        this.output = outputStream;
    }

    @Override
    public void run() {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);

            if (inputStream == null) {
                if (callback != null) {
                    ImageSaver.mainHandler.post(new ShowErrorTask(callback));
                }
                return;
            }
            inputStream = new BufferedInputStream(inputStream);
            if (output != null) {
                outputStream = new BufferedOutputStream(output);
            }
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            // Pushes the buffered bytes out before the success callback, so the file is complete
            // when the requester processes it.
            outputStream.flush();

            if (callback != null) {
                ImageSaver.mainHandler.post(new CallbackForwarder(callback));
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (callback != null) {
                ImageSaver.mainHandler.post(new ShowErrorTask(callback));
            }
        } finally {
            // Runs in every outcome, including the early return for a null input stream.
            CommonUtils.closeQuietly(inputStream, outputStream);
        }
    }
}
