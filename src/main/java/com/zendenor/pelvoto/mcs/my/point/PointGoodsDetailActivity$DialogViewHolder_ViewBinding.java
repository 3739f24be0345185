/*
 * Fills the eight view fields of a PointGoodsDetailActivity.DialogViewHolder from the inflated
 * exchange dialog layout and clears them again on unbind. Each lookup throws when its id is
 * missing or the view has the wrong type, naming the field in the message.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class PointGoodsDetailActivity$DialogViewHolder_ViewBinding implements Unbinder {
    public PointGoodsDetailActivity.DialogViewHolder holder;

    public PointGoodsDetailActivity$DialogViewHolder_ViewBinding(PointGoodsDetailActivity.DialogViewHolder view, View source) {
        this.holder = view;

        // closeView is only needed as a plain View, so no type check is made.
        view.closeView = Utils.findRequiredView(source, R.id.closeView, "field 'closeView'");
        view.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
        view.pointTv = Utils.findRequiredViewAsType(source, R.id.pointTv, "field 'pointTv'", TextView.class);
        view.limitTv = Utils.findRequiredViewAsType(source, R.id.limitTv, "field 'limitTv'", TextView.class);
        view.addTv = Utils.findRequiredViewAsType(source, R.id.addTv, "field 'addTv'", TextView.class);
        view.subTv = Utils.findRequiredViewAsType(source, R.id.subTv, "field 'subTv'", TextView.class);
        view.numberEv = Utils.findRequiredViewAsType(source, R.id.numberEv, "field 'numberEv'", EditText.class);
        view.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    }

    @Override
    public void unbind() {
        PointGoodsDetailActivity.DialogViewHolder current = holder;
        // A null holder means unbind already ran, so a second call throws.
        if (current == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        // Only the holder's fields are cleared; no listeners are removed here.
        current.closeView = null;
        current.imageIv = null;
        current.pointTv = null;
        current.limitTv = null;
        current.addTv = null;
        current.subTv = null;
        current.numberEv = null;
        current.confirmBtn = null;
    }
}
