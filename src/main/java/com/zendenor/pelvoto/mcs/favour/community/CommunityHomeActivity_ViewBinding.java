/*
 * Looks up CommunityHomeActivity's views by id, wires the close view's click, and clears both
 * again in unbind. The click requests fine-location permission with code 100, which the activity's
 * onRequestPermissionsResult handles. When checkPermission returns true at once, locationLayout is
 * hidden without waiting for that result.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import android.Manifest;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendenor.pelvoto.mcs.R;

import app.net.CommonUtils;

public class CommunityHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public CommunityHomeActivity target;

    /**
     * Kept so unbind can remove its click listener.
     */
    public View closeView;

    public CommunityHomeActivity_ViewBinding(final CommunityHomeActivity target, View source) {
        this.target = target;

        View view;
        target.locationLayout = Utils.findRequiredView(source, R.id.locationLayout, "field 'locationLayout'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // findRequiredView throws if the layout lacks the id, naming 'click' in the message.
        view = Utils.findRequiredView(source, R.id.close, "method 'click'");
        closeView = view;
        // A debouncing listener ignores quick repeat taps, so one burst of taps sends a single
        // permission request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (CommonUtils.checkPermission(target, 100, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    target.locationLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void unbind() {
        CommunityHomeActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.locationLayout = null;
        target.tabLayout = null;
        target.viewPager = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
