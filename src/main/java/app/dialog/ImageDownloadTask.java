/*
 * Fetches an image with an HTTP GET, decodes it into a Bitmap and posts one result to the callback
 * through the given Handler, so the callback runs on that handler's thread. Success goes to
 * onSuccess; any other response code or any exception goes to onError. It blocks on the network,
 * so it belongs off the main thread.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageDownloadTask implements Runnable
{
	public final String url;
	public final Handler handler;
	public final ImageLoadCallback callback;

	public ImageDownloadTask(String url, Handler handler, ImageLoadCallback callback)
	{
		this.url = url;
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	public void run()
	{
		try
		{
			URL requestURL = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) requestURL.openConnection();
			// The 5000 ms limit applies to connecting only.
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			// A response other than 200 is reported as onError.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
			{
				// decodeStream returns null for data it cannot decode, and that null is still
				// delivered through onSuccess.
				final Bitmap resultBitmap = BitmapFactory.decodeStream(conn.getInputStream());
				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						callback.onSuccess(resultBitmap);
					}
				});
			}
			else
			{
				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						callback.onError();
					}
				});
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onError();
				}
			});
		}
	}
}
