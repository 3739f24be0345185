package app.point.list;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.my.point.MyExchangeActivity;

import app.ui.debounce.DebouncedClickListener;

/**
 * Debounced click handler that opens the points mall route. The activity passed in is not kept.
 */
public class MyExchangeMallClickListener extends DebouncedClickListener {
    public MyExchangeMallClickListener(MyExchangeActivity activity) {
    }

    @Override
    public void onDebouncedClick(View view) {
        ARouter.getInstance().build("/my/points/mall").navigation();
    }
}
