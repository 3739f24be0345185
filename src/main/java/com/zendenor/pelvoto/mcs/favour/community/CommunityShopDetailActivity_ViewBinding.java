/*
 * Binds CommunityShopDetailActivity's views from a root view and routes clicks on the follow
 * button and the phone text to its onClick. The constructor looks up each view by id and fails
 * when a required one is missing. It keeps the two clickable views so that unbind can remove their
 * listeners. unbind clears every bound field and listener once; a second call throws.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

public class CommunityShopDetailActivity_ViewBinding implements Unbinder {
    public CommunityShopDetailActivity target;

    /**
     * Kept only so unbind can remove these click listeners; the target's own fields are nulled
     * separately.
     */
    public View attentionBtnView;
    public View phoneTvView;

    public CommunityShopDetailActivity_ViewBinding(final CommunityShopDetailActivity target, View source) {
        this.target = target;

        View view;
        target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", ImageView.class);
        target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
        // One lookup serves both the field and the click listener, so the same view is cast,
        // stored and wired.
        view = Utils.findRequiredView(source, R.id.attention_btn, "field 'attentionBtn' and method 'onClick'");
        target.attentionBtn = Utils.castView(view, R.id.attention_btn, "field 'attentionBtn'", Button.class);
        attentionBtnView = view;
        // The debouncing listener drops rapid repeat clicks, then passes the view to onClick,
        // whose switch tells the two ids apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phone_tv, "field 'phoneTv' and method 'onClick'");
        target.phoneTv = Utils.castView(view, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        phoneTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommunityShopDetailActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind fails here and never touches
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerIv = null;
        target.attentionTv = null;
        target.attentionBtn = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.addressTv = null;
        target.distanceTv = null;
        target.recyclerView = null;

        // Removing the listeners stops later clicks from reaching an activity whose views have
        // been cleared.
        attentionBtnView.setOnClickListener(null);
        attentionBtnView = null;
        phoneTvView.setOnClickListener(null);
        phoneTvView = null;
    }
}
