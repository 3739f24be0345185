package app.point.list;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.my.point.PointMyExchangeAdapter;

import app.order.model.IntegralOrder;
import app.ui.debounce.DebouncedClickListener;

/**
 * Debounced click handler for an exchanged item. It opens the goods detail route and passes the
 * order's integral_goods_id as "id", which makes the key the goods and not the order.
 */
public class MyExchangeGoodsClickListener extends DebouncedClickListener {
    public final IntegralOrder exchange;

    public MyExchangeGoodsClickListener(PointMyExchangeAdapter adapter, IntegralOrder exchange) {
        this.exchange = exchange;
    }

    @Override
    public void onDebouncedClick(View view) {
        ARouter.getInstance().build("/my/points/goods_detail")
                .withString("id", exchange.getIntegral_goods_id())
                .navigation();
    }
}
