/*
 * Binds MilkcardView's title row, title text, remind text, divider line and grid to their ids in
 * the source view, and clears those fields again in unbind. Each lookup throws if the id is
 * missing or the view has the wrong class. A second unbind throws because the target has already
 * been nulled.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class MilkcardView_ViewBinding implements Unbinder {

    private MilkcardView target;

    @UiThread
    public MilkcardView_ViewBinding(MilkcardView target) {
        this(target, target);
    }

    @UiThread
    public MilkcardView_ViewBinding(MilkcardView target, View source) {
        this.target = target;

        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
        // The line is bound as a plain View, so no class check applies to it.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MilkcardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTitle = null;
        target.tvTitle = null;
        target.tvRemind = null;
        target.line = null;
        target.recyclerView = null;
    }
}
