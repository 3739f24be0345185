/*
 * Links the fields of SeckillGoodsAdapter.ViewHolder to views inside one list row, and later
 * clears them. The constructor looks up each view id in the row view and assigns the view to the
 * matching holder field. unbind drops every reference and the target, so it can run only once for
 * each binding.
 */
package com.zendenor.pelvoto.mcs.home.seckill;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class SeckillGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SeckillGoodsAdapter.ViewHolder target;

    /**
     * Each findRequiredViewAsType call throws if the id is absent from the row view or the view is
     * not of the given class, and names the field from the quoted description. So every id here
     * must exist in the inflated row layout.
     */
    public SeckillGoodsAdapter$ViewHolder_ViewBinding(SeckillGoodsAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.goodsIv = Utils.findRequiredViewAsType(view, R.id.iv_goods, "field 'goodsIv'", ImageView.class);
        viewHolder.nameTv = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'nameTv'", TextView.class);
        viewHolder.describeTv = Utils.findRequiredViewAsType(view, R.id.tv_describe, "field 'describeTv'", TextView.class);
        viewHolder.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        viewHolder.scrambleTv = Utils.findRequiredViewAsType(view, R.id.tv_scramble, "field 'scrambleTv'", TextView.class);
        viewHolder.percentTv = Utils.findRequiredViewAsType(view, R.id.tv_percent, "field 'percentTv'", TextView.class);
        viewHolder.originalPriceTv = Utils.findRequiredViewAsType(view, R.id.tv_original_price, "field 'originalPriceTv'", TextView.class);
        viewHolder.priceTv = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'priceTv'", TextView.class);
        viewHolder.beginBtn = Utils.findRequiredViewAsType(view, R.id.btn_begin, "field 'beginBtn'", Button.class);
        // The divider is bound as a plain View, so no type check is applied to it.
        viewHolder.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SeckillGoodsAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind already ran, so a second call falls through to the exception
        // below.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.goodsIv = null;
            viewHolder.nameTv = null;
            viewHolder.describeTv = null;
            viewHolder.progressBar = null;
            viewHolder.scrambleTv = null;
            viewHolder.percentTv = null;
            viewHolder.originalPriceTv = null;
            viewHolder.priceTv = null;
            viewHolder.beginBtn = null;
            viewHolder.line = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
