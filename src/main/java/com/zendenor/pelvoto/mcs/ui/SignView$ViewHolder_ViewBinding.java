/*
 * Binds the five sign-dialog widgets of a SignView.ViewHolder by looking each one up by resource
 * id in an inflated view, and clears them again on unbind. The constructor fills the holder's
 * fields and keeps the holder so that unbind can null those same fields later.
 */
package com.zendenor.pelvoto.mcs.ui;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * ViewHolder 与 控件绑定
 */
public class SignView$ViewHolder_ViewBinding implements Unbinder {
    public SignView.ViewHolder holder;

    /**
     * 关联控件
     */
    public SignView$ViewHolder_ViewBinding(SignView.ViewHolder holder, View view) {
        this.holder = holder;
        // Each lookup is required: ButterKnife throws if the id is absent or the view has another
        // type. The quoted field name only feeds that error message.
        holder.monthTv = Utils.findRequiredViewAsType(view, R.id.tv_month_sign_dialog_month, "field 'monthTv'", TextView.class);
        holder.hintTv = Utils.findRequiredViewAsType(view, R.id.tv_sign_dialog_hint, "field 'hintTv'", TextView.class);
        holder.signBtn = Utils.findRequiredViewAsType(view, R.id.btn_sign_dialog_sign, "field 'signBtn'", Button.class);
        holder.closeIv = Utils.findRequiredViewAsType(view, R.id.iv_sign_dialog_close, "field 'closeIv'", ImageView.class);
        holder.gridView = Utils.findRequiredViewAsType(view, R.id.gv_sign_month_sign_dialog_sign, "field 'gridView'", GridView.class);
    }

    /**
     * 解除绑定
     */
    @Override
    public void unbind() {
        SignView.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored holder first is what makes a second unbind call hit the exception
        // above.
        this.holder = null;
        holder.monthTv = null;
        holder.hintTv = null;
        holder.signBtn = null;
        holder.closeIv = null;
        holder.gridView = null;
    }
}
