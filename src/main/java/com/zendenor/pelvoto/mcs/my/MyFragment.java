/*
 * Builds the account screen: a header that switches between logged-in and logged-out layouts, a
 * two-tab pager of order entrances, and a grid of service shortcuts whose entries depend on the
 * user's role and statistics. initViews sets up the presenter, the EventBus subscription, the
 * pager and a first service grid. onResume and login events then call updateLoginState, which
 * either starts member-info and statistics requests through the presenter or resets the view to
 * its logged-out form. Grid and button taps pass debounce and login checks before routing to a
 * path with ARouter, and every exit of a grid tap handler reports the tap to the analytics helper.
 */
package com.zendenor.pelvoto.mcs.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.zendenor.pelvoto.mcs.MainActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.order.OrderEntranceFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ui.adapter.GridAdapter;
import ui.adapter.TabPagerAdapter;
import app.ui.BaseFragment;
import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.order.model.UserProfile;
import app.order.model.UserStats;
import app.order.model.MessageEvent;
import app.activity.HomeApi;
import app.operation.AddressCallback;
import app.operation.CartCallback;
import app.operation.GoodsType;
import app.operation.OrderStatus;
import app.mall.presenter.MyStatsCallback;
import app.mall.presenter.PurchasePresenter;
import app.mall.presenter.UserInfoCallback2;
import app.mall.presenter.OrderEntrancePresenter;
import app.my.ui.MyFragmentPageListener;
import app.net2.LoginNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragment extends BaseFragment implements AddressCallback {
    @BindView(R.id.iv_ripple_top) public ImageView rippleTopIv;
    @BindView(R.id.iv_ripple_top_2) public ImageView rippleTopIv2;
    @BindView(R.id.fl_account) public View accountLayout;
    @BindView(R.id.rl_top) public View topLayout;
    @BindView(R.id.tv_login) public TextView loginTv;
    @BindView(R.id.tv_name) public TextView nameTv;
    @BindView(R.id.tv_account) public TextView accountTv;
    @BindView(R.id.tv_sign) public TextView signTv;
    @BindView(R.id.iv_header) public ImageView headerIv;
    @BindView(R.id.tv_level) public TextView levelTv;
    @BindView(R.id.tv_msg_digit) public TextView msgDigitTv;
    @BindView(R.id.gv_top) public GridView topGridView; // "礼卡"，"积分"，"优惠券"
    @BindView(R.id.tab_layout) public SlidingTabLayout tabLayout;
    @BindView(R.id.vp_order) public ViewPager orderPager;
    @BindView(R.id.gv_service) public GridView serviceGridView;
    /**
     * Declared as CartCallback but set to a PurchasePresenter in initViews; updateLoginState and
     * the staff purchase entry cast it back, so it must stay a PurchasePresenter.
     */
    public CartCallback presenter;
    public GridAdapter topAdapter;

    /**
     * Pages of the order pager, in the same order as the tab titles; updateLoginState walks them
     * to reload entrances when logged out.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public GridAdapter serviceAdapter;

    /**
     * One service grid cell before it is flattened into the adapter's map rows: iconRes and
     * markRes are drawable ids, with markRes 0 meaning no corner mark, and digit is count text
     * that is shown only when it is neither "0" nor empty.
     */
    public static class MenuItem {
        public int iconRes;
        public int markRes;
        public String text;
        public String digit;
    }

    /**
     * Picks the goods type for the order list button: 0 means ENTITY, any other value ELECTRONIC.
     */
    public int orderType;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Must run before updateLoginState or refreshServiceGrid, since both use presenter and the
     * bound views; the first grid is built with null stats, so no count badge or mark is shown
     * yet.
     */
    @Override public void initViews(View view) {
        // presenter
        presenter = new PurchasePresenter(this);

        // Registered here and unregistered in onDestroy; between the two, loginRefresh receives
        // posted MessageEvent objects.
        EventBus.getDefault().register(this);

        // 订单（列表区）
        {
            // Titles are matched by index to the pages added below, so both lists must keep the
            // same order.
            String[] titles = {"实体卡(物)", "电子卡"};

            // Clearing first keeps a repeated initViews call from stacking duplicate pages.
            fragments.clear();

            fragments.add(OrderEntranceFragment.newInstance(GoodsType.ENTITY));
            // The electronic page gets its goods type through a "type" serializable argument set
            // by hand rather than through newInstance.
            Bundle electronicArgs = new Bundle();
            electronicArgs.putSerializable("type", GoodsType.ELECTRONIC);
            Fragment electronicFragment = new OrderEntranceFragment();
            electronicFragment.setArguments(electronicArgs);
            fragments.add(electronicFragment);

            // The child fragment manager ties the order pages to this fragment's lifecycle.
            orderPager.setAdapter(new TabPagerAdapter<>(getChildFragmentManager(), fragments, titles));
            tabLayout.setViewPager(orderPager);

            /* (订单)菜单切换监听 */
            tabLayout.setOnTabSelectListener(new MyFragmentPageListener(this));
        }

        // 服务（功能区）
        refreshServiceGrid(null);

        // 设置名字区域的最大宽度
        accountLayout.post(() -> {
            // Runs after layout, when getWidth returns the real width; the name may use the
            // account area's width minus toDp(47.0F), so a 300 px area leaves 300 minus that
            // converted value.
            int maxW = accountLayout.getWidth() - toDp(47.0F);
            nameTv.setMaxWidth(maxW);
        });
    }

    /**
     * Rebuilds the service grid from a fixed menu list plus role-based entries, taking counts and
     * marks from stats when given; null stats gives zero counts and no marks. The first call
     * creates the adapter and click handler, and later calls only pass new rows to updateData.
     */
    public final void refreshServiceGrid(UserStats stats) {
        // 检查当前用户角色
        UserProfile info = CommonUtils.getUserProfile(context);
        ArrayList<String> allFuncList = new ArrayList<>();
        {
            allFuncList.add("我的奖品");
            allFuncList.add("我的愿望");
            allFuncList.add("我的订购");
            allFuncList.add("我的收藏");
            allFuncList.add("我的地址");
            allFuncList.add("邀请推广");
            allFuncList.add("联系客服");
            // Profile type 2 adds the staff purchase entry and getIsZcRole 1 adds the partner
            // entry; a null profile leaves only the seven fixed entries.
            if (info != null && info.getType() == 2) {
                allFuncList.add("员工内购");
            }
            if (info != null && 1 == info.getIsZcRole()) {
                allFuncList.add("合作伙伴");
            }
        }

        List<MenuItem> menuList = new ArrayList<>();
        if (!CommonUtils.isEmpty(allFuncList)) {
            for (String funcName : allFuncList) {
                if (funcName == null) {
                    continue;
                }

                MenuItem menu = new MenuItem();

                // Each known label sets its icon, mark and count; a label with no case reaches
                // default and is skipped, so only mapped entries reach the grid.
                switch (funcName) {
                    case "我的奖品":
                        menu.iconRes = R.mipmap.ic_my_prize;
                        menu.markRes = 0;
                        menu.text = "我的奖品";
                        // Prize and wish are the only entries with live counts: stats with
                        // getPrize 3 gives digit "3" and a visible badge, while null stats gives
                        // "0" and no badge.
                        menu.digit = String.valueOf(stats == null ? 0 : stats.getPrize());
                        break;
                    case "我的愿望":
                        menu.iconRes = R.mipmap.ic_my_wish;
                        menu.markRes = 0;
                        menu.text = "我的愿望";
                        menu.digit = String.valueOf(stats == null ? 0 : stats.getWish());
                        break;
                    case "我的订购":
                        menu.iconRes = R.mipmap.ic_my_order;
                        menu.markRes = 0;
                        menu.text = "我的订购";
                        menu.digit = "0";
                        break;
                    case "我的收藏":
                        menu.iconRes = R.mipmap.ic_my_collect;
                        menu.markRes = 0;
                        menu.text = "我的收藏";
                        menu.digit = "0";
                        break;
                    case "我的地址":
                        menu.iconRes = R.mipmap.ic_my_address;
                        menu.markRes = 0;
                        menu.text = "我的地址";
                        menu.digit = "0";
                        break;
                    case "智能社区":
                        menu.iconRes = R.mipmap.ic_my_community;
                        menu.markRes = 0;
                        menu.text = "智能社区";
                        menu.digit = "0";
                        break;
                    case "邀请推广":
                        menu.iconRes = R.mipmap.ic_my_invite;
                        // The red point shows only when stats reports getInvite_integral 1;
                        // otherwise markRes stays 0.
                        menu.markRes = (stats != null && stats.getInvite_integral() == 1) ? R.mipmap.ic_my_invite_red_point : 0;
                        menu.text = "邀请推广";
                        menu.digit = "0";
                        break;
                    case "联系客服":
                        menu.iconRes = R.mipmap.ic_my_service;
                        menu.markRes = 0;
                        menu.text = "联系客服";
                        menu.digit = "0";
                        break;
                    case "员工内购":
                        menu.iconRes = R.mipmap.ic_my_purchase;
                        // The "new" mark shows only when stats reports getPurchase_is_new 1.
                        menu.markRes = (stats != null && stats.getPurchase_is_new() == 1) ? R.mipmap.ic_my_purchase_new : 0;
                        menu.text = "员工内购";
                        menu.digit = "0";
                        break;
                    case "合作伙伴":
                        menu.iconRes = R.mipmap.ic_my_zhichu;
                        menu.markRes = 0;
                        menu.text = "合作伙伴";
                        menu.digit = "0";
                        break;
                    default:
                        continue;
                }

                menuList.add(menu);
            }
        }

        // The menu is split into parallel arrays with shared indexes, then rejoined into one map
        // per cell under the keys the adapter binds to view ids.
        int[] imageIds = new int[menuList.size()];
        int[] mareIds = new int[menuList.size()];

        String[] gridText = new String[menuList.size()];
        String[] digitInfo = new String[menuList.size()];

        for (int i = 0; i < menuList.size(); i++) {
            MenuItem menu = menuList.get(i);
            imageIds[i] = menu.iconRes;
            mareIds[i] = menu.markRes;
            gridText[i] = menu.text;
            digitInfo[i] = menu.digit;
        }

        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < gridText.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", imageIds[i]);
            map.put("text", gridText[i]);
            map.put("digit", digitInfo[i]);
            map.put("mark", mareIds[i]);
            data.add(map);
        }

        if (serviceAdapter == null) {
            // Keys and view ids pair up by position: image to img_menu, text to tv_digit_text,
            // digit to tv_digit_value, mark to iv_red_point.
            serviceAdapter = new GridAdapter(context, data, R.layout.layout_flexible_img_single_line_with_digit,
                new String[] { "image", "text", "digit", "mark" }, new int[] { R.id.img_menu, R.id.tv_digit_text, R.id.tv_digit_value, R.id.iv_red_point }) {

                // After the base binding, hides the count view when the row's digit is "0" or
                // empty, so a zero count takes no space.
                @Override public View getView(final int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);

                    TextView cartDigitView = view.findViewById(R.id.tv_digit_value);

                    // Reads the adapter's own dataList, so rows given later through updateData are
                    // the ones checked.
                    String digit = (String) ((Map) dataList.get(position)).get("digit");
                    if (!"0".equals(digit) && !"".equals(digit)) {
                        cartDigitView.setVisibility(View.VISIBLE);
                    } else {
                        cartDigitView.setVisibility(View.GONE);
                    }
                    return view;
                }
            };

            // The adapter and click handler are attached only on this first call.
            serviceGridView.setAdapter(serviceAdapter);
            serviceGridView.setOnItemClickListener((parent, view, position, id) -> {
                // 防止重复点击
                if (!DebouncedClickListener.tryAcquireClick()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }

                // The label text picks the route; every target except customer service first
                // requires checkLogin to pass.
                String funcName = (String) data.get(position).get("text");
                if (funcName == null) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }

                switch (funcName) {
                    case "我的订购":
                        if (CommonUtils.checkLogin(context)) {
                            ARouter.getInstance().build("/period/order_list").navigation();
                        }
                        break;
                    case "邀请推广":
                        if (CommonUtils.checkLogin(context)) {
                            ARouter.getInstance().build("/my/invite/home").navigation();
                        }
                        break;
                    case "我的愿望":
                        if (CommonUtils.checkLogin(context)) {
                            ARouter.getInstance().build("/favour/welfare/wish_wy").navigation();
                        }
                        break;
                    case "联系客服":
                        CommonUtils.contactCustomerService(context);
                        break;
                    case "智能社区":
                        if (CommonUtils.checkLogin(context)) {
                            ARouter.getInstance().build("/favour/community/home").navigation();
                        }
                        break;
                    case "我的奖品":
                        if (CommonUtils.checkLogin(context)) {
                            ARouter.getInstance().build("/favour/raffle/my_prize").navigation();
                        }
                        break;
                    case "我的收藏":
                        if (CommonUtils.checkLogin(context)) {
                            ARouter.getInstance().build("/my/collect/home").navigation();
                        }
                        break;
                    case "我的地址":
                        if (CommonUtils.checkLogin(context)) {
                            ARouter.getInstance().build("/my/address/list").navigation();
                        }
                        break;
                    case "员工内购":
                        if (CommonUtils.checkLogin(context)) {
                            ARouter.getInstance().build("/staff_interior/home").navigation();
                            // After opening staff purchase, requestPurchase runs only if the stats
                            // captured by this handler had getPurchase_is_new 1.
                            if (stats != null && stats.getPurchase_is_new() == 1) {
                                ((PurchasePresenter) presenter).requestPurchase();
                            }
                        }
                        break;
                    case "合作伙伴":
                        if (CommonUtils.checkLogin(context)) {
                            ARouter.getInstance().build("/zc/sel_product").navigation();
                        }
                        break;
                    default:
                        break;
                }

                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            });
        } else {
            // Later calls keep the existing handler and only replace the rows shown.
            serviceAdapter.updateData(data);
        }
    }

    /**
     * Routes a tap on the top grid by the row's "title" value to the gift card, points or coupon
     * list, each behind checkLogin; a null or unmatched title only reports the tap.
     */
    @SensorsDataInstrumented
    public void onTopItemClick(List<? extends Map<String, Object>> topData, AdapterView<?> parent, View view, int position,
        long id) {
        // 防止重复点击
        if (!DebouncedClickListener.tryAcquireClick()) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }

        Map<String, Object> map = topData.get(position);
        String text = (String) map.get("title");
        if (text == null) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }

        // 必须登录才能访问
        switch (text) {
            case "礼卡":
                if (CommonUtils.checkLogin(context)) {
                    ARouter.getInstance().build("/my/gift_card/list").navigation();
                }
                break;
            case "积分":
                if (CommonUtils.checkLogin(context)) {
                    ARouter.getInstance().build("/my/points/my_points").navigation();
                }
                break;
            case "优惠券":
                if (CommonUtils.checkLogin(context)) {
                    ARouter.getInstance().build("/coupon/my_list").navigation();
                }
                break;
        }

        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Level and header use isLoggedIn, so they do nothing when logged out. The other gated targets
     * use checkLogin. Settings and login have no gate.
     */
    @OnClick({ R.id.iv_header, R.id.tv_level, R.id.fl_account, R.id.iv_setting, R.id.iv_msg, R.id.tv_order, R.id.tv_login })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_level:
            case R.id.iv_header:
                if (CommonUtils.isLoggedIn(context)) {
                    ARouter.getInstance().build("/my/level/home").navigation();
                }
                break;
            case R.id.fl_account: // 编辑个人资料
                if (CommonUtils.checkLogin(context)) {
                    ARouter.getInstance().build("/my/setting/personal_info").navigation();
                }
                break;
            case R.id.iv_msg: // 消息
                if (CommonUtils.checkLogin(context)) {
                    ARouter.getInstance().build("/my/message/home").navigation();
                }
                break;
            case R.id.iv_setting: // 设置
                ARouter.getInstance().build("/my/setting").navigation();
                break;
            case R.id.tv_order: // 我的订单
                if (CommonUtils.checkLogin(context)) {
                    // orderType 0 opens the ENTITY list and any other value opens ELECTRONIC,
                    // always with status ALL.
                    ARouter.getInstance().build("/my/order/list").withString("type", (orderType == 0 ? GoodsType.ENTITY : GoodsType.ELECTRONIC).getStringValue())
                        .withString("status", OrderStatus.ALL.getStringValue()).navigation();

                }
                break;
            case R.id.tv_login: // 登录
                // onResume reads this flag to run initOaidSdk once the user comes back logged in.
                loginPending = true;
                LoginNavigator.navigateToLogin();
                break;
            default:
                break;
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override public void onResume() {
        super.onResume();

        // 根据是否登录显示不同界面
        updateLoginState();

        // Clearing the flag before acting makes initOaidSdk run once per login tap; getActivity
        // can return null when detached, and the cast expects the host to be MainActivity.
        if (loginPending && CommonUtils.isLoggedIn(context)) {
            loginPending = false;
            final MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.initOaidSdk();
            }
        }
    }

    /**
     * Set by the login button and cleared in onResume after a successful login.
     */
    public boolean loginPending = false;

    /**
     * Only code 1 triggers a refresh; other MessageEvent codes are ignored.
     */
    @Subscribe public void loginRefresh(MessageEvent message) {
        // 用户登录成功
        if (message.getCode() == 1) {
            updateLoginState();
        }
    }

    /**
     * Shows the logged-in header and starts member and statistics requests whose callbacks go
     * through the presenter, or resets the header, badge, order entrances and service grid to the
     * logged-out form. Needs bound views, so it must run after initViews.
     */
    public final void updateLoginState() {
        if (CommonUtils.isLoggedIn(context)) {
            levelTv.setVisibility(View.VISIBLE); // 等级
            accountLayout.setVisibility(View.VISIBLE);
            loginTv.setVisibility(View.GONE); // 登录
            topLayout.setVisibility(View.VISIBLE);

            rippleTopIv.setVisibility(View.INVISIBLE); // 顶部渐变背景（未登录）
            rippleTopIv2.setVisibility(View.VISIBLE); // 顶部渐变背景（已登录）

            // 请求服务器 加载用户信息
            HomeApi.getInstance().getMemberInfo(new UserInfoCallback2((PurchasePresenter) presenter));
            // 异步请求用户统计数值信息
            HomeApi.getInstance().getMemberStatistics(new MyStatsCallback((PurchasePresenter) presenter));
        } else {
            headerIv.setImageResource(R.mipmap.ic_default_header_logo);
            levelTv.setVisibility(View.GONE);
            accountLayout.setVisibility(View.INVISIBLE);
            loginTv.setVisibility(View.VISIBLE); // 登录
            topLayout.setVisibility(View.GONE);

            rippleTopIv.setVisibility(View.VISIBLE); // 顶部渐变背景（未登录）
            rippleTopIv2.setVisibility(View.INVISIBLE); // 顶部渐变背景（已登录）

            // Only pages already added are reloaded, with null as the last argument; pages that
            // are not attached yet are skipped.
            for (Fragment fragment : fragments) {
                if (fragment instanceof OrderEntranceFragment) {
                    OrderEntranceFragment frag = (OrderEntranceFragment) fragment;
                    if (frag.isAdded()) {
                        ((OrderEntrancePresenter) frag.presenter).loadEntrances(frag.context, frag.orderType, null);
                    }
                }
            }

            // 未登录, 刷新显示，显示固定的菜单
            refreshServiceGrid(null);

            msgDigitTv.setVisibility(View.GONE);
        }
    }
}
