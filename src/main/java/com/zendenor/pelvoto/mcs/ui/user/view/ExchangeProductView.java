/*
 * Compound LinearLayout for one exchanged product line. All three constructors chain to the
 * three-argument form, which inflates view_exchange_product into this view and binds the name and
 * amount TextViews. setData then writes the goods name and the count prefixed with x; a count of 3
 * shows as x3.
 */
package com.zendenor.pelvoto.mcs.ui.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Gift;

//兑换结果中的一行商品：名称和数量
public class ExchangeProductView extends LinearLayout {
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_amount)
    TextView tvProductAmount;
    private Context context;

    public ExchangeProductView(Context context) {
        this(context, null);
    }

    public ExchangeProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExchangeProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Passing this as root attaches the inflated layout as children of this view, and the call
        // returns this, so the binding searches this view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_exchange_product, this);
        ButterKnife.bind(this, view);
    }

    public void setData(Gift.CardExchangedInfo.GoodsInfo goodsInfo) {
        tvProductName.setText(goodsInfo.goodsName);
        tvProductAmount.setText("x" + goodsInfo.goodsCount);
    }
}
