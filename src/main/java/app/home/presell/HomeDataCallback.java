/*
 * Turns the home activity-list response into HomeFragment's physical-card pager and marketing
 * tabs. Each module is gated twice: first by the homeConfig captured when the callback was
 * created, then by the fragment's current dataHolder, which has the final say. Physical goods
 * become CartItems shown in a ViewPager. The pre-sale, group and spike lists each add a
 * MarketingFragment and a radio button when they are enabled and non-empty.
 * updateCardModuleVisibility is called after each visibility change made here.
 */
package app.home.presell;

import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.HomeFragment;
import com.zendenor.pelvoto.mcs.home.MarketingFragment;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.home.listener.HomeEntityCardPageListener;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ActivityLists;
import app.order.model.CartItem;
import app.order.model.HomeData;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页活动列表请求回调，展示实物卡与营销模块
 */
public class HomeDataCallback extends ResponseCallback2<ActivityLists> {
    public final HomeAboutPresenter presenter;
    /**
     * A snapshot of the home settings taken when the request was made. Only its goods and activity
     * flags are read.
     */
    public final HomeData homeConfig;

    public HomeDataCallback(HomeAboutPresenter presenter, HomeData homeConfig) {
        this.presenter = presenter;
        this.homeConfig = homeConfig;
    }

    /**
     * Errors are only logged. No retry state is set, and neither module's visibility changes.
     */
    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
    }

    @Override
    public void onSuccessResponse(ActivityLists data) {
        // A null payload leaves both modules as they were.
        if (data != null) {
            HomeData.GoodsStats goodsStats = homeConfig.getGoods();

            // 先处理实物卡商品
            if (goodsStats != null && goodsStats.getPhysical() == 1) {
                List<ActivityLists.CustomItem> physicsList = data.getPhysical();
                if (CommonUtils.isNotEmpty(physicsList)) {
                    // 转换数据结构
                    List<CartItem> cartItems = new ArrayList<>();
                    CartItem cartItem;
                    for (ActivityLists.CustomItem item : physicsList) {
                        cartItem = new CartItem();
                        cartItem.setId(item.getGoods_id());
                        cartItem.setName(item.getName());
                        cartItem.setImage(item.getImage_url());
                        // Every converted item gets cart type 2. Id, name and image are copied
                        // from the list entry.
                        cartItem.setCartType(2);
                        cartItems.add(cartItem);
                    }

                    HomeFragment view = (HomeFragment) presenter.view;
                    // 首页配置存在且列表非空时才展示
                    if (view.dataHolder != null && !CommonUtils.isEmpty(cartItems)) {
                        HomeData.GoodsStats gs = view.dataHolder.getGoods();
                        if (gs != null && gs.getPhysical() == 1) {
                            view.entityCardLayout.setVisibility(View.VISIBLE);
                            view.updateCardModuleVisibility();

                            // A new adapter is built on each success from the list just converted.
                            HomeFragment.CardPagerAdapter adapter = new HomeFragment.CardPagerAdapter(view.context, cartItems);
                            view.entityCardVp.setAdapter(adapter);
                            view.entityCardVp.setPageMargin(CommonUtils.dp2px(view.context, 7.0F));
                            // 预留右侧空间展示部分后一个页面
                            int pageWidthPx = CommonUtils.dp2px(view.context, 77.0F);
                            view.entityCardVp.setPadding(0, 0, pageWidthPx, 0);

                            view.entityCardVp.addOnPageChangeListener(new HomeEntityCardPageListener(view, cartItems, pageWidthPx));
                        } else {
                            view.entityCardLayout.setVisibility(View.GONE);
                            view.updateCardModuleVisibility();
                        }
                    } else {
                        view.entityCardLayout.setVisibility(View.GONE);
                        view.updateCardModuleVisibility();
                    }
                }
            }

            // 再处理活动模块
            HomeData.ActivityStats activityStats = homeConfig.getActivity();
            // The marketing area is considered only if at least one of the three snapshot flags
            // equals 1.
            if (activityStats != null &&
                    (activityStats.getPre_sale() == 1 || activityStats.getGroup() == 1 || activityStats.getSpike() == 1)) {
                HomeFragment view = (HomeFragment) presenter.view;
                HomeData dataHolder = view.dataHolder;
                if (dataHolder != null) {
                    // 以首页当前配置为准
                    HomeData.ActivityStats currentStats = dataHolder.getActivity();
                    // With no current activity settings the whole marketing area is hidden.
                    if (currentStats == null) {
                        view.marketingLayout.setVisibility(View.GONE);
                        view.updateCardModuleVisibility();
                    } else {
                        // fragments and rbList are filled together in the fixed order pre-sale,
                        // group, spike. Index i of each list therefore refers to the same tab,
                        // which the checked-change handler relies on.
                        List<Fragment> fragments = new ArrayList<>();
                        List<RadioButton> rbList = new ArrayList<>();
                        if (currentStats.getPre_sale() == 1) {
                            if (CommonUtils.isNotEmpty(data.getPresell())) {
                                fragments.add(MarketingFragment.newInstance(data, MarketingFragment.MarketingType.PRESELL));
                                view.presellRb.setVisibility(View.VISIBLE);
                                rbList.add(view.presellRb);
                            } else {
                                view.presellRb.setVisibility(View.GONE);
                            }
                        } else {
                            view.presellRb.setVisibility(View.GONE);
                        }
                        if (currentStats.getGroup() == 1) {
                            if (CommonUtils.isNotEmpty(data.getGroup())) {
                                fragments.add(MarketingFragment.newInstance(data, MarketingFragment.MarketingType.GROUP));
                                view.groupRb.setVisibility(View.VISIBLE);
                                rbList.add(view.groupRb);
                            } else {
                                view.groupRb.setVisibility(View.GONE);
                            }
                        } else {
                            view.groupRb.setVisibility(View.GONE);
                        }
                        if (currentStats.getSpike() == 1) {
                            if (CommonUtils.isNotEmpty(data.getSpike())) {
                                fragments.add(MarketingFragment.newInstance(data, MarketingFragment.MarketingType.SECKILL));
                                view.seckillRb.setVisibility(View.VISIBLE);
                                rbList.add(view.seckillRb);
                            } else {
                                view.seckillRb.setVisibility(View.GONE);
                            }
                        } else {
                            view.seckillRb.setVisibility(View.GONE);
                        }
                        // The first available tab is shown. For example, with pre-sale off and
                        // group and spike both non-empty, the group button is checked and the
                        // group fragment shown.
                        if (fragments.size() > 0) {
                            view.marketingLayout.setVisibility(View.VISIBLE);
                            // The button is checked before the listener is set, so this initial
                            // check does not reach onRadioGroupChecked.
                            rbList.get(0).setChecked(true);
                            view.marketingRg.setOnCheckedChangeListener((group, checkedId) ->
                                    view.onRadioGroupChecked(rbList, fragments, group, checkedId));
                            view.switchFragment(R.id.home_marketing_fl, fragments.get(0));
                        } else {
                            view.marketingLayout.setVisibility(View.GONE);
                        }
                        // Called on both branches after the tab buttons' visibility is settled.
                        view.updateCardModuleVisibility();
                    }
                } else {
                    view.marketingLayout.setVisibility(View.GONE);
                    view.updateCardModuleVisibility();
                }
            }
        }
    }
}
