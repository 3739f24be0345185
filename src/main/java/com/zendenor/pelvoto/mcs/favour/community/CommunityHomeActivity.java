/*
 * Shows the community home screen: four fragments in a ViewPager with a sliding tab strip, plus
 * locationLayout, which is visible while fine-location permission is missing. The close view in
 * the binding class requests that permission with code 100. onRequestPermissionsResult handles
 * that code: on a grant it hides locationLayout and posts event code 12 on the default EventBus.
 * The activity and its Hot and Nearby fragments all subscribe to code 12, so one grant hides the
 * hint and makes those fragments request their location again. Those fragments call
 * requestLocationPermission, which either starts a location request or calls onTimeout at once.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.helper.EventPoster;
import ui.adapter.TabPagerAdapter;

import app.net.CommonUtils;
import app.order.model.MessageEvent;
import app.ui.callbacks.LocationHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * 优惠社区首页
 */
@Route(path = "/favour/community/home")
public class CommunityHomeActivity extends BaseActivity {
    @BindView(R.id.locationLayout)
    public View locationLayout;
    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favour_community_activity);
        // Registration is paired with unregister in onDestroy; without it the code 12 event would
        // not reach onEvent.
        EventBus.getDefault().register(this);
        // locationLayout's starting visibility follows the current permission state: it is shown
        // only while fine location is not granted.
        if (!CommonUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationLayout.setVisibility(View.VISIBLE);
        } else {
            locationLayout.setVisibility(View.GONE);
        }
        //init ViewPager
        String[] titles = new String[]{"全部", "关注", "热门", "附近"};
        // Fragment order must match the titles array: index 0 to 3 pair 全部 with All, 关注 with
        // Attention, 热门 with Hot and 附近 with Nearby.
        ArrayList<Fragment> data = new ArrayList<>();
        data.add(CommunityAllFragment.newInstance());
        data.add(CommunityAttentionFragment.newInstance());
        data.add(CommunityHotFragment.newInstance());
        data.add(CommunityNearbyFragment.newInstance());
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), data, titles);
        viewPager.setAdapter(adapter);
        // Must run after setAdapter, because the tab strip builds its tabs from the pager's
        // adapter and titles.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code used by the close view's click handler in the binding class;
        // other codes are ignored here.
        if (requestCode == 100) {
            // An empty grantResults array, as from a cancelled request, counts as a denial and
            // shows the dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationLayout.setVisibility(View.GONE);
                // event code 12: location permission granted
                EventPoster.post(12, EventBus.getDefault());
            } else {
                CommonUtils.showPermissionDialog(this, "不授予定位权限, 将无法准确为您提供服务", "授权失败");
            }
        }
    }

    @Override
    public String getTitleExtra() {
        return "智能社区";
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        int code = event.getCode();
        if (code == 12) {
            locationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Without fine-location permission no location is requested and the callback gets onTimeout
     * right away, so callers must handle both outcomes.
     */
    public void requestLocationPermission(LocationHelper.LocationCallback callback) {
        if (!CommonUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            callback.onTimeout();
        } else {
            LocationHelper.requestLocation(this, callback);
        }
    }
}
