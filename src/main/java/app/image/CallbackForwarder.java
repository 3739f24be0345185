/*
 * Runs on the main thread after a finished copy and hands the requester's context, uri and target
 * path to its owner's processImage.
 */
package app.image;

import app.net2.ImageTaskHolder;

public final class CallbackForwarder implements Runnable {
    public final ImageSaver.Callback callback;

    public CallbackForwarder(ImageSaver.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Tells the requester that the copy finished
        ImageTaskHolder holder = (ImageTaskHolder) callback;
        holder.owner.processImage(holder.context, holder.uri, holder.path);
    }
}
