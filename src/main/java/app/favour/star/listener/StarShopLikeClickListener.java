/*
 * Handles a tap on the like label of a StarShopAdapter row. After a login check it disables the
 * label, then either shows a toast or sends a like request through WishService.
 * StarShopLikeCallback handles the response and re-enables the label.
 */
package app.favour.star.listener;

import android.view.View;

import com.zendenor.pelvoto.mcs.favour.star.StarShopAdapter;

import app.activity.WishService;
import app.net.CommonUtils;
import app.order.model.CelebrityInfo;
import app.ui.debounce.DebouncedClickListener;

public class StarShopLikeClickListener extends DebouncedClickListener {

    public final StarShopAdapter adapter;
    public final StarShopAdapter.ViewHolder holder;
    public final CelebrityInfo item;

    public StarShopLikeClickListener(StarShopAdapter adapter, StarShopAdapter.ViewHolder holder, CelebrityInfo item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A logged-out user returns here before the label is disabled, so it stays tappable.
        if(!CommonUtils.isLoggedIn(adapter.context)){
            return;
        }

        holder.favoriteTv.setEnabled(false);

        // An islike of 1 means the item was already liked today, so only the toast is shown and no
        // request goes out.
        if(item.getIslike() == 1){
            CommonUtils.showToast(adapter.context, "今天已经比过心啦，明天再来吧~");
        }else {
            WishService.getInstance().likeWish(item.getId(), new StarShopLikeCallback(this));
        }
    }
}
