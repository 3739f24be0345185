/*
 * Renders one shopping cart row from a ShoppingCartItem and forwards the row's clicks to a
 * CartItemCallback. The constructor inflates the row layout into the view itself and wires every
 * listener once. setData then rebinds the same views to a new item and position, which is how a
 * reused row shows another item. Each listener reads mData, mCallback and mPosition when the click
 * happens, so a click reports the latest binding. Clicks before the first setData are ignored.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.ui.home.adapter.ShoppingCartListAdapter;

/**
 * 购物车商品行：选中框、商品图、名称、单价、数量加减
 */
public class ShoppingCartItemView extends RelativeLayout {
    private final CheckBox cb_select;
    private final ImageView iv_goods_img;
    private final TextView tv_goods_name;
    private final TextView tv_goods_price;
    private final TextView tv_goods_count;
    private final View bt_min;
    private final View bt_plus;

    /**
     * Set through setCallback. While it is null, minus and plus clicks do nothing, but the
     * checkbox still writes its state into mData.
     */
    private ShoppingCartListAdapter.CartItemCallback mCallback;
    private ShoppingCartItem mData;
    /**
     * Adapter position from the last setData call, passed back unchanged in every callback.
     */
    private int mPosition;

    public ShoppingCartItemView(Context context) {
        this(context, null);
    }

    public ShoppingCartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_shopping_cart_item, this, true);
        // Sets full-width, content-height params on the row itself, because no parent has supplied
        // params at construction.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        cb_select = findViewById(R.id.cb_select);
        iv_goods_img = findViewById(R.id.iv_goods_img);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_goods_price = findViewById(R.id.tv_goods_price);
        tv_goods_count = findViewById(R.id.tv_goods_count);
        bt_min = findViewById(R.id.bt_min);
        bt_plus = findViewById(R.id.bt_plus);

        cb_select.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData == null) {
                    return;
                }
                // The item's selection flag is written before the callback runs, so a callback
                // that reads mData already sees the new state.
                mData.setSelected(cb_select.isChecked());
                if (mCallback != null) {
                    mCallback.onCheckedChange(v, mPosition, mData, cb_select.isChecked());
                }
            }
        });
        bt_min.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus and plus do not change the count here. They only report the click, and the
                // shown count changes when setData is called again with the updated item.
                if (mData != null && mCallback != null) {
                    mCallback.onClickMin(v, mPosition, mData);
                }
            }
        });
        bt_plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null && mCallback != null) {
                    mCallback.onClickPlus(v, mPosition, mData);
                }
            }
        });
    }

    public void setCallback(ShoppingCartListAdapter.CartItemCallback callback) {
        mCallback = callback;
    }

    public void setData(ShoppingCartItem data, int position) {
        mData = data;
        mPosition = position;
        // setChecked does not fire the click listener, so rebinding never reports a selection
        // change to the callback.
        cb_select.setChecked(data.isSelected());
        tv_goods_count.setText(data.getGoodsCount());
        // 数量修改请求结束后重新绑定，加减按钮恢复可用
        bt_min.setEnabled(true);
        bt_plus.setEnabled(true);
        Goods goods = data.getGoods();
        // An item without goods still shows its check state and count, but clears name and price
        // and shows the default small image.
        if (goods == null) {
            tv_goods_name.setText(null);
            tv_goods_price.setText(null);
            iv_goods_img.setImageResource(R.drawable.default_image_small);
            return;
        }
        tv_goods_name.setText(goods.getName());
        tv_goods_price.setText(getResources().getString(R.string.price_fmt, goods.getDiscountPrice()));
        ImagePlayer.get().displayImage(goods.getCoverImg(), iv_goods_img, R.drawable.default_image_small);
    }
}
