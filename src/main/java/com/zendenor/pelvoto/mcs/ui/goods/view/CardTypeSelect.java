/*
 * Dropdown-style selector for card categories: it shows the current category name and, when
 * tapped, opens CardTypeSelectPop beneath itself. setData must run first to supply the list and
 * label, and setLisener registers who hears picks. Opening flips the background and arrow to the
 * up look. Either a pick or any close of the popup flips them back, and a pick also updates the
 * label and forwards the category.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.DIYOptions;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;

import java.util.List;

/**
 * @Description: 卡片分类选择
 */
public class CardTypeSelect extends LinearLayout {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.iv_indicator)
    ImageView ivIndicator;
    private Context context;
    /**
     * Kept for the popup, which receives it each time it opens; null until setData runs.
     */
    private List<DIYOptions.CardType> mDIYCardTypeList;
    private CardTypeSelectPop cardTypePop;
    private CallBack callBack;

    public CardTypeSelect(Context context) {
        this(context, null);
    }

    public CardTypeSelect(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardTypeSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_carttype_select, this);
        ButterKnife.bind(this, view);
        // The tappable area takes a third of the screen width, for example 360 pixels on a
        // 1080-pixel screen.
        llType.getLayoutParams().width = ScreenUtil.widthPixels / 3;
    }

    @OnClick(R.id.ll_type)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type:
                setUp();
                // The popup matches this view's current measured width; it is re-applied on every
                // open because the popup is built only once.
                int popWidth = getPopWidth();
                if (cardTypePop == null) {
                    cardTypePop = new CardTypeSelectPop(context, popWidth  , new CardTypeSelectPop.CallBack() {
                        @Override
                        public void clickItem(DIYOptions.CardType data) {
                            // Runs after the popup's own dismiss() callback, so this setDown
                            // repeats the reset already done there.
                            setDown();
                            tvType.setText(data.text);
                            if (callBack != null) {
                                callBack.clickItem(data);
                            }
                        }

                        @Override
                        public void dismiss() {
                            setDown();
                        }
                    });
                }
                cardTypePop.setPopWidth(popWidth);
                // The same stored list is pushed on every open.
                cardTypePop.setData(mDIYCardTypeList);
                // Anchored below this whole view, not just llType.
                cardTypePop.showAsDropDown(CardTypeSelect.this);
                break;
        }
    }

    private void setDown() {
        llType.setBackground(context.getDrawable(R.drawable.shape_diy_select_big));
        ivIndicator.setImageResource(R.mipmap.ic_triangle_down);

    }

    private void setUp() {
        llType.setBackground(context.getDrawable(R.drawable.shape_diy_select));
        ivIndicator.setImageResource(R.mipmap.ic_triangle_up);
    }

    private int getPopWidth() {
        return getMeasuredWidth();
    }

    public void setData(List<DIYOptions.CardType> mDIYCardTypeList) {
        this.mDIYCardTypeList = mDIYCardTypeList;
        // The label starts at the first category; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        tvType.setText(mDIYCardTypeList.get(0).text);
    }

    public void setLisener(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void clickItem(DIYOptions.CardType data);
    }

}
