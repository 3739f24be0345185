package com.zendenor.pelvoto.mcs.my.card;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.operation.CouponStatus;
import app.operation.ShipStatus;
import app.order.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼卡: one GiftCardFragment per card type. The "type" extra picks the first tab; event 5 with a
 * type and a status (sent after a card is given) turns to that tab and its status tab.
 */
@Route(path = "/my/gift_card/list")
public class GiftCardActivity extends BaseActivity {
    /**
     * The name must match the key the generated injector reads; otherwise type stays null.
     */
    @Autowired(name = "type")
    public CouponStatus type;

    @BindView(R.id.gift_card_tab_layout) public SlidingTabLayout tabLayout;
    @BindView(R.id.gift_card_view_pager) public ViewPager viewPager;

    /**
     * Tab order; titles and fragments follow it.
     */
    public static final CouponStatus[] TYPES = {CouponStatus.ALL, CouponStatus.AVAILABLE, CouponStatus.USED, CouponStatus.SEND};

    /**
     * Indexed like TYPES. onEvent casts fragments.get(index) to GiftCardFragment.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public String getTitleExtra() {
        return "我的礼卡";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card_list);
        // Paired with the unregister in onDestroy. EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);

        // All and usable cards are plain lists; used and given cards hold their own status tabs.
        String[] titles = {"全部", "可使用", "已使用", "已赠送"};
        // Fragments must be added in TYPES order, which is also the title order, because indexOf
        // positions are used in all three.
        fragments.add(GiftCardFragment.newInstance(CouponStatus.ALL, ShipStatus.ALL));
        fragments.add(GiftCardFragment.newInstance(CouponStatus.AVAILABLE, ShipStatus.ALL));
        fragments.add(GiftCardFragment.newInstance(CouponStatus.USED, ShipStatus.NON));
        fragments.add(GiftCardFragment.newInstance(CouponStatus.SEND, ShipStatus.NON));
        // With a limit of four, all four pages stay alive, so the fragment that onEvent selects
        // into is already created.
        viewPager.setOffscreenPageLimit(TYPES.length);
        viewPager.setAdapter(new GiftCardFragment.GiftCardPagerAdapter(getSupportFragmentManager(), fragments, titles, null));
        tabLayout.setViewPager(viewPager);
        // A type not in TYPES also opens the first tab.
        tabLayout.setCurrentTab(indexOf(type));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Other codes share this subscriber type, and those events are ignored here.
        if (event.getCode() != 5 || !(event.obj1 instanceof CouponStatus)) {
            return;
        }
        int index = indexOf((CouponStatus) event.obj1);
        tabLayout.setCurrentTab(index);
        if (event.obj2 instanceof ShipStatus) {
            ((GiftCardFragment) fragments.get(index)).selectTab(statusTab((ShipStatus) event.obj2));
        }
    }

    /**
     * The tab of a card type; no type opens the first tab.
     */
    public static int indexOf(CouponStatus type) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == type) {
                return i;
            }
        }
        // Reached for null and for any CouponStatus that is not one of the four tabs.
        return 0;
    }

    /**
     * The status tab inside the used and given tabs: all, then waiting or sending, then finished.
     */
    public static int statusTab(ShipStatus status) {
        // Switching on a null enum throws. onEvent only passes a status that passed instanceof, so
        // it is never null from there. Example: SENDING gives 1, SEND_FINISH gives 2, and NON
        // gives 0.
        switch (status) {
            case WAIT_DELIVERY:
            case SENDING:
                return 1;
            case FINISHED:
            case SEND_FINISH:
                return 2;
            default:
                return 0;
        }
    }
}
