/*
 * Runnable that reports failure by calling onError on the callback given at construction.
 */
package app.dialog;

public final class ImageFailureRunnable implements Runnable
{
	public final ImageLoadCallback callback;

	public ImageFailureRunnable(ImageLoadCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void run()
	{
		callback.onError();
	}
}
