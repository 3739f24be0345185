package app.point.list;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.my.point.PointMyExchangeAdapter;

import app.order.model.IntegralOrder;
import app.ui.debounce.DebouncedClickListener;

/**
 * Debounced click handler whose target depends on the type it was created with. Type 1 opens the
 * logistics page for the exchange's logistics_id, type 2 opens the coupon list, and any other type
 * does nothing.
 */
public class MyExchangeLogisticsClickListener extends DebouncedClickListener {
    public final int type;
    public final IntegralOrder exchange;

    public MyExchangeLogisticsClickListener(PointMyExchangeAdapter adapter, int type, IntegralOrder exchange) {
        this.type = type;
        this.exchange = exchange;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (type == 1) {
            //查看物流
            ARouter.getInstance().build("/favour/welfare/wish_logistics")
                    .withString("id", exchange.getLogistics_id())
                    .navigation();
        } else if (type == 2) {
            ARouter.getInstance().build("/coupon/my_list")
                    .navigation();
        }
    }
}
