/*
 * Fills the eight @BindView fields of SimpleUiDialogView by finding each id in the source view and
 * casting it to the field's type, and unbind clears them again. The one-argument constructor uses
 * the target as its own source, matching ButterKnife.bind(this, this) in the view's constructor.
 */
package com.zendenor.pelvoto.mcs.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class SimpleUiDialogView_ViewBinding implements Unbinder {
    private SimpleUiDialogView target;

    @UiThread
    public SimpleUiDialogView_ViewBinding(SimpleUiDialogView target) {
        this(target, target);
    }

    @UiThread
    public SimpleUiDialogView_ViewBinding(SimpleUiDialogView target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field when the id is missing or
        // has another type.
        target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
        target.ll_btn_group = Utils.findRequiredViewAsType(source, R.id.ll_btn_group, "field 'll_btn_group'", LinearLayout.class);
        target.bt_negative = Utils.findRequiredViewAsType(source, R.id.bt_negative, "field 'bt_negative'", Button.class);
        target.bt_positive = Utils.findRequiredViewAsType(source, R.id.bt_positive, "field 'bt_positive'", Button.class);
        target.sv_body = Utils.findRequiredViewAsType(source, R.id.sv_body, "field 'sv_body'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleUiDialogView target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_group = null;
        target.tv_title = null;
        target.tv_content = null;
        target.rl_container = null;
        target.ll_btn_group = null;
        target.bt_negative = null;
        target.bt_positive = null;
        target.sv_body = null;
    }
}
