/*
 * Wires a MainBottomLayout to its views. The constructor looks up the group container and five
 * item views in the source view and stores them in the target's fields. Items 1, 2, 4 and 5 are
 * hooked to the target's onClick through debounced listeners, while item 3 gets a field but no
 * listener. The four clickable views are also kept in private fields so unbind can detach their
 * listeners. unbind nulls the target's fields and the listeners and can succeed only once.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class MainBottomLayout_ViewBinding implements Unbinder {

    private MainBottomLayout target;

    /**
     * Binds against the layout itself, for when the target is its own view root.
     */
    @UiThread
    public MainBottomLayout_ViewBinding(MainBottomLayout target) {
        this(target, target);
    }

    @UiThread
    public MainBottomLayout_ViewBinding(MainBottomLayout target, View source) {
        this.target = target;

        // The findRequired lookups throw if the id is missing or the view has the wrong class, and
        // the quoted text names the field in that error.
        target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.view_item_1, "field 'view_item_1' and method 'onClick'");
        target.view_item_1 = Utils.castView(view, R.id.view_item_1, "field 'view_item_1'", MainBottomItemView.class);
        item1View = view;
        // Every clickable item shares target.onClick, so onClick must tell the items apart by the
        // view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_item_2, "field 'view_item_2' and method 'onClick'");
        target.view_item_2 = Utils.castView(view, R.id.view_item_2, "field 'view_item_2'", MainBottomItemView.class);
        item2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Item 3 is looked up only as a field, so taps on it are not routed to onClick.
        target.view_item_3 = Utils.findRequiredViewAsType(source, R.id.view_item_3, "field 'view_item_3'", MainBottomItemView.class);
        view = Utils.findRequiredView(source, R.id.view_item_4, "field 'view_item_4' and method 'onClick'");
        target.view_item_4 = Utils.castView(view, R.id.view_item_4, "field 'view_item_4'", MainBottomItemView.class);
        item4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_item_5, "field 'view_item_5' and method 'onClick'");
        target.view_item_5 = Utils.castView(view, R.id.view_item_5, "field 'view_item_5'", MainBottomItemView.class);
        item5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MainBottomLayout target = this.target;
        // A second unbind on the same binding throws here, because the first call already nulled
        // the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_group = null;
        target.view_item_1 = null;
        target.view_item_2 = null;
        target.view_item_3 = null;
        target.view_item_4 = null;
        target.view_item_5 = null;

        item1View.setOnClickListener(null);
        item1View = null;
        item2View.setOnClickListener(null);
        item2View = null;
        item4View.setOnClickListener(null);
        item4View = null;
        item5View.setOnClickListener(null);
        item5View = null;
    }

    /**
     * These exist only so unbind can remove the listeners; item 3 has no listener, so it has no
     * field here.
     */
    private View item1View;
    private View item2View;
    private View item4View;
    private View item5View;
}
