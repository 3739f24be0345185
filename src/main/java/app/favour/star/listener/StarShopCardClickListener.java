/*
 * Opens the goods detail route through ARouter for the FlashGoods card captured at construction,
 * passing its id as the "id" extra. The adapter argument is not stored.
 */
package app.favour.star.listener;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.favour.star.StarShopCardAdapter;

import app.order.model.CelebrityDetail;
import app.ui.debounce.DebouncedClickListener;

public class StarShopCardClickListener extends DebouncedClickListener {
    public final CelebrityDetail.GoodsGroup.FlashGoods item;

    public StarShopCardClickListener(StarShopCardAdapter adapter, CelebrityDetail.GoodsGroup.FlashGoods item) {
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Each tap builds a new navigation request, so the id is read from the item at tap time.
        ARouter.getInstance()
                .build("/card/entity/goods_detail")
                .withString("id", item.getId())
                .navigation();
    }
}
