/*
 * Opens the star shop detail route through ARouter for the CelebrityInfo this listener was built
 * with, passing its id as "id". The StarShopAdapter argument is not kept.
 */
package app.favour.star.listener;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.favour.star.StarShopAdapter;

import app.order.model.CelebrityInfo;
import app.ui.debounce.DebouncedClickListener;

public class StarShopDetailClickListener extends DebouncedClickListener {
    public final CelebrityInfo item;

    public StarShopDetailClickListener(StarShopAdapter adapter, CelebrityInfo item) {
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The item's id is read when the tap happens, not when the listener is created.
        ARouter.getInstance()
                .build("/favour/star/shop_detail")
                .withString("id", item.getId())
                .navigation();
    }
}
