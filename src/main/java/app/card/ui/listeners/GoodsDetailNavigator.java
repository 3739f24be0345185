/*
 * Opens the goods detail route through ARouter with the clicked goods id under the "id" key. Only
 * the id is passed, so the detail screen must find the goods from that id alone.
 */
package app.card.ui.listeners;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.card.entity.EntityActivityAdapter;
import com.zendenor.pelvoto.mcs.card.entity.SendEntityCardFragment;

import app.order.model.GoodsCategory;

public class GoodsDetailNavigator implements EntityActivityAdapter.OnGoodsClickListener {

    public GoodsDetailNavigator(SendEntityCardFragment goodsCardFragment) {

    }

    @Override
    public void openGoodsDetail(String action, GoodsCategory.CategoryGoods goods) {
        ARouter.getInstance().build("/card/entity/goods_detail").withString("id", goods.getId()).navigation();
    }
}
