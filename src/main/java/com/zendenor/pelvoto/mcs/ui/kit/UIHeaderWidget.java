/*
 * A header slot view that shows text, an image or a caller-supplied view, depending on its
 * ViewType. Processor holds one slot's configuration from UIHeader.Builder. Its handle method
 * renders that configuration into a widget and routes click and long-click events to the shared
 * UIHeader.Listener. setDataAndType clears the widget and re-adds only the child the type needs.
 * The overridden listener setters send listeners to a custom view when one is present, so when
 * listeners are set relative to rendering matters.
 */
package com.zendenor.pelvoto.mcs.ui.kit;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;

/**
 * 用于显示样式的通用控件,这个类，看起来更像对于UIHeader中子控件的一个封装
 * */
public class UIHeaderWidget extends RelativeLayout {
    /**
     * HW_SEARCH has no matching slot in UIHeaderController, so lookups by it return null.
     */
    public enum Name {
        HW_LEFT1,
        HW_LEFT2,
        HW_TITLE,
        HW_RIGHT1,
        HW_RIGHT2,
        HW_SEARCH,
    }

    public enum ViewType {
        TEXT_VIEW,
        IMAGE_VIEW,
        CUSTOM,
        SEARCH, //未实现
    }

    // ----------------- start, 一个UI控件要显示的内容
    public static class Processor { //只是一种显示的东西, 但是却自己亲自把东西显示在自己身上
        /**
         * Set true by every Builder slot method. The controller binds only slots where it is true.
         */
        public boolean exists;
        public ViewType type;
        @Nullable
        public Object obj;
        public UIHeaderWidget view;
        public UIHeader.Listener headerListener;

        public Processor(UIHeader.Listener listener) { //全局唯一的一个监听器, 响应所有UIHeader控件的事件
            this.headerListener = listener;
        }

        /**
         * Renders before attaching listeners, so that with CUSTOM content the overridden setters
         * can send the listeners to the custom view. Afterwards view is non-null and
         * UIHeader.getView can return this widget.
         */
        public void handle(Context context, UIHeaderWidget hw, final Name name) {
            hw.setDataAndType(type, obj);
            hw.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerListener.onHeaderEvent(UIHeader.Event.CLICK, name, type, v, null);
                }
            });
            hw.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The listener's result decides whether the long press counts as consumed.
                    return headerListener.onHeaderEvent(UIHeader.Event.LONG_CLICK, name, type, v, null);
                }
            });
            this.view = hw;
            this.view.setVisibility(View.VISIBLE);
        }
    }
    // ----------------- end, 把该显示的东西显示在该显示的地方

    // ----------------- start Widget本身
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    private View mCustomView;

    public UIHeaderWidget(Context context) {
        this(context, null);
    }

    /**
     * Inflates the child layout into this view, then ButterKnife fills tv_text and iv_image from
     * it.
     */
    public UIHeaderWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_ui_header_widget, this, true);
        ButterKnife.bind(this, this);
    }

    public void setDataAndType(ViewType type, Object obj) { //根据当前显示的类型, "激活"相应的子控件
        // Clears every child and forgets any custom view, so each call starts empty. With CUSTOM
        // set, the check below for a previous custom view never finds one.
        removeAllViews();
        mCustomView = null;
        switch (type) {
            case TEXT_VIEW: //UIHeaderWidget的显示类型是TextView
                if(tv_text.getParent() == null) {
                    addView(tv_text);
                }
                tv_text.setVisibility(VISIBLE);
                if(obj instanceof String) {
                    tv_text.setText((String)obj);
                } else if(obj instanceof Integer) {
                    Integer value = (Integer)obj;
                    // An Integer is treated as a string resource id. A value of 0 or less leaves
                    // the previous text.
                    if(value > 0) {
                        tv_text.setText(getResources().getString(value));
                    }
                }
                break;
            case IMAGE_VIEW:
                if(iv_image.getParent() == null) {
                    addView(iv_image);
                }
                iv_image.setVisibility(VISIBLE);
                // An Integer is treated as a drawable id and a non-empty String as an image source
                // loaded by ImagePlayer with placeholder 0. Other values leave the old image.
                if(obj instanceof Integer) {
                    Integer value = (Integer) obj;
                    if(value > 0) {
                        iv_image.setImageDrawable(getResources().getDrawable(value));
                    }
                } else if(obj instanceof String) {
                    String text = (String)obj;
                    if(!StringUtil.isEmpty(text)) {
                        ImagePlayer.get().displayImage(text, iv_image, 0);
                    }
                }
                break;
            case CUSTOM:
                if(obj instanceof View) {
                    View view = (View)obj;
                    // A view that already has a parent is ignored.
                    if(view.getParent() == null) {
                        if(mCustomView != null) {
                            removeView(mCustomView);
                        }
                        mCustomView = view;

                        // LayoutParams here is RelativeLayout's. Existing params of that type keep
                        // their sizes and gain centering; any other params are replaced by
                        // centered wrap_content.
                        if(mCustomView.getLayoutParams() instanceof LayoutParams) {
                            ((LayoutParams) mCustomView.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
                        } else {
                            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                            mCustomView.setLayoutParams(lp);
                        }
                        addView(mCustomView);
                    }
                }
                break;
            // Leaves the widget empty, since all children were removed above.
            case SEARCH:
                break;
        }
    }

    public TextView getTv_text() {
        return tv_text;
    }

    public ImageView getIv_image() {
        return iv_image;
    }

    public View getCustomView() {
        return mCustomView;
    }


    /**
     * With a custom view present, the listener goes to that view and this widget is made
     * non-clickable, so taps are handled by the custom view.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        if(mCustomView != null) {
            mCustomView.setOnClickListener(l);
            setClickable(false);
        } else {
            super.setOnClickListener(l);
        }
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        if(mCustomView != null) {
            mCustomView.setOnLongClickListener(l);
            setClickable(false);
        } else {
            super.setOnLongClickListener(l);
        }
    }
}
