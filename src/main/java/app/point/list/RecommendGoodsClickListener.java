/*
 * Debounced click handler for a recommended goods item. It opens the goods detail route with the
 * item's id as "id".
 */
package app.point.list;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.my.point.RecommendGoodsAdapter;

import app.order.model.RecommendGoods;
import app.ui.debounce.DebouncedClickListener;

public class RecommendGoodsClickListener extends DebouncedClickListener {
    public final RecommendGoods recommendGoods;

    public RecommendGoodsClickListener(RecommendGoodsAdapter adapter, RecommendGoods recommendGoods) {
        this.recommendGoods = recommendGoods;
    }

    @Override
    public void onDebouncedClick(View view) {
        ARouter.getInstance().build("/my/points/goods_detail")
                .withString("id", recommendGoods.getId())
                .navigation();
    }
}
