/*
 * Navigates through ARouter to the select_product route for the ActivityBanner captured at
 * construction, passing its id as the "id" extra. The fragment argument is accepted but not
 * stored.
 */
package app.favour.star.listener;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.favour.star.StarShopDetailFragment;

import app.order.model.CelebrityDetail;
import app.ui.debounce.DebouncedClickListener;

public class StarShopDetailCardClickListener extends DebouncedClickListener {
    public final CelebrityDetail.GoodsGroup.ActivityBanner item;

    public StarShopDetailCardClickListener(StarShopDetailFragment fragment, CelebrityDetail.GoodsGroup.ActivityBanner item) {
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A new route request is built on every tap, reading the banner id at that moment.
        ARouter.getInstance()
                .build("/card/electronic/select_product")
                .withString("id", item.getId())
                .navigation();
    }
}
