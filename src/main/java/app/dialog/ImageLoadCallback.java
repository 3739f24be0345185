/*
 * Receives the outcome of an image load: a Bitmap on success, or a bare failure signal.
 */
package app.dialog;

import android.graphics.Bitmap;

public interface ImageLoadCallback
{
	void onSuccess(Bitmap bitmap);

	void onError();
}
