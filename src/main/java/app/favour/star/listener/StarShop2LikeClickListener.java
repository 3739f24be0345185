/*
 * Handles a tap on the like label of a StarShop2Adapter row. After a login check it disables the
 * label, then either shows a toast or sends a like request through WishService.
 * StarShop2LikeCallback handles the response and re-enables the label.
 */
package app.favour.star.listener;

import android.view.View;

import com.zendenor.pelvoto.mcs.favour.star.StarShop2Adapter;

import app.activity.WishService;
import app.net.CommonUtils;
import app.order.model.CelebrityInfo;
import app.ui.debounce.DebouncedClickListener;

public class StarShop2LikeClickListener extends DebouncedClickListener {

    public final StarShop2Adapter adapter;
    public final StarShop2Adapter.ViewHolder holder;
    public final CelebrityInfo item;

    public StarShop2LikeClickListener(StarShop2Adapter adapter, StarShop2Adapter.ViewHolder holder, CelebrityInfo item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        // When the user is not logged in, this returns before the label is disabled, so the label
        // stays tappable.
        if(!CommonUtils.isLoggedIn(adapter.context)){
            return;
        }

        holder.favoriteTv.setEnabled(false);

        // An islike of 1 marks the item as already liked today, so only the toast appears and no
        // request is sent.
        if(item.getIslike() == 1){
            CommonUtils.showToast(adapter.context, "今天已经比过心啦，明天再来吧~");
        }else {
            WishService.getInstance().likeWish(item.getId(), new StarShop2LikeCallback(this));
        }
    }
}
