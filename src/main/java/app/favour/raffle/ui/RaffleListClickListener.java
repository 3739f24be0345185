/*
 * On a debounced click, navigates to the raffle list route; the fragment passed to the constructor
 * is not stored.
 */
package app.favour.raffle.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.favour.raffle.MyPrizeFragment;

import app.ui.debounce.DebouncedClickListener;

public class RaffleListClickListener extends DebouncedClickListener {
    public RaffleListClickListener(MyPrizeFragment fragment) {
    }

    @Override
    public void onDebouncedClick(View v) {
        ARouter.getInstance().build("/favour/raffle/list").navigation();
    }
}
