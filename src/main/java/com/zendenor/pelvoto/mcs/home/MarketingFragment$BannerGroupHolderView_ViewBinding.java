/*
 * Binds the group-buying banner page's views into a BannerGroupHolderView. The constructor finds
 * seven views by id in the page root and stores them in the holder's public fields. unbind later
 * clears those fields so the holder no longer refers to that page. Each lookup is required, so a
 * layout missing any of the ids fails when binding.
 */
package com.zendenor.pelvoto.mcs.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class MarketingFragment$BannerGroupHolderView_ViewBinding implements Unbinder {
    public MarketingFragment.BannerGroupHolderView target;

    public MarketingFragment$BannerGroupHolderView_ViewBinding(MarketingFragment.BannerGroupHolderView target, View view) {
        this.target = target;
        target.hintTv = Utils.findRequiredViewAsType(view, R.id.hint_tv, "field 'hintTv'", TextView.class);
        target.goodsIv = Utils.findRequiredViewAsType(view, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(view, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(view, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.originalPriceTv = Utils.findRequiredViewAsType(view, R.id.original_price_tv, "field 'originalPriceTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(view, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.startIv = Utils.findRequiredViewAsType(view, R.id.start_iv, "field 'startIv'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // target is read into a local first so the null check can reject a second unbind with
        // IllegalStateException before any field is touched.
        MarketingFragment.BannerGroupHolderView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops its own reference before clearing the holder's fields, so a repeated
        // call lands on the null check above.
        this.target = null;
        target.hintTv = null;
        target.goodsIv = null;
        target.nameTv = null;
        target.typeTv = null;
        target.originalPriceTv = null;
        target.priceTv = null;
        target.startIv = null;
    }
}
