/*
 * Compound view for one card choice: it inflates its layout into itself, shows the card's icon
 * image and marks whether the card is chosen. setData loads the picture, and setSelect can be
 * called any time after construction to toggle the chosen look.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.DIYOptions;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.ui.view.RatioLayout;

/**
 * @Description: 卡片自定义View
 */
public class CardImageView extends RelativeLayout {
    @BindView(R.id.ratio)
    RatioLayout ratioLayout;
    @BindView(R.id.iv_card_icon)
    ImageView ivCardIcon;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    private Context context;

    public CardImageView(Context context) {
        this(context, null);
    }

    public CardImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with this as parent, so the layout's children are attached directly before the
        // fields are bound.
        View view = LayoutInflater.from(context).inflate(R.layout.view_cardimage, this);
        ButterKnife.bind(this, view);
    }

    public void setData(DIYOptions.CardInfo cardInfo) {
        // Passes default_image_small as the fallback image to ImagePlayer.
        ImagePlayer.get().displayImage(cardInfo.iconImg, ivCardIcon, R.drawable.default_image_small);
    }

    public void setSelect(boolean isSelect) {
        // The selected state on ratioLayout lets any state-based background switch, while the tick
        // is removed from layout with GONE rather than left invisible.
        if (isSelect) {
            ratioLayout.setSelected(true);
            ivSelect.setVisibility(VISIBLE);
        } else {
            ratioLayout.setSelected(false);
            ivSelect.setVisibility(GONE);
        }
    }
}
