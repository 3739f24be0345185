/*
 * Binds the order detail screen's views onto the fields of an EntityOrderDetailFragment and sends
 * clicks on two buttons and the look-point text to the fragment's single onClick. The constructor
 * looks up each id in the given root view and fails if a required id is missing. It keeps the
 * three clickable views in its own fields so that unbind can detach their listeners. Unbind then
 * clears every bound fragment field and may run only once.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvoto.baselibrary.ui.text.ItemTextView;
import com.zendenor.pelvoto.mcs.R;

public class EntityOrderDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the guard against a second unbind.
     */
    public EntityOrderDetailFragment target;

    /**
     * These three views are kept apart from the fragment fields because unbind nulls those fields
     * first but still has to reach these views to remove their listeners.
     */
    public View btn1View;
    public View btn2View;
    public View lookPointView;

    public EntityOrderDetailFragment_ViewBinding(final EntityOrderDetailFragment target, View source) {
        this.target = target;

        target.operationLayout = Utils.findRequiredView(source, R.id.operation_layout, "field 'operationLayout'");

        // The view is fetched untyped first so the listener can go on it, and the cast to Button
        // is checked separately; the same local variable is reused for each clickable view.
        View view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onClick'");
        target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
        btn1View = view;

        // The debouncing listener suppresses a rapid repeat click. All three listeners call the
        // same target.onClick, so onClick has to tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onClick'");

        target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", Button.class);

        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // From here on the views only need a typed lookup. The class passed in makes the lookup
        // fail if the layout holds a different widget type under that id.
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.residueTimeTv = Utils.findRequiredViewAsType(source, R.id.residue_time_tv, "field 'residueTimeTv'", TextView.class);

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);

        target.anchor = Utils.findRequiredView(source, R.id.anchor, "field 'anchor'");

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.discountsLayout = Utils.findRequiredView(source, R.id.discounts_layout, "field 'discountsLayout'");

        target.totalItv = Utils.findRequiredViewAsType(source, R.id.total_itv, "field 'totalItv'", ItemTextView.class);
        target.couponItv = Utils.findRequiredViewAsType(source, R.id.coupon_itv, "field 'couponItv'", ItemTextView.class);
        target.combinationItv = Utils.findRequiredViewAsType(source, R.id.combination_itv, "field 'combinationItv'", ItemTextView.class);

        target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.goods_num_tv, "field 'goodsNumTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);

        target.pointLayout = Utils.findRequiredView(source, R.id.point_layout, "field 'pointLayout'");
        target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
        // This is the third clickable view and follows the same pattern as the two buttons:
        // untyped lookup, checked cast, kept reference, debounced listener.
        view = Utils.findRequiredView(source, R.id.look_point_tv, "field 'lookPointTv' and method 'onClick'");
        target.lookPointTv = Utils.castView(view, R.id.look_point_tv, "field 'lookPointTv'", TextView.class);
        lookPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
        target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'createTimeTv'", TextView.class);
        target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'payTimeTv'", TextView.class);
        target.payWayTv = Utils.findRequiredViewAsType(source, R.id.pay_way_tv, "field 'payWayTv'", TextView.class);
        target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'orderTypeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any clearing, so a
        // repeated call hits the exception below.
        EntityOrderDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.operationLayout = null;

        target.btn1 = null;
        target.btn2 = null;

        target.statusTv = null;
        target.residueTimeTv = null;

        target.nameTv = null;
        target.phoneTv = null;
        target.addressTv = null;

        target.anchor = null;

        target.recyclerView = null;
        target.discountsLayout = null;

        target.totalItv = null;
        target.couponItv = null;
        target.combinationItv = null;

        target.goodsNumTv = null;
        target.priceTv = null;
        target.totalTv = null;

        target.pointLayout = null;
        target.pointTv = null;
        target.lookPointTv = null;
        target.orderNumTv = null;
        target.createTimeTv = null;
        target.payTimeTv = null;
        target.payWayTv = null;
        target.orderTypeTv = null;

        // Removing the listeners drops their captured reference to the fragment. Without this, the
        // views could keep the fragment alive after unbind.
        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
        lookPointView.setOnClickListener(null);
        lookPointView = null;
    }
}
