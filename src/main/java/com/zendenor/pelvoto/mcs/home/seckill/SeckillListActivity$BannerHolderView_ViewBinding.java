/*
 * Links the views of SeckillListActivity.BannerHolderView to one inflated banner page, and later
 * clears them. The constructor resolves each id in the given view and assigns the view to the
 * matching holder field. unbind nulls every field and the target, so a binding can be released
 * only once.
 */
package com.zendenor.pelvoto.mcs.home.seckill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class SeckillListActivity$BannerHolderView_ViewBinding implements Unbinder {
    public SeckillListActivity.BannerHolderView target;

    /**
     * findRequiredViewAsType throws when an id is missing from the page view or its view has
     * another class, and uses the quoted field name in the message. All eight ids must therefore
     * exist in the view passed in.
     */
    public SeckillListActivity$BannerHolderView_ViewBinding(SeckillListActivity.BannerHolderView bannerHolderView, View view) {
        this.target = bannerHolderView;
        bannerHolderView.goodsIv = Utils.findRequiredViewAsType(view, R.id.iv_goods, "field 'goodsIv'", ImageView.class);
        bannerHolderView.nameTv = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'nameTv'", TextView.class);
        bannerHolderView.describeTv = Utils.findRequiredViewAsType(view, R.id.tv_describe, "field 'describeTv'", TextView.class);
        bannerHolderView.residueTv = Utils.findRequiredViewAsType(view, R.id.tv_residue, "field 'residueTv'", TextView.class);
        bannerHolderView.originalPriceTv = Utils.findRequiredViewAsType(view, R.id.tv_original_price, "field 'originalPriceTv'", TextView.class);
        bannerHolderView.priceTv = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'priceTv'", TextView.class);
        bannerHolderView.buyTv = Utils.findRequiredViewAsType(view, R.id.tv_buy, "field 'buyTv'", TextView.class);
        bannerHolderView.beginTv = Utils.findRequiredViewAsType(view, R.id.tv_begin, "field 'beginTv'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SeckillListActivity.BannerHolderView bannerHolderView = this.target;
        // target doubles as the bound flag: once it is cleared, a repeated unbind reaches the
        // IllegalStateException.
        if (bannerHolderView != null) {
            this.target = null;
            bannerHolderView.goodsIv = null;
            bannerHolderView.nameTv = null;
            bannerHolderView.describeTv = null;
            bannerHolderView.residueTv = null;
            bannerHolderView.originalPriceTv = null;
            bannerHolderView.priceTv = null;
            bannerHolderView.buyTv = null;
            bannerHolderView.beginTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
