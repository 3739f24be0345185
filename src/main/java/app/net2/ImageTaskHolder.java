package app.net2;

import android.content.Context;
import android.net.Uri;

import app.image.ImageSaver;

/**
 * A picked image being copied into app storage (ImagePicker mode 3): where it came from, where it
 * goes and the picker that goes on with it.
 */
public final class ImageTaskHolder implements ImageSaver.Callback {
    public final ImagePicker owner;
    public final Context context;
    public final Uri uri;
    public final String path;

    /**
     * Everything the copy needs is fixed at creation, so the picker can hand this object on as the
     * ImageSaver callback.
     */
    public ImageTaskHolder(ImagePicker owner, Context context, Uri uri, String path) {
        this.owner = owner;
        this.context = context;
        this.uri = uri;
        this.path = path;
    }
}
