/*
 * Binds MyPointsActivity to its inflated layout. The constructor finds each required view under
 * source, stores ten of them in the activity's fields and gives seven buttons click listeners that
 * forward to target.onClick. Those button views are kept in this object's own fields so unbind can
 * detach the listeners later. unbind reverses both steps once; a second call throws.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.SignView;

public class MyPointsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public MyPointsActivity target;

    /**
     * Kept only so unbind can remove the listener set on each button.
     */
    public View inviteView;
    public View infoView;
    public View shoppingView;
    public View recordView;
    public View acceleratorView;
    public View exchangeView;
    public View mallView;

    public MyPointsActivity_ViewBinding(MyPointsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the described field when the id is
        // absent or the view has another type, so a layout mismatch shows up during binding rather
        // than later.
        target.pointTv = Utils.findRequiredViewAsType(source, R.id.pointTv, "field 'pointTv'", TextView.class);
        target.usableCardTv = Utils.findRequiredViewAsType(source, R.id.usableCardTv, "field 'usableCardTv'", TextView.class);
        target.signCountTv = Utils.findRequiredViewAsType(source, R.id.signCountTv, "field 'signCountTv'", TextView.class);
        target.signView = Utils.findRequiredViewAsType(source, R.id.signView, "field 'signView'", SignView.class);
        target.inviteCountTv = Utils.findRequiredViewAsType(source, R.id.inviteCountTv, "field 'inviteCountTv'", TextView.class);
        // inviteBtn is both a field and a click target, so the view is found once, cast for the
        // field and also given the forwarding listener.
        View inviteBtnView = Utils.findRequiredView(source, R.id.inviteBtn, "field 'inviteBtn' and method 'onClick'");
        target.inviteBtn = Utils.castView(inviteBtnView, R.id.inviteBtn, "field 'inviteBtn'", Button.class);
        inviteView = inviteBtnView;
        // DebouncingOnClickListener calls doClick, which hands the clicked view to the activity's
        // onClick switch so its id picks the route.
        inviteBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        target.infoCountTv = Utils.findRequiredViewAsType(source, R.id.infoCountTv, "field 'infoCountTv'", TextView.class);
        View infoBtnView = Utils.findRequiredView(source, R.id.infoBtn, "field 'infoBtn' and method 'onClick'");
        target.infoBtn = Utils.castView(infoBtnView, R.id.infoBtn, "field 'infoBtn'", Button.class);
        infoView = infoBtnView;
        infoBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        // looked up only so a missing view fails fast; the activity keeps no field for them
        TextView shoppingCountTv = Utils.findRequiredViewAsType(source, R.id.shoppingCountTv, "field 'shoppingCountTv'", TextView.class);
        View shoppingBtnView = Utils.findRequiredView(source, R.id.shoppingBtn, "field 'shoppingBtn' and method 'onClick'");
        // shoppingBtn gets a forwarding listener like the others but is kept only in shoppingView,
        // not in an activity field.
        Button shoppingBtn = Utils.castView(shoppingBtnView, R.id.shoppingBtn, "field 'shoppingBtn'", Button.class);
        shoppingView = shoppingBtnView;
        shoppingBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // The remaining four buttons are method-only bindings: each is looked up and wired to
        // onClick without any activity field.
        recordView = Utils.findRequiredView(source, R.id.recordBtn, "method 'onClick'");
        recordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        // usableCardBtn's view is stored under acceleratorView.
        acceleratorView = Utils.findRequiredView(source, R.id.usableCardBtn, "method 'onClick'");
        acceleratorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        exchangeView = Utils.findRequiredView(source, R.id.exchangeBtn, "method 'onClick'");
        exchangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        mallView = Utils.findRequiredView(source, R.id.mallBtn, "method 'onClick'");
        mallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        MyPointsActivity current = this.target;
        // Throws instead of silently returning, since target is null only after an earlier unbind.
        if (current == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later unbind call fails at the check above.
        this.target = null;

        current.pointTv = null;
        current.usableCardTv = null;
        current.signCountTv = null;
        current.signView = null;
        current.inviteCountTv = null;
        current.inviteBtn = null;
        current.infoCountTv = null;
        current.infoBtn = null;
        current.banner = null;
        current.recyclerView = null;

        // Removing each listener stops the button from calling into the activity after unbinding;
        // nulling the view fields leaves this object holding no views.
        inviteView.setOnClickListener(null);
        inviteView = null;
        infoView.setOnClickListener(null);
        infoView = null;
        shoppingView.setOnClickListener(null);
        shoppingView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        acceleratorView.setOnClickListener(null);
        acceleratorView= null;
        exchangeView.setOnClickListener(null);
        exchangeView = null;
        mallView.setOnClickListener(null);
        mallView = null;
    }
}
