package app.point.list;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.my.point.MallGoodsAdapter;

import app.order.model.ExchangeGoods;
import app.ui.debounce.DebouncedClickListener;

/**
 * Debounced click handler for a mall goods item. It opens the goods detail route, passing the
 * item's id as "id".
 */
public class MallGoodsClickListener extends DebouncedClickListener {
    public final ExchangeGoods mallGoods;

    public MallGoodsClickListener(MallGoodsAdapter adapter, ExchangeGoods mallGoods) {
        this.mallGoods = mallGoods;
    }

    @Override
    public void onDebouncedClick(View view) {
        ARouter.getInstance().build("/my/points/goods_detail")
                .withString("id", mallGoods.getId())
                .navigation();
    }
}
