/*
 * Opens the cycle goods detail page through ARouter on a debounced tap. It passes the bound goods'
 * cycle goods id under the key "id" to the /period/goods_detail route.
 */
package d.j.a.a.k.period;

import android.view.View;

import com.zendenor.pelvoto.mcs.home.period.PeriodGoodsAdapter;

import app.ui.debounce.DebouncedClickListener;
import app.order.model.CycleGoods;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 跳转至周期购详情，防抖动
 */
public class PeriodGoodsDetailClickListener extends DebouncedClickListener {

    public final CycleGoods goods;

    public PeriodGoodsDetailClickListener(PeriodGoodsAdapter adapter, CycleGoods goods)
    {
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(final View v)
    {
        ARouter.getInstance().build("/period/goods_detail")
                .withString("id", goods.getCycle_goods_id())
                .navigation();
    }
}
