/*
 * Sends the user to the main screen's home tab: a debounced click builds the "/main/home" route
 * with the HOME tab as the serializable "module" extra, then navigates.
 */
package app.my.ui.card;

import android.view.View;

import com.zendenor.pelvoto.mcs.MainActivity;
import com.zendenor.pelvoto.mcs.my.card.GiftCardFragment;

import app.ui.debounce.DebouncedClickListener;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeNavigationListener extends DebouncedClickListener {
  public HomeNavigationListener(GiftCardFragment fragment) {
  }

  @Override public void onDebouncedClick(View v) {
    ARouter.getInstance().build("/main/home").withSerializable("module", MainActivity.Tab.HOME)
            .navigation();
  }
}
