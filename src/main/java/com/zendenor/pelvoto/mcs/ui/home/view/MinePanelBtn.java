/*
 * Builds a panel button from an icon and a label, configured either from layout XML attributes or
 * through the setters. The constructor inflates bt_mine_panel into itself and binds iv_icon and
 * tv_text. It then reads the MinePanelBtn styleable, taking index 0 as an icon resource and index
 * 1 as a text resource. Each value is applied only when it resolves to a resource id, so an
 * attribute that is absent leaves the layout's default.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

/**
 * 个人中心
 */

public class MinePanelBtn extends RelativeLayout {

    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_text)
    TextView tv_text;

    public MinePanelBtn(Context context) {
        this(context, null);
    }

    public MinePanelBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinePanelBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.bt_mine_panel,
                this, true);
        ButterKnife.bind(this, this);
        init(context, attrs);
    }

    private void init(Context ctx, AttributeSet attrs) {
        // Views created from code have no attribute set, and the layout defaults stay.
        if (attrs == null) {
            return;
        }

        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.MinePanelBtn);
        // -1 is the fallback that getResourceId returns when the attribute is unset, so it marks
        // "keep the default".
        if (ta.getResourceId(0, -1) != -1) {
            iv_icon.setImageResource(ta.getResourceId(0, -1));
        }
        if (ta.getResourceId(1, -1) != -1) {
            tv_text.setText(ta.getResourceId(1, -1));
        }

        // The TypedArray has to be recycled once reading is done.
        ta.recycle();
    }

    public void setIcon(Drawable drawable) {
        iv_icon.setImageDrawable(drawable);
    }

    public void setText(String text) {
        tv_text.setText(text);
    }
}
