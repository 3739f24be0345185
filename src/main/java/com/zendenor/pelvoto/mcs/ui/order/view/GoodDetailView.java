/*
 * Displays one goods entry of an order: cover image, name, discount price with a currency icon,
 * and a quantity line. The constructor inflates view_good_detail into this view and binds the
 * fields. setData fills them from a Goods object. The other setters toggle the label, the quantity
 * line and the price colour independently of the data, so they can be called in any order.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.ui.view.RatioLayout;

public class GoodDetailView extends LinearLayout {

    @BindView(R.id.rl)
    RatioLayout ratioLayout;
    @BindView(R.id.olv)
    OrderLableView lable;

    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.iv_good_icon)
    ImageView ivGoodIcon;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.iv_yuan)
    ImageView ivYuan;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;

    @BindView(R.id.tv_detail_number)
    TextView tvDetailNumber;

    private Context context;

    public GoodDetailView(Context context) {
        this(context, null);
    }

    public GoodDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.view_good_detail, this);
        ButterKnife.bind(this, view);
    }

    public void setData(Goods goods, int number) {
        // With null goods, the image, name and price keep whatever they showed before; only the
        // quantity line is updated.
        if (goods != null) {
            //图片加载
            ImagePlayer.get().displayImage(goods.getCoverImg(), ivGoodIcon, R.drawable.default_image_small);

            tvGoodName.setText(goods.getName());
            tvGoodPrice.setText(goods.getDiscountPrice());
        }

        // Quantity text is the R.string.ride text with the number appended directly, so 3 gives
        // that text followed by 3.
        tvDetailNumber.setText(context.getString(R.string.ride) + number);
    }

    public void setLableVisit(boolean isVisit) {
        // GONE removes the label's space entirely instead of only hiding it.
        lable.setVisibility(isVisit ? VISIBLE : GONE);
    }

    public void setBottomAccount(boolean isVisit) {
        tvDetailNumber.setVisibility(isVisit ? VISIBLE : GONE);
    }

    /**
     * The text colour and the currency icon switch together, so the price and its symbol always
     * match.
     */
    public void setPriceGreen(boolean isGreen) {
        if (isGreen) {
            tvGoodPrice.setTextColor(getResources().getColor(R.color.text_green));
            ivYuan.setImageResource(R.mipmap.ic_rmb_small_green);
        } else {
            tvGoodPrice.setTextColor(getResources().getColor(R.color.text_black));
            ivYuan.setImageResource(R.mipmap.ic_rmb_small_black);
        }
    }

}
