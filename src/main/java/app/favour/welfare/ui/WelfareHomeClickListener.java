/*
 * Debounced click handler that opens the "/favour/welfare/home" route. The fragment given to the
 * constructor is not kept, so the click does the same thing whichever fragment created it.
 */
package app.favour.welfare.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.favour.welfare.MyWishStatusFragment;

import app.ui.debounce.DebouncedClickListener;

public class WelfareHomeClickListener extends DebouncedClickListener {

    public WelfareHomeClickListener(MyWishStatusFragment fragment) {
    }

    @Override
    public void onDebouncedClick(View view) {
        //福利首页
        ARouter.getInstance().build("/favour/welfare/home")
                .navigation();

    }
}
