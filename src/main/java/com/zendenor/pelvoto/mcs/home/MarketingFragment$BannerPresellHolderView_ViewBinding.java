/*
 * Binds the presale banner page's views into a BannerPresellHolderView. These include three
 * countdown containers and the day, hour, minute and second text views that the holder later
 * captures for its once-a-second refresh. The constructor resolves each id in the page root as a
 * required view and fails if any is missing. unbind nulls every field as well as the binding's own
 * target reference.
 */
package com.zendenor.pelvoto.mcs.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class MarketingFragment$BannerPresellHolderView_ViewBinding implements Unbinder {
    public MarketingFragment.BannerPresellHolderView target;

    public MarketingFragment$BannerPresellHolderView_ViewBinding(MarketingFragment.BannerPresellHolderView target, View view) {
        this.target = target;
        // The three containers are plain View lookups with no type cast, because the holder only
        // changes their visibility.
        target.timeLayout = Utils.findRequiredView(view, R.id.time_layout, "field 'timeLayout'");
        target.dayLayout = Utils.findRequiredView(view, R.id.day_layout, "field 'dayLayout'");
        target.hmsLayout = Utils.findRequiredView(view, R.id.hms_layout, "field 'hmsLayout'");
        target.hintTv = Utils.findRequiredViewAsType(view, R.id.hint_tv, "field 'hintTv'", TextView.class);
        target.dayTv = Utils.findRequiredViewAsType(view, R.id.day_tv, "field 'dayTv'", TextView.class);
        target.hourTv = Utils.findRequiredViewAsType(view, R.id.hour_tv, "field 'hourTv'", TextView.class);
        target.minuteTv = Utils.findRequiredViewAsType(view, R.id.minute_tv, "field 'minuteTv'", TextView.class);
        target.secondTv = Utils.findRequiredViewAsType(view, R.id.second_tv, "field 'secondTv'", TextView.class);
        target.goodsIv = Utils.findRequiredViewAsType(view, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(view, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(view, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.originalPriceTv = Utils.findRequiredViewAsType(view, R.id.original_price_tv, "field 'originalPriceTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(view, R.id.price_tv, "field 'priceTv'", TextView.class);
        // startIv is typed as ImageView because the holder sets both its image resource and its
        // click listener.
        target.startIv = Utils.findRequiredViewAsType(view, R.id.start_iv, "field 'startIv'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // A null target means unbind already ran. The call then throws IllegalStateException
        // instead of clearing the fields a second time.
        MarketingFragment.BannerPresellHolderView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping this.target first is what makes a later unbind fail fast on the check above.
        this.target = null;
        target.timeLayout = null;
        target.dayLayout = null;
        target.hmsLayout = null;
        target.hintTv = null;
        target.dayTv = null;
        target.hourTv = null;
        target.minuteTv = null;
        target.secondTv = null;
        target.goodsIv = null;
        target.nameTv = null;
        target.typeTv = null;
        target.originalPriceTv = null;
        target.priceTv = null;
        target.startIv = null;
    }
}
