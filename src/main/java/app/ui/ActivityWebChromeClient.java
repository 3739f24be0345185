/*
 * Forwards WebView chrome events to a WebViewActivity. Load progress drives the activity's
 * optional progress bar, and a file chooser request runs the activity's load hook.
 */
package app.ui;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelvoto.baselibrary.core.WebViewActivity;

public class ActivityWebChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public ActivityWebChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.onPageError();
        // Without a progress bar only the activity hook runs.
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
            // Each update first makes the bar visible, and 100 hides it again, so it shows only
            // while a page loads.
            if (newProgress == 100) {
                activity.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams
            fileChooserParams) {
        // Returning true claims the chooser; the callback is not stored here, so it is answered
        // at once with no result.
        activity.onStartLoad();
        valueCallback.onReceiveValue(null);
        return true;
    }
}
