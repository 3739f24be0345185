/*
 * Shows the shopping cart as tabs in a ViewPager linked to a SlidingTabLayout, with one
 * ShoppingCartFragment per tab. The retail tab is always present, and a staff tab is added only
 * when the user profile has type 2. The toolbar's right text toggles edit mode in every fragment
 * together, and the label itself holds the current state.
 */
package com.zendenor.pelvoto.mcs.card.shoppingcart;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ui.adapter.TabPagerAdapter;
import app.net.CommonUtils;
import app.shoppingcart.listener.ShoppingCartPageListener;
import app.order.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shopping/cart")
public class ShoppingCartActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.goods_pager)
    public ViewPager goodsPager;
    public final List<ShoppingCartFragment> fragments = new ArrayList<>();
    public int tabIndex;

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        // The label text doubles as the edit state that onEditClick reads.
        rightTextView.setText("编辑");
        rightTextView.setOnClickListener(this::onEditClick);
    }

    @SensorsDataInstrumented
    public void onEditClick(View v) {
        // The text "编辑" means edit mode is off: the tap turns edit mode on in every fragment and
        // shows "完成". Any other text turns it off and restores "编辑".
        boolean isEdit = rightTextView.getText().equals("编辑");
        for (ShoppingCartFragment fragment : fragments) {
            fragment.setEditMode(isEdit);
        }
        if (isEdit) {
            rightTextView.setText("完成");
        } else {
            rightTextView.setText("编辑");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.activity_shopping_cart_fragment);

        // Only profile type 2 adds the staff tab; a null profile or any other type shows retail
        // only.
        boolean isStaff = false;
        UserProfile profile = CommonUtils.getUserProfile(this);
        if (profile != null && profile.getType() == 2) {
            isStaff = true;
        }
        String[] tabs;
        // 零售
        fragments.add(ShoppingCartFragment.newInstance(ShoppingCartFragment.CartType.Retail));
        if (isStaff) {
            // 零售商品和内购商品
            tabs = new String[]{"零售商品", "内购商品"};
            // Each tab title pairs with the fragment at the same index, so tabs and fragments both
            // hold either one or two entries.
            Bundle args = new Bundle();
            args.putSerializable("type", ShoppingCartFragment.CartType.Staff);
            ShoppingCartFragment staffFragment = new ShoppingCartFragment();
            staffFragment.setArguments(args);
            fragments.add(staffFragment);
        } else {
            // 零售商品
            tabs = new String[]{"零售商品"};
        }
        goodsPager.setAdapter(new TabPagerAdapter<>(getSupportFragmentManager(), fragments, tabs));
        tabLayout.setViewPager(goodsPager);
        // The tab-select listener is given this activity.
        tabLayout.setOnTabSelectListener(new ShoppingCartPageListener(this));
    }

    @Override
    public String getTitleExtra() {
        return "购物车";
    }

}
