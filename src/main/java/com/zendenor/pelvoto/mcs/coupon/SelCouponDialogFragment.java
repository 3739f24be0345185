/*
 * Bottom-sheet dialog for picking a coupon, split into a usable tab and an unusable tab.
 * newInstance stores the request JSON and the id of the coupon already chosen in the arguments,
 * and onCreate reads them back. onViewCreated builds one child fragment per tab, each from a copy
 * of that JSON with is_use set to 1 or 2. Each child reports its item count to update its tab
 * title, and a confirm in the usable tab is passed to listener before the dialog closes. The
 * Sensors Analytics helper calls mirror lifecycle events for tracking.
 */
package com.zendenor.pelvoto.mcs.coupon;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ui.adapter.TabPagerAdapter;
import app.ui.BaseFragment;
import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.order.model.CommitItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券选择弹出页
 */
public class SelCouponDialogFragment extends DialogFragment {
    /**
     * Request parameters as a JSON object string, read from the "json" argument.
     */
    public String json;
    @BindView(R.id.close_view)
    public View closeView;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    /**
     * Set by the caller; when it is null, a confirm only dismisses the dialog.
     */
    public CouponSelectionListener listener;
    /**
     * Id of the coupon already chosen, passed on to the usable tab so it can pre-check that item.
     */
    public String couponId;

    public static SelCouponDialogFragment newInstance(String json, String couponId) {
        Bundle args = new Bundle();
        args.putString("json", json);
        args.putString("id", couponId);
        SelCouponDialogFragment fragment = new SelCouponDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CoustomBottomSheetDialog);
        Bundle b = getArguments();
        // Without arguments, json and couponId both stay null.
        if (b != null) {
            json = b.getString("json");
            couponId = b.getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getLayoutInflater().inflate(R.layout.coupon_dailog_container, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // Full screen width and a fixed height of 512dp, anchored to the bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(getContext(), 512.0F));
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        closeView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });
        // 优惠券适应状态
        String[] titles = new String[]{"可用优惠券", "不可用优惠券"};
        String usableJson = "";
        String disableJson = "";
        // If parsing fails, both strings stay empty and both tabs are created with an empty
        // request.
        try {
            JSONObject object = new JSONObject(json);
            object.put("is_use", "1");
            usableJson = object.toString();
            // The same object is reused, so usableJson must be captured before is_use is
            // overwritten; for example {"a":1} becomes {"a":1,"is_use":"1"} and then
            // {"a":1,"is_use":"2"}.
            object.put("is_use", "2");
            disableJson = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<BaseFragment> fragments = new ArrayList<>();
        UsableCouponFragment usableCouponFragment = UsableCouponFragment.newInstance(usableJson, couponId);
        DisableCouponFragment disableCouponFragment = DisableCouponFragment.newInstance(disableJson);
        usableCouponFragment.tabListener = new UsableCouponFragment.TabCountListener() {
            @Override
            public void onDataChanged(int count) {
                // Tab 0 is the usable list because that fragment is added first below; a count of
                // 3 shows 可用优惠券(3).
                tabLayout.getTitleView(0).setText(String.format("可用优惠券(%s)", count));
            }

            @Override
            public void onConfirm(CommitItem item, int position, boolean isUsable) {
                if (listener != null) {
                    listener.onCouponSelected(item, position, isUsable);
                }
                dismiss();
            }
        };
        // Tab 1 shows the unusable list's count in the same way.
        disableCouponFragment.countListener = count -> tabLayout.getTitleView(1)
                .setText(String.format("不可用优惠券(%s)", count));
        // The fragment order must match titles: index 0 is usable, index 1 is unusable.
        fragments.add(usableCouponFragment);
        fragments.add(disableCouponFragment);
        // adapter
        viewPager.setAdapter(new TabPagerAdapter<>(getChildFragmentManager(), fragments, titles));
        // The pager must have its adapter before this call, since the tabs are built from its
        // pages.
        tabLayout.setViewPager(viewPager);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Receives the confirmed coupon, its position in the list and the usable flag from the usable
     * tab.
     */
    public interface CouponSelectionListener {
        void onCouponSelected(CommitItem item, int position, boolean isUsable);
    }
}
