/*
 * Builds the home screen: a banner pager with a fallback image, an activities list, a two-column
 * goods grid, shortcut tiles and a staff-only entry, all refreshed by swipe. Dagger injects the
 * presenter and two adapters told apart by @Named, with both click listeners passed through
 * HomeModule first. initView then sizes the shortcut icons, sets up the banner and attaches the
 * adapters. Each showData call splits one RecomInfoData into top, activities and goods lists,
 * hides any section whose list is null or empty, and rechecks the staff entry. Taps log an
 * analytics event where one applies, then navigate.
 */
package com.zendenor.pelvoto.mcs.ui.home;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.EventStatistic;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.facade.data.RecomInfoData;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.mvp.base.RefreshFragment;
import com.zendenor.pelvoto.mcs.ui.home.adapter.RecomInfoListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.di.component.DaggerHomepageComponent;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule;
import com.zendenor.pelvoto.mcs.ui.kit.genBannerPager.GenBannerViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class HomepageFragment extends RefreshFragment<HomeContract.HomepagePresenter, RecomInfoData>
        implements HomeContract.HomePageView {

    @Inject  @Named("HomepageActivities") RecomInfoListAdapter mActivitiesAdapter;
    @Inject  @Named("HomepageGoods")      RecomInfoListAdapter mGoodsAdapter;

    @BindView(R.id.sr_refresh)   SwipeRefreshLayout sr_refresh;
    @BindView(R.id.vp_banner)    GenBannerViewPager<RecomInfo> vp_banner;//轮播
    @BindView(R.id.iv_banner_default)    ImageView iv_banner_default;
    @BindView(R.id.rl_banner)    RelativeLayout rl_banner;
    @BindView(R.id.rl_activities)  RelativeLayout rl_activities;
    @BindView(R.id.rl_goods)  RelativeLayout rl_goods;


    @BindView(R.id.rv_activities)  RecyclerView rv_activities;
    @BindView(R.id.rv_goods)       RecyclerView rv_goods;

    @BindView(R.id.ll_get_more_activites)   LinearLayout ll_get_more_activites;
    @BindView(R.id.ll_get_more_goods)       LinearLayout ll_get_more_goods;

    @BindView(R.id.rl_to_DIY)  RelativeLayout rl_to_DIY;
    @BindView(R.id.iv_diy_icon)  ImageView ivDiyIcon;

    @BindView(R.id.rl_to_EXCHANGE)  RelativeLayout rl_to_EXCHANGE;
    @BindView(R.id.iv_exchange_icon)  ImageView ivExchangeIcon;

    @BindView(R.id.ll_staff_buy)   LinearLayout ll_staff_buy;
    @BindView(R.id.iv_staff_buy)   ImageView iv_staff_buy;

    /**
     * A case-insensitive substring test on the url picks at most one event, and the first match
     * wins. For example, a url containing "/ActivityMGM.html" logs CLICK_MAIN_MGM_BANNER.
     * Navigation happens whether or not an event was logged.
     */
    private GenItemClickListener<RecomInfo> mActivityItemClick=new GenItemClickListener<RecomInfo>() {
        @Override
        public void onItemClick(View view, RecomInfo item, int position, Object... extra) {
            String url=item.getUrl();
            if(StringUtil.isEmpty(url))return;
            if (url.toLowerCase().contains("/virtualCard.html".toLowerCase())) {
                EventStatistic.onEvent(EventStatistic.Event.CLICK_MAIN_CUSTOM_LANDING);
            }else if (url.toLowerCase().contains("/entityCard.html".toLowerCase())) {
                EventStatistic.onEvent(EventStatistic.Event.CLICK_MAIN_REALCARD_LANDING);
            }else if(url.toLowerCase().contains("/activityMGM.html".toLowerCase())){
                EventStatistic.onEvent(EventStatistic.Event.CLICK_MAIN_MGM_BANNER);
            }else if(url.toLowerCase().contains("/employeeBenefits.html".toLowerCase())){
                EventStatistic.onEvent(EventStatistic.Event.CLICK_MAIN_NEW_YEAR_BANNER);
            }else if(url.toLowerCase().contains("/getGuidance.html".toLowerCase())){
                EventStatistic.onEvent(EventStatistic.Event.CLICK_MAIN_NEW_YEAR_WIN_BANNER);
            }
            // Only the exact path "/zc/activity/sel_product" is sent through ARouter, carrying the
            // item as "bean". Other urls use the inherited routing method.
            if(url.equals("/zc/activity/sel_product"))
                ARouter.getInstance().build(url).withSerializable("bean",item).navigation();
            else
                routing(url,null,false);
        }
    };

    /**
     * A position-specific event is logged only for positions 0 and 1. A tap at position 2 or later
     * still navigates but logs nothing.
     */
    private GenItemClickListener<RecomInfo> mItemClick=new GenItemClickListener<RecomInfo>() {
        @Override
        public void onItemClick(View view, RecomInfo item, int position, Object... extra) {
            if(StringUtil.isEmpty(item.getUrl()))return;
            if(position==0){
                EventStatistic.onEvent(EventStatistic.Event.CLICK_MAIN_NUTRITIONCRAD_ONE);
            }
            if(position==1){
                EventStatistic.onEvent(EventStatistic.Event.CLICK_MAIN_NUTRITIONCRAD_TWO);
            }
            routing(item.getUrl(),null,false);
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        HomeModule homeModule=new HomeModule();
        // Both listeners are placed on the module before build(), so the component is built with
        // them already set.
        homeModule.setRecomInfoItemClickListener(mItemClick);
        homeModule.setActivityInfoItemClickListener(mActivityItemClick);
        DaggerHomepageComponent.builder()
                .appComponent(appComponent)
                .provideView(this)
                .provideModule(homeModule)
                .build()
                .inject(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_homepage,null);
    }

    @Override
    public void initView() {
        super.initView();

        // The icon side is the screen width divided by 8.2, truncated. On a 1080-pixel-wide screen
        // that is 1080 / 8.2 = 131.7, so 131 pixels.
        int diyIconWH=(int)(ScreenUtil.widthPixels/8.2);
        RelativeLayout.LayoutParams layoutParams;
        // The cast requires each icon's parent to be a RelativeLayout. The existing params objects
        // are edited in place rather than replaced.
        layoutParams=(RelativeLayout.LayoutParams)ivDiyIcon.getLayoutParams();
        layoutParams.width = diyIconWH;
        layoutParams.height = diyIconWH;
        layoutParams=(RelativeLayout.LayoutParams)ivExchangeIcon.getLayoutParams();
        layoutParams.width = diyIconWH;
        layoutParams.height = diyIconWH;


        // The pager starts with an empty list, and showData later replaces it through notifyPager.
        vp_banner.setTouchToPause(false);
        vp_banner.setDataList(new ArrayList<RecomInfo>())
                .setViewConverter(new GenBannerViewPager.ViewConverter< RecomInfo>(){
                    @Override
                    public View dataConvertView(LayoutInflater inflater, RecomInfo item, int position, List<RecomInfo> dataList) {
                        // Each page is a new full-size ImageView stretched with FIT_XY. It shows
                        // the item's cover image, with default_image_big as the placeholder.
                        ImageView ivBanner =new ImageView(getBaseActivity());
                        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                        ivBanner.setLayoutParams(params);
                        ivBanner.setScaleType(ImageView.ScaleType.FIT_XY);
                        ImagePlayer.get().displayImage(item.getCoverImg(), ivBanner,R.drawable.default_image_big);
                        return ivBanner;
                    }
                })
                .setOnPageClickListener(new GenBannerViewPager.OnPageClickListener<RecomInfo>() {
                    @Override
                    public void onBannerClick(View view, RecomInfo item, int position) {
                        String url=item.getUrl();
                        if(StringUtil.isEmpty(url))return;
                        // Every banner tap with a url logs exactly one event, with
                        // CLICK_BANNER_OTHER as the catch-all. It then routes without the ARouter
                        // special case used for list items.
                        if(url.toLowerCase().contains("/employeeBenefits.html".toLowerCase())){
                            EventStatistic.onEvent(EventStatistic.Event.CLICK_BANNER_WELFARE);
                        }else if(url.toLowerCase().contains("/activityMGM.html".toLowerCase())){
                            EventStatistic.onEvent(EventStatistic.Event.CLICK_BANNER_MGM);
                        }else {
                            EventStatistic.onEvent(EventStatistic.Event.CLICK_BANNER_OTHER);
                        }
                        routing(url,null,false);
                    }
                })
                .showPager();
        // Both lists opt out of nested scrolling. The goods grid lays out two items per row.
        rv_activities.setNestedScrollingEnabled(false);
        rv_activities.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rv_activities.setAdapter(mActivitiesAdapter);
        rv_goods.setNestedScrollingEnabled(false);
        rv_goods.setLayoutManager(new GridLayoutManager(getBaseActivity(),2));
        rv_goods.setAdapter(mGoodsAdapter);
    }

    @Override
    public View getRefreshContentView() {
        // Unlike FindFragment, no single content view is handed to the base class here.
        return null;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return sr_refresh;
    }

    @Override
    public SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.pageRefresh();
            }
        };
    }

    @Override
    public void loadingView(boolean b) {
        // sr_refresh is null before binding and after unbind, so the base class's indicator is
        // used then.
        if(sr_refresh==null){
            super.loadingView(b);
        }else {
            sr_refresh.setRefreshing(b);
        }
    }

    @Override
    public void showData(RecomInfoData homepageRecomData) {
        List<RecomInfo> homepageTopList=homepageRecomData.getHomepageTop();
        List<RecomInfo> homepageActivitiesList=homepageRecomData.getHomepageActivitiesList();
        List<RecomInfo> homepageGoodsList=homepageRecomData.getHomepageGoodsList();

        // A null or empty top list feeds the pager an empty list and shows the static default
        // image in its place. Otherwise the pager gets the new list and the default image is
        // hidden.
        if(ConditionUtil.isNullOrZero(homepageTopList)){
            vp_banner.notifyPager(new ArrayList<RecomInfo>());
            vp_banner.setVisibility(View.GONE);
            iv_banner_default.setVisibility(View.VISIBLE);
        }else{
            vp_banner.notifyPager(homepageTopList);
            vp_banner.setVisibility(View.VISIBLE);
            iv_banner_default.setVisibility(View.GONE);
        }

        // The staff entry is rechecked on every data load, so it follows the current login state.
        checkStaffBuyAreaEntry();

        // A section is hidden when its list is null or empty, but its adapter still receives that
        // list, so old rows are replaced.
        rl_activities.setVisibility(ConditionUtil.isNullOrZero(homepageActivitiesList)?View.GONE:View.VISIBLE);
        mActivitiesAdapter.setDataList(homepageActivitiesList,true);

        rl_goods.setVisibility(ConditionUtil.isNullOrZero(homepageGoodsList)?View.GONE:View.VISIBLE);
        mGoodsAdapter.setDataList(homepageGoodsList,true);
    }

    @Override
    public void checkStaffBuyAreaEntry(){
        // This method belongs to the view contract and may be called before the presenter or the
        // views are set. In that case it does nothing.
        if(mPresenter!=null&&ll_staff_buy!=null&&iv_staff_buy!=null) {
            // The entry is shown only for a logged-in user who is inner staff; otherwise it is
            // hidden and its image is dropped. getLoginUser is called only after getLoginState
            // returns true.
            if(mPresenter.getLoginState()&&mPresenter.getLoginUser().isInnerStaff()) {
                ll_staff_buy.setVisibility(View.VISIBLE);
                ImagePlayer.get().displayRes(R.mipmap.bg_item_staff_buy,iv_staff_buy);
            }else{
                ll_staff_buy.setVisibility(View.GONE);
                iv_staff_buy.setImageDrawable(null);
            }
        }
    }


    /**
     * Only these five ids are bound, so bound clicks never reach the default branch.
     */
    @OnClick({R.id.ll_get_more_activites,R.id.ll_get_more_goods,R.id.rl_to_DIY,R.id.rl_to_EXCHANGE,R.id.ll_staff_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_get_more_activites:
                EventStatistic.onEvent(EventStatistic.Event.CLICK_MAIN_ACTIVITY_LOOK_MORE);
                // Both "more" links reopen the main screen with key_show_index set to the tab to
                // show: FIND_INDEX for activities, M_CARD_INDEX for goods.
                routing("/ui/home/MainActivity",(new Intent().putExtra("key_show_index",HomeContract.FIND_INDEX)),false);
                break;
            case R.id.ll_get_more_goods:
                EventStatistic.onEvent(EventStatistic.Event.CLICK_MAIN_NUTRITIONCRAD_LOOK_MORE);
                routing("/ui/home/MainActivity",(new Intent().putExtra("key_show_index",HomeContract.M_CARD_INDEX)),false);
                break;
            case R.id.ll_staff_buy:
                // The staff entry navigates without logging an event.
                routing("/ui/goods/StaffBuyAreaActivity",null,false);
                break;
            case R.id.rl_to_DIY: //自定义卡
                EventStatistic.onEvent(EventStatistic.Event.CLICK_MAIN_NUTRITIONCRAD_CUSTOM);
                routing("/ui/goods/CustomCardSelectActivity",null,false);
                break;
            case R.id.rl_to_EXCHANGE: //实拍卡兑换
                EventStatistic.onEvent(EventStatistic.Event.CLICK_MAIN_NUTRITIONCRAD_EXCHANGE);
                routing("/guidance.html",null,false);
                break;
            default:
                break;
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }
}
