/*
 * Shows one row per ZcProduct with its name, spec, unit price and selected number, and lets the
 * plus and minus buttons change that number in place. The click handlers are attached once per new
 * row in setListener. On each click they read the row's position from the row view's tag, so that
 * tag must hold the position currently bound to the row. Each change is written into the product,
 * the list is redrawn, and the optional OnSelectChangedListener receives the whole list, the
 * position and the product.
 */
package com.zendenor.pelvoto.mcs.ui.zc.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.jLib.adapter.JBaseAdapter;
import com.zendenor.pelvoto.mcs.lib.jLib.adapter.JViewHolder;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ZcProduct;

import java.util.List;
import java.util.Locale;

/**
 * 认筹选择产品列表适配器：每行一个商品，加减按钮修改所选数量
 */
public class SelectProductAdapter extends JBaseAdapter<ZcProduct> {

    /**
     * 数量变化监听器
     */
    private OnSelectChangedListener onSelectChangedListener;

    /**
     * 构造
     *
     * @param context 上下文
     * @param data    商品列表
     */
    public SelectProductAdapter(Context context, @NonNull List<ZcProduct> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_zc_select_product;
    }

    /**
     * 加减按钮的监听只在新建列表项时设置一次，行号从 tag 中读取
     */
    @Override
    protected void setListener(final View view) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast unboxes the tag, so a tag that is not an Integer, or a null tag, throws
                // here instead of picking a row.
                int position = (int) view.getTag();
                ZcProduct product = get(position);
                int number = product.getNumber();
                // Any click that is not on plus_btn counts as minus, and minus stops at zero: a
                // number of 0 stays 0, while 2 becomes 1.
                if (v.getId() == R.id.plus_btn) {
                    number++;
                } else if (number > 0) {
                    number--;
                }
                // The product is changed inside the adapter's own list, so getData() handed to the
                // listener already carries the new number.
                product.setNumber(number);
                // The redraw refreshes number_tv and re-runs the minus_btn enabled check in
                // getJView for the changed row.
                notifyDataSetChanged();
                if (onSelectChangedListener != null) {
                    onSelectChangedListener.onChanged(getData(), position, product);
                }
            }
        };
        JViewHolder.get(view, R.id.plus_btn).setOnClickListener(click);
        JViewHolder.get(view, R.id.minus_btn).setOnClickListener(click);
    }

    @Override
    public void getJView(int position, View view) {
        ZcProduct product = get(position);
        TextView nameTv = JViewHolder.get(view, R.id.name_tv);
        TextView specTv = JViewHolder.get(view, R.id.spec_tv);
        TextView priceTv = JViewHolder.get(view, R.id.price_tv);
        TextView numberTv = JViewHolder.get(view, R.id.number_tv);
        nameTv.setText(product.getName());
        specTv.setText(product.getSpec());
        priceTv.setText(String.format(Locale.getDefault(), "¥ %s", product.getUnitPrice()));
        numberTv.setText(String.valueOf(product.getNumber()));
        // Disabling minus at zero matches the lower bound kept in the click handler, so the button
        // is inert when there is nothing to remove.
        JViewHolder.get(view, R.id.minus_btn).setEnabled(product.getNumber() > 0);
    }

    /**
     * 设置数量变化监听
     *
     * @param onSelectChangedListener 监听器
     */
    public void setOnSelectChangedListener(OnSelectChangedListener onSelectChangedListener) {
        this.onSelectChangedListener = onSelectChangedListener;
    }

    /**
     * 数量变化监听器
     */
    public interface OnSelectChangedListener {
        /**
         * 某个商品的数量变化
         *
         * @param list     全部商品
         * @param position 变化的位置
         * @param product  变化的商品
         */
        void onChanged(List<ZcProduct> list, int position, ZcProduct product);
    }
}
