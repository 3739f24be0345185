/*
 * Read-only rows of Goods showing name, spec, unit price after "¥ " and count after "x". The
 * layout is chosen by the caller and replaces the one from getLayoutRes once the parent
 * constructor has run, so the same binding serves different item layouts.
 */
package com.zendenor.pelvoto.mcs.ui.zc.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.jLib.adapter.JBaseAdapter;
import com.zendenor.pelvoto.mcs.lib.jLib.adapter.JViewHolder;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.Goods;

import java.util.List;
import java.util.Locale;

/**
 * 订单中的商品列表适配器：名称、规格、单价、数量
 */
public class ZcGoodsAdapter extends JBaseAdapter<Goods> {

    /**
     * 构造
     *
     * @param context   上下文
     * @param data      商品列表
     * @param layoutRes 列表项布局
     */
    public ZcGoodsAdapter(Context context, @NonNull List<Goods> data, @LayoutRes int layoutRes) {
        super(context, data);
        // 父类构造时已取过 getLayoutRes()，这里换成调用方给的布局
        this.layoutResId = layoutRes;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_zc_order_goods;
    }

    /**
     * Every layout passed to the constructor must contain name_tv, spec_tv, price_tv and count_tv,
     * because each is looked up and written here without a null check.
     */
    @Override
    public void getJView(int position, View view) {
        Goods goods = get(position);
        TextView nameTv = JViewHolder.get(view, R.id.name_tv);
        TextView specTv = JViewHolder.get(view, R.id.spec_tv);
        TextView priceTv = JViewHolder.get(view, R.id.price_tv);
        TextView countTv = JViewHolder.get(view, R.id.count_tv);
        nameTv.setText(goods.getName());
        specTv.setText(goods.getSpec());
        priceTv.setText(String.format(Locale.getDefault(), "¥ %s", goods.getUnitPrice()));
        // The count is formatted as an integer, so 3 shows as "x3".
        countTv.setText(String.format(Locale.getDefault(), "x%d", goods.getCount()));
    }
}
