/*
 * Looks up the views of the GroupParticipateActivity layout by id and stores them in the
 * activity's fields, then clears them again on unbind. The constructor does all binding in one
 * pass over the given root view. unbind must run at most once after that, because it nulls the
 * target and a second call throws.
 */
package com.zendenor.pelvoto.mcs.home.group;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendenor.pelvoto.mcs.R;

/**
 * Binds GroupParticipateActivity's goods, members, countdown and join button.
 */
public class GroupParticipateActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity so unbind knows whose fields to clear; it becomes null once unbind
     * has run.
     */
    public GroupParticipateActivity target;

    /**
     * source is the root view searched for each id. Each findRequired call fails with an exception
     * naming the quoted field string if the id is missing or the view has the wrong type, so a
     * layout change surfaces here rather than later as a null field.
     */
    public GroupParticipateActivity_ViewBinding(final GroupParticipateActivity target, View source) {
        this.target = target;

        target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.original_price_tv, "field 'originalPriceTv'", TextView.class);
        target.headerCaptainIv = Utils.findRequiredViewAsType(source, R.id.header_captain_iv, "field 'headerCaptainIv'", ImageView.class);
        target.headerMemberIv = Utils.findRequiredViewAsType(source, R.id.header_member_iv, "field 'headerMemberIv'", ImageView.class);
        target.memberLayout = Utils.findRequiredViewAsType(source, R.id.member_layout, "field 'memberLayout'", FrameLayout.class);
        // timeLayout is bound as a plain View, so no cast is checked for it.
        target.timeLayout = Utils.findRequiredView(source, R.id.time_layout, "field 'timeLayout'");
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
        target.hourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hourTv'", TextView.class);
        target.minuteTv = Utils.findRequiredViewAsType(source, R.id.minute_tv, "field 'minuteTv'", TextView.class);
        target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
        target.participateBtn = Utils.findRequiredViewAsType(source, R.id.participate_btn, "field 'participateBtn'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Reading into a local first lets the null check catch a repeated unbind before any field
        // is touched.
        GroupParticipateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping every reference means the activity no longer holds the views after unbinding.
        this.target = null;
        target.goodsIv = null;
        target.nameTv = null;
        target.priceTv = null;
        target.originalPriceTv = null;
        target.headerCaptainIv = null;
        target.headerMemberIv = null;
        target.memberLayout = null;
        target.timeLayout = null;
        target.hintTv = null;
        target.hourTv = null;
        target.minuteTv = null;
        target.secondTv = null;
        target.participateBtn = null;
    }
}
