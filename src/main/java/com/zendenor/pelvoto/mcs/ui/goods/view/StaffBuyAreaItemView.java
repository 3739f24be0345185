/*
 * Renders one recommended-goods card showing a cover image, name, optional original price,
 * discounted price, description and buy button. setData stores the item and its position and fills
 * the views from the item and its Goods. A tap on either the whole card or the buy button reports
 * that same item and position to the listener given through setCallback. setCallback must be
 * called before the first tap, because onClick calls the listener without a null check.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;

public class StaffBuyAreaItemView extends RelativeLayout {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;
    @BindView(R.id.tv_discount_price)
    PriceView tv_discount_price;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    /**
     * Item, goods and position from the last setData, read back when a tap is reported.
     */
    private RecomInfo mRecomInfo;
    private Goods mGoods;
    private int mPosition;
    private GenItemClickListener<RecomInfo> mCallback;

    public StaffBuyAreaItemView(Context context) {
        this(context, null);
    }

    public StaffBuyAreaItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StaffBuyAreaItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_staff_buuy_area, this, true);
        ButterKnife.bind(this, this);
        // The discounted price styling (size 15, bold, small icon) is set once here, not for each
        // item.
        tv_discount_price.setTextSize(15.0F);
        tv_discount_price.setTextBold(true);
        tv_discount_price.setSmallIcon();
    }

    public void setData(int position, RecomInfo recomInfo) {
        this.mRecomInfo = recomInfo;
        // Name, prices and description come from the Goods, while the cover image comes from the
        // RecomInfo itself.
        this.mGoods = mRecomInfo.getGoods();
        this.mPosition = position;

        ImagePlayer.get().displayImage(mRecomInfo.getCoverImg(), iv_cover, R.drawable.default_image_small);
        tv_name.setText(mGoods.getName());
        // Both branches set visibility, so a view reused for another item never keeps the previous
        // item's state. INVISIBLE keeps the row's space reserved, unlike GONE.
        if (StringUtil.isEmpty(mGoods.getPrice())) {
            tv_original_price.setVisibility(View.INVISIBLE);
        } else {
            tv_original_price.setVisibility(View.VISIBLE);
            tv_original_price.setText(getContext().getString(R.string.ori_price_fmt, mGoods.getPrice()));
        }
        // The discounted price and description are set without the emptiness check used for the
        // original price.
        tv_discount_price.setText(mGoods.getDiscountPrice());
        tv_desc.setText(mGoods.getBriefDesc());
    }

    public void setCallback(GenItemClickListener<RecomInfo> callback) {
        this.mCallback = callback;
    }

    @OnClick({R.id.ll_root, R.id.tv_buy})
    public void onClick(View view) {
        // The card root and the buy button fall through to the same report, so both taps behave
        // the same.
        switch (view.getId()) {
            case R.id.tv_buy:
            case R.id.ll_root:
                mCallback.onItemClick(this, mRecomInfo, mPosition);
                break;
        }
    }
}
