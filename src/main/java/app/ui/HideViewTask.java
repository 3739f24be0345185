/*
 * Hides the given view with GONE when run, so it also stops taking layout space.
 */
package app.ui;

import android.view.View;

import com.pelvoto.baselibrary.core.BaseActivity;

public class HideViewTask implements Runnable {
    public final View view;

    public HideViewTask(BaseActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
