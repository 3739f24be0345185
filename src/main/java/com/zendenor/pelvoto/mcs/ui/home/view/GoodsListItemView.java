/*
 * Renders a recommended goods entry in one of two panels, chosen by the recommendation type. The
 * real-goods panel shows only a cover image, and the virtual-goods panel shows a cover image and a
 * title. setData shows the matching panel, hides the other and loads the cover through ImagePlayer
 * into the views that ButterKnife bound in the constructor.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;

public class GoodsListItemView extends RelativeLayout{

    @BindView(R.id.rl_virtual_goods)
    RelativeLayout rl_virtual_goods;
    @BindView(R.id.iv_virtual_goods_img)
    ImageView iv_virtual_goods_img;
    @BindView(R.id.tv_virtual_goods_name)
    TextView tv_virtual_goods_name;

    @BindView(R.id.rl_real_goods)
    RelativeLayout rl_real_goods;
    @BindView(R.id.iv_real_goods_img)
    ImageView iv_real_goods_img;
    private RecomInfo mData;

    public GoodsListItemView(Context context) {
        this(context, null);
    }

    public GoodsListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_goods_list, this, true);
        ButterKnife.bind(this, this);
    }

    public void setData(RecomInfo data, RecomInfo.RecomType recomType) {
        mData = data;

        // recomType must not be null, since switching on a null enum throws NullPointerException.
        // Each branch sets both panels' visibility, so a later call with another type never leaves
        // the previous panel showing.
        switch (recomType){
            case HOMEPAGE_GOODS:
            case RECOM_REAL_GOODS:
                rl_real_goods.setVisibility(VISIBLE);
                rl_virtual_goods.setVisibility(GONE);
                ImagePlayer.get().displayImage(mData.getCoverImg(), iv_real_goods_img, R.drawable.default_image_small);
                break;
            case RECOM_VIRTUAL_GOODS:
                rl_virtual_goods.setVisibility(VISIBLE);
                rl_real_goods.setVisibility(GONE);
                ImagePlayer.get().displayImage(mData.getCoverImg(), iv_virtual_goods_img, R.drawable.default_image_small);
                tv_virtual_goods_name.setText(data.getTitle());
                break;
            // Types other than the three goods types hide both panels and load no image.
            default:
                rl_virtual_goods.setVisibility(GONE);
                rl_real_goods.setVisibility(GONE);
                break;
        }
    }
}
