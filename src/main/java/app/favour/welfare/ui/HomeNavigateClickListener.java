/*
 * Debounced click handler that sends the user to the welfare home route through ARouter and keeps
 * no state of its own.
 */
package app.favour.welfare.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.favour.welfare.MyHelpFragment;

import app.ui.debounce.DebouncedClickListener;

public class HomeNavigateClickListener extends DebouncedClickListener {

    public HomeNavigateClickListener(MyHelpFragment fragment) {
    }

    @Override
    public void onDebouncedClick(View view) {
        // The route is built with no extras, so every click opens the same page.
        ARouter.getInstance().build("/favour/welfare/home").navigation();
    }
}
