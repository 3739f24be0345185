/*
 * Posted to the main thread when a copy fails; it shows an error toast in the requester's context.
 */
package app.image;

import app.net.CommonUtils;
import app.net2.ImageTaskHolder;

public final class ShowErrorTask implements Runnable {
    public final ImageSaver.Callback callback;

    public ShowErrorTask(ImageSaver.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        CommonUtils.showToast(((ImageTaskHolder) callback).context, "图片打开失败");
    }
}
