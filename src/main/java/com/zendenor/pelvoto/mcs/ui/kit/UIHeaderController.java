/*
 * Holds the header configuration that UIHeader.Builder writes into its package-private fields:
 * context, listener, show type, container and one Processor per slot. doit turns that
 * configuration into views. It inflates the header layout, hands each configured slot's widget to
 * its Processor, and adds the result centered in the container. UIHeader later looks slots up by
 * name through getWidgetViewByName.
 */
package com.zendenor.pelvoto.mcs.ui.kit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;

public class UIHeaderController {
    private final String TAG = SimpleLogger.getTag(UIHeaderController.class);

    Context context;                      //Activity或Fragment的上下文
    UIHeader.Listener headerListener;   //UIHeader子控件回调触发点
    UIHeader.ShowType headerType;       //展现类型
    RelativeLayout rl_container;        //UIHeader的容器

    /**
     * Each slot stays null until the matching Builder method runs.
     */
    UIHeaderWidget.Processor hw_left1;
    UIHeaderWidget.Processor hw_left2;
    UIHeaderWidget.Processor hw_title;
    UIHeaderWidget.Processor hw_right1;
    UIHeaderWidget.Processor hw_right2;

    UIHeaderController(Context context, UIHeader.ShowType headerType, RelativeLayout container, UIHeader.Listener listener) {
        this.context = context;
        this.headerType = headerType;
        this.rl_container = container;
        this.headerListener = listener;
    }

    /**
     * Must run once, after all Builder calls. With a null container it only logs, every Processor
     * keeps a null view, and UIHeader.getView returns null for every slot.
     */
    void doit() {
        if(rl_container == null) {
            SimpleLogger.e(TAG, "container is null!");
            return;
        }

        View view = null;
        switch (headerType) {
            case NORMAL_TYPE_TEXT:
                view = View.inflate(context, R.layout.layout_ui_header, null);
                // A slot is bound only when its Builder method ran. Unset slots keep the layout's
                // own widget untouched.
                if(hw_left1 != null && hw_left1.exists) {
                    UIHeaderWidget hwl1 = view.findViewById(R.id.hw_left1);
                    hw_left1.handle(context, hwl1, UIHeaderWidget.Name.HW_LEFT1);
                }
                if(hw_left2 != null && hw_left2.exists) {
                    UIHeaderWidget hwl2 = view.findViewById(R.id.hw_left2);
                    hw_left2.handle(context, hwl2, UIHeaderWidget.Name.HW_LEFT2);
                }
                if(hw_title != null && hw_title.exists) {
                    UIHeaderWidget hwt = view.findViewById(R.id.hw_title);
                    hw_title.handle(context, hwt, UIHeaderWidget.Name.HW_TITLE);
                }
                if(hw_right1 != null && hw_right1.exists) {
                    UIHeaderWidget hwr1 = view.findViewById(R.id.hw_right1);
                    hw_right1.handle(context, hwr1, UIHeaderWidget.Name.HW_RIGHT1);
                }
                if(hw_right2 != null && hw_right2.exists) {
                    UIHeaderWidget hwr2 = view.findViewById(R.id.hw_right2);
                    hw_right2.handle(context, hwr2, UIHeaderWidget.Name.HW_RIGHT2);
                }
                break;
            default:
                break;
        }

        // A null view, which any type other than NORMAL_TYPE_TEXT produces, adds nothing to the
        // container.
        if(view != null) {//根据刚才指定的type,将创建好的头部控件添加进去rl_container
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            rl_container.addView(view, lp);
        }
    }

    /**
     * 根据name获取对应测在controller中的Processor对象
     */
    public UIHeaderWidget.Processor getWidgetViewByName(UIHeaderWidget.Name name) {
        // HW_SEARCH has no slot here and falls through to null.
        switch (name) {
            case HW_LEFT1:
                return hw_left1;
            case HW_LEFT2:
                return hw_left2;
            case HW_TITLE:
                return hw_title;
            case HW_RIGHT1:
                return hw_right1;
            case HW_RIGHT2:
                return hw_right2;
        }
        return null;
    }
}
