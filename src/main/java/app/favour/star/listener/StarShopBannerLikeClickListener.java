/*
 * Handles a tap on a banner's like label in StarShopBannerAdapter. It requires a logged-in user,
 * disables the label, and then either shows a toast for an item already liked or asks WishService
 * to like the item's id. StarShopBannerLikeCallback handles the result and re-enables the label.
 */
package app.favour.star.listener;

import android.view.View;

import com.zendenor.pelvoto.mcs.favour.star.StarShopBannerAdapter;

import app.activity.WishService;
import app.net.CommonUtils;
import app.order.model.CelebrityDetail;
import app.ui.debounce.DebouncedClickListener;

public class StarShopBannerLikeClickListener extends DebouncedClickListener {

    public final StarShopBannerAdapter adapter;
    public final StarShopBannerAdapter.ViewHolder holder;
    public final CelebrityDetail item;

    public StarShopBannerLikeClickListener(StarShopBannerAdapter adapter, StarShopBannerAdapter.ViewHolder holder, CelebrityDetail item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        // This returns before the label is disabled, so a logged-out user can tap again.
        if(!CommonUtils.isLoggedIn(adapter.context)){
            return;
        }

        holder.favoriteTv.setEnabled(false);

        // An islike of 1 means today's like was already given, so no request is made.
        if(item.getIslike() == 1){
            CommonUtils.showToast(adapter.context, "今天已经比过心啦，明天再来吧~");
        }else {
            WishService.getInstance().likeWish(item.getId(), new StarShopBannerLikeCallback(this));
        }
    }
}
