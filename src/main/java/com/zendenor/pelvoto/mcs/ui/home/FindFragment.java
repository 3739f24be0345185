/*
 * Shows a pull-to-refresh list of recommended items and turns a tap on an item into an analytics
 * event plus navigation. Dagger fills the presenter and the list adapter in
 * setupActivityComponent, and the view binder fills the refresh layout and the list. initView then
 * attaches the spacing decorations and the adapter. A swipe calls the presenter's pageRefresh, and
 * showData replaces the adapter's items. The item listener is set on HomeModule before the
 * component is built, so it is in place when the fragment is injected.
 */
package com.zendenor.pelvoto.mcs.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.EventStatistic;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.mvp.base.RefreshFragment;
import com.zendenor.pelvoto.mcs.ui.home.adapter.RecomInfoListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.di.component.DaggerFindComponent;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.di.module.HomeModule;
import com.zendenor.pelvoto.mcs.ui.kit.rv.LinearItemDecoration;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class FindFragment extends RefreshFragment<HomeContract.FindPresenter, List<RecomInfo>>
        implements HomeContract.FindView {

    @Inject       @Named("FindList") RecomInfoListAdapter mActivitiesAdapter;

    @BindView(R.id.sr_refresh)   SwipeRefreshLayout sr_refresh;
    @BindView(R.id.rv_activities)  RecyclerView rv_activities;

    /**
     * The url is matched case-insensitively by substring, and only the first matching branch logs
     * an event. For example ".../VirtualCard.html?id=3" lowercases to contain "/virtualcard.html"
     * and logs CLICK_ACTIVITY_CUSTOM_LANDING. Urls that match no branch still navigate, just
     * without an event.
     */
    private GenItemClickListener<RecomInfo> mItemClick=new GenItemClickListener<RecomInfo>() {
        @Override
        public void onItemClick(View view, RecomInfo item, int position, Object... extra) {
            String url=item.getUrl();
            // Items whose url StringUtil reports as empty are ignored, with no event and no
            // navigation.
            if(StringUtil.isEmpty(url))return;
            if (url.toLowerCase().contains("/virtualCard.html".toLowerCase())) {
                EventStatistic.onEvent(EventStatistic.Event.CLICK_ACTIVITY_CUSTOM_LANDING);
            }else if(url.toLowerCase().contains("/entityCard.html".toLowerCase())){
                EventStatistic.onEvent(EventStatistic.Event.CLICK_ACTIVITY_REALCARD_LANDING);
            }else if(url.toLowerCase().contains("/activityMGM.html".toLowerCase())){
                EventStatistic.onEvent(EventStatistic.Event.CLICK_ACTIVITY_MGM);
            }else if(url.toLowerCase().contains("/getGuidance.html".toLowerCase())){
                EventStatistic.onEvent(EventStatistic.Event.CLICK_ACTIVITY_MGM_RECEIVER);
            }
            // Only this exact, case-sensitive path goes through ARouter, with the whole item
            // attached as the "bean" extra. Every other url goes to the inherited routing method
            // with no extras.
            if(url.equals("/zc/activity/sel_product"))
                ARouter.getInstance().build(url).withSerializable("bean",item).navigation();
            else
            routing(url,null,false);
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The click listener is placed on the module before build(), so the component is built
        // with it already set.
        HomeModule homeModule=new HomeModule();
        homeModule.setRecomInfoItemClickListener(mItemClick);
        DaggerFindComponent.builder()
                .appComponent(appComponent)
                .provideModule(homeModule)
                .provideView(this)
                .build().inject(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_find,null);
    }

    @Override
    public void initView() {
        super.initView();

        // Two decorations are added in turn: the top one is transparent with double padding, and
        // the bottom one is white with sixfold padding. Both are given a double-padding side
        // offset.
        LinearItemDecoration topDecoration= new LinearItemDecoration(getBaseActivity(), LinearItemDecoration.Where.TOP, getResources().getDimensionPixelOffset(R.dimen.glo_layout_padding_double), getResources().getColor(R.color.color_transparent));
        topDecoration.setSideOffset(getResources().getDimensionPixelOffset(R.dimen.glo_layout_padding_double));
        LinearItemDecoration bottomDecoration= new LinearItemDecoration(getBaseActivity(), LinearItemDecoration.Where.BOTTOM, getResources().getDimensionPixelOffset(R.dimen.glo_layout_padding_sixfold), getResources().getColor(R.color.app_white));
        bottomDecoration.setSideOffset(getResources().getDimensionPixelOffset(R.dimen.glo_layout_padding_double));
        rv_activities.addItemDecoration(topDecoration);
        rv_activities.addItemDecoration(bottomDecoration);
        rv_activities.setAdapter(mActivitiesAdapter);

    }

    @Override
    public View getRefreshContentView() {
        return rv_activities;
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
                // The reload is delegated to the presenter that Dagger injected.
                mPresenter.pageRefresh();
            }
        };
    }

    @Override
    public void loadingView(boolean b) {
        // sr_refresh is null before the views are bound and after unbind clears them. In that case
        // the base class's loading indicator is used instead of the swipe spinner.
        if(sr_refresh==null){
            super.loadingView(b);
        }else {
            sr_refresh.setRefreshing(b);
        }
    }

    @Override
    public void showData(List<RecomInfo> homepageActivitiesList) {
        // Replaces the adapter's contents with the new list. The second argument is passed as true
        // at every call site in these screens.
        mActivitiesAdapter.setDataList(homepageActivitiesList,true);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

}
