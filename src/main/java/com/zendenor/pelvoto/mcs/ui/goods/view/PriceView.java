/*
 * Shows a price as a currency icon followed by a value text, laid out horizontally and aligned to
 * the bottom. The constructor inflates view_price into itself, binds iv_yuan and tv_value, then
 * applies a black or green colour style. The style comes from the first PriceView attribute and
 * defaults to black. The other methods adjust the value's text, size and weight and the icon's
 * size; all act on the bound children, so they must run after the constructor's bind.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

public class PriceView extends LinearLayout {

    public static final int COLOR_STYLE_BLACK = 1;//字体颜色
    public static final int COLOR_STYLE_GREEN = 2;

    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @BindView(R.id.iv_yuan)
    ImageView iv_yuan;
    @BindView(R.id.tv_value)
    TextView tv_value;
    private int mColorStyle;

    public PriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        LayoutInflater.from(context).inflate(R.layout.view_price, this, true);
        // Binding must come before setColorStyle below, which writes to iv_yuan and tv_value.
        ButterKnife.bind(this, this);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PriceView);
            // Index 0 is the first attribute of the PriceView styleable, and an unset attribute
            // yields COLOR_STYLE_BLACK. recycle hands the array back for reuse, so it must not be
            // read afterwards.
            setColorStyle(typedArray.getInt(0, COLOR_STYLE_BLACK));
            typedArray.recycle();
        } else {
            setColorStyle(COLOR_STYLE_BLACK);
        }

    }

    public void setColorStyle(int colorStyle) {
        // Any value other than the two constants falls back to black; for example, 0 or 3 shows
        // the black icon and text colour.
        if (colorStyle != COLOR_STYLE_BLACK && colorStyle != COLOR_STYLE_GREEN) {
            colorStyle = COLOR_STYLE_BLACK;
        }
        mColorStyle = colorStyle;

        // The colour is applied whenever the style is set.
        switch (mColorStyle) {
            case COLOR_STYLE_BLACK:
                iv_yuan.setImageResource(R.mipmap.ic_rmb_small_black);
                tv_value.setTextColor(getContext().getResources().getColor(R.color.text_black));
                break;
            case COLOR_STYLE_GREEN:
                iv_yuan.setImageResource(R.mipmap.ic_rmb_small_green);
                tv_value.setTextColor(getContext().getResources().getColor(R.color.text_green));
                break;
            default:
                break;
        }
    }

    public void setTextSize(float size) {
        // Size in scaled pixels, so it follows the user's font-size setting; setTextSizePx below
        // takes raw pixels.
        tv_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextSizePx(int size) {
        tv_value.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setText(String text) {
        if (tv_value != null) {
            tv_value.setText(text);
        }
    }

    public void setTextBold(boolean textBold) {
        if (tv_value != null) {
            tv_value.getPaint().setFakeBoldText(textBold);
        }
    }

    /**
     * 使 价格 加粗，字体变大
     */
    public void setLookObvious() {
        setTextSizePx(getResources().getDimensionPixelSize(R.dimen.glo_top_title_size));
        setTextBold(true);
    }

    /**
     * 设置小符号
     */
    public void setSmallIcon() {
        if (iv_yuan == null)
            return;
        // The cast holds only when iv_yuan's parent supplies LinearLayout params. The icon becomes
        // a dp_9 square with a dp_4 bottom margin.
        LayoutParams layoutParams = (LayoutParams) iv_yuan.getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp_9);
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_9);
        layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_4));
        iv_yuan.setLayoutParams(layoutParams);

    }

    /*获取yuan标志view*/
    public ImageView getIconView() {
        return iv_yuan;
    }
}
