/*
 * Builds and controls a screen header with up to five widget slots: left1, left2, title, right1
 * and right2. Builder fills a UIHeaderController with one Processor per slot, and build hands that
 * controller to a new UIHeader and then inflates and binds the views through doit. Afterwards the
 * caller must pass the outer, background and status-bar layouts to setViews before using the
 * background or visibility methods, since those dereference the stored layouts. calcUIHeaderHeight
 * must also run before the status-bar and container toggles, or they apply heights of 0.
 */
package com.zendenor.pelvoto.mcs.ui.kit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.IntRange;
import android.view.View;
import android.widget.RelativeLayout;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;

public final class UIHeader {
    private static final String TAG = SimpleLogger.getTag(UIHeader.class);

    private UIHeaderController mUIHeaderController;
    private RelativeLayout rl_header; //最外层
    private RelativeLayout rl_header_background; //背景层
    private RelativeLayout rl_header_container; //容器层
    private RelativeLayout rl_status_bar; //状态栏层
    /**
     * Full header height and container-only height; both are 0 until calcUIHeaderHeight runs.
     */
    private int mUIHeaderHeight;
    private int mContainerHeight;
    @ColorRes private int drawableColorID;
    /**
     * Returned by getBackgroundColor: the constructor's initial value until setBackgroundValue
     * replaces it.
     */
    @ColorInt private int backgroundColor;

    /**
     * For clicks the returned boolean is ignored. For long clicks it is returned as the consumed
     * flag. The text argument is null for click and long-click events.
     */
    public interface Listener {
        /**
         * 返回true: 表示本次触发的课件事件我已经处理了, 不需要再继续分发给其他人了
         * 返回false: 表示我只处理了本次可见事件的部分, 你们其他人如果需要的话, 也要继续处理
         */
        boolean onHeaderEvent(Event event, UIHeaderWidget.Name widgetName, UIHeaderWidget.ViewType type,
                              View view, String text);
    }

    /* 不同展现样式 */
    public enum ShowType {
        NORMAL_TYPE_TEXT,       //普通文字样式
        NORMAL_TYPE_EDITOR,     //普通编辑样式
        NORMAL_TYPE_REPLY,      //普通回复样式
        SEARCH_TYPE,            //搜索样式
    }

    /* 不同的可见事件 */
    public enum Event {
        CLICK,              //单击
        LONG_CLICK,         //长按
        TEXT_CHANGED,       //文本变化
    }

    public static class Builder {
        private UIHeaderController mUIHeaderController;

        public Builder(ContentActivity activity, RelativeLayout root_view) {
            this(activity, UIHeader.ShowType.NORMAL_TYPE_TEXT, root_view);
        }

        /**
         * The activity serves as both the Context and the Listener that receives every widget
         * event.
         */
        public Builder(ContentActivity activity, UIHeader.ShowType showType, RelativeLayout root_view) {
            mUIHeaderController = new UIHeaderController(activity, showType, root_view, activity);
        }

        /* 以下是一些常用快捷Builder方法 */
        public Builder leftBackBlack() {
            return left1(UIHeaderWidget.ViewType.IMAGE_VIEW, R.mipmap.ic_back_black);
        }

        public Builder leftBackWhite() {
            return left1(UIHeaderWidget.ViewType.IMAGE_VIEW, R.mipmap.icon_back_left_white);
        }

        public Builder normalTitle(String title) {
            return title(UIHeaderWidget.ViewType.TEXT_VIEW, title);
        }

        /* 以下是基本Builder方法 */
        // 类型可以是TEXT_VIEW, IMAGE_VIEW 或 CUSTOM
        public Builder left1(UIHeaderWidget.ViewType type, Object obj) {
            mUIHeaderController.hw_left1 = new UIHeaderWidget.Processor(mUIHeaderController.headerListener);
            mUIHeaderController.hw_left1.exists = true;
            mUIHeaderController.hw_left1.type = type;
            mUIHeaderController.hw_left1.obj = obj;
            return this;
        }

        public Builder left2(UIHeaderWidget.ViewType type, Object obj) {
            mUIHeaderController.hw_left2 = new UIHeaderWidget.Processor(mUIHeaderController.headerListener);
            mUIHeaderController.hw_left2.exists = true;
            mUIHeaderController.hw_left2.type = type;
            mUIHeaderController.hw_left2.obj = obj;
            return this;
        }

        public Builder title(UIHeaderWidget.ViewType type, Object obj) {
            mUIHeaderController.hw_title = new UIHeaderWidget.Processor(mUIHeaderController.headerListener);
            mUIHeaderController.hw_title.exists = true;
            mUIHeaderController.hw_title.type = type;
            mUIHeaderController.hw_title.obj = obj;
            return this;
        }

        public Builder right1(UIHeaderWidget.ViewType type, Object obj) {
            mUIHeaderController.hw_right1 = new UIHeaderWidget.Processor(mUIHeaderController.headerListener);
            mUIHeaderController.hw_right1.exists = true;
            mUIHeaderController.hw_right1.type = type;
            mUIHeaderController.hw_right1.obj = obj;
            return this;
        }

        public Builder right2(UIHeaderWidget.ViewType type, Object obj) {
            mUIHeaderController.hw_right2 = new UIHeaderWidget.Processor(mUIHeaderController.headerListener);
            mUIHeaderController.hw_right2.exists = true;
            mUIHeaderController.hw_right2.type = type;
            mUIHeaderController.hw_right2.obj = obj;
            return this;
        }

        /**
         * Slots are read only inside doit, so Builder changes made after build have no effect on
         * the views.
         */
        public UIHeader build() {
            UIHeader uiHeader = new UIHeader(mUIHeaderController);
            mUIHeaderController.doit();
            return uiHeader;
        }
    }

    private UIHeader(UIHeaderController mUIHeaderController) {
        this.mUIHeaderController = mUIHeaderController;
        this.backgroundColor = R.color.app_header_container;
    }

    /**
     * The container layout comes from the controller, not from a parameter.
     */
    public void setViews(RelativeLayout rl_header,
                         RelativeLayout rl_header_background,
                         RelativeLayout rl_statusBar) {
        this.rl_header = rl_header;
        this.rl_header_background = rl_header_background;
        this.rl_header_container = mUIHeaderController.rl_container;
        this.rl_status_bar = rl_statusBar;
    }

    public RelativeLayout getHeaderRootView() {
        return rl_header;
    }

    public RelativeLayout getHeaderBackgroundView() {
        return rl_header_background;
    }

    public RelativeLayout getStatusBarView() {
        return rl_status_bar;
    }

    /** 设置header条背景颜色值 */
    public void setBackgroundValue(@ColorInt int value) {
        this.backgroundColor = value;
        rl_header_background.setBackgroundColor(value);
    }

    /** 设置header条背景颜色 */
    public void setBackgroundDrawable(Context context, @ColorRes int drawableColorID) {
        this.drawableColorID = drawableColorID;
        rl_header_background.setBackground(context.getDrawable(drawableColorID));
    }

    /** 设置当前color值的透明度 */
    public void setBackgroundAlpha(@IntRange(from = 0, to = 255) int alpha) {
        if(alpha > 255) alpha = 255;
        if(alpha < 0) alpha = 0;
        Drawable background = rl_header_background.getBackground();
        background.setAlpha(alpha);
    }

    /** 获得设置时的前景色 */
    public @ColorInt int getBackgroundColor() {
        return backgroundColor;
    }

    public void setHeaderVisible(boolean isVisible) {
        if(rl_header != null) {
            rl_header.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean getHeaderVisible() {
        return rl_header != null && rl_header.getVisibility() == View.VISIBLE;
    }

    /**
     * Shown gives the full header height; hidden shrinks the header to the container height.
     */
    public void setStatusBarVisible(boolean visible) {
        rl_status_bar.setVisibility(visible ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl_header.getLayoutParams();
        if (visible) {
            lp.height = mUIHeaderHeight;
        } else {
            lp.height = mContainerHeight;
        }
        rl_header.setLayoutParams(lp);
    }

    /**
     * Hidden leaves only the status bar height from ScreenUtil.
     */
    public void setContainerVisible(boolean visible) {
        rl_header_container.setVisibility(visible ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl_header.getLayoutParams();
        if (visible) {
            lp.height = mUIHeaderHeight;
        } else {
            lp.height = ScreenUtil.getStatusBarHeight();
        }
        rl_header.setLayoutParams(lp);
    }

    public void handleMenuDot(boolean show) {
        UIHeaderWidget han = getView(UIHeaderWidget.Name.HW_RIGHT1);
        if (han != null) {
            han.getIv_image();
        }
    }

    /**
     * Returns null when the slot was never configured or its Processor never received a view, for
     * example when doit found no container.
     */
    public UIHeaderWidget getView(UIHeaderWidget.Name widgetName) {
        UIHeaderWidget.Processor hwp = mUIHeaderController.getWidgetViewByName(widgetName);
        return hwp != null ? hwp.view : null;
    }

    /**
     * Stores cHeight as the container height and ScreenUtil's result as the full header height,
     * for later use by the two visibility toggles.
     */
    public int calcUIHeaderHeight(int cHeight) {
        mUIHeaderHeight = ScreenUtil.calcStatusBarHeight(cHeight);
        mContainerHeight = cHeight;
        return mUIHeaderHeight;
    }

    /**
     * Returns true only when the named slot has a bound widget, which is re-rendered through
     * setDataAndType. It returns false when all three arguments are null.
     */
    public boolean setWidget(UIHeaderWidget.Name name, UIHeaderWidget.ViewType type, Object data) {
        boolean allNull = name == null && type == null && data == null;
        if (allNull) {
            return false;
        } else {
            UIHeaderWidget hw = getView(name);
            if (hw != null) {
                hw.setDataAndType(type, data);
                return true;
            }

            return false;
        }
    }
}
