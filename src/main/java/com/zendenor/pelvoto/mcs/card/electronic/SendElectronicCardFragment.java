package com.zendenor.pelvoto.mcs.card.electronic;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvoto.baselibrary.ui.PromptLayout;
import com.zendenor.pelvoto.mcs.R;

import app.card.presenter.ElectronicCardPresenter;
import app.handler.marker.GoodsMarkerA;
import app.handler.marker.GoodsMarkerB;
import app.ui.BaseFragment;
import ui.adapter.TabPagerAdapter;

import java.util.List;

/**
 * 电子卡：按主题分页，每个主题一页卡面
 */
public class SendElectronicCardFragment extends BaseFragment implements GoodsMarkerB {

    public SlidingTabLayout tabLayout;
    public ViewPager themePager;

    /**
     * The prompt overlay the base fragment wraps the content in: loading, empty and load error.
     */
    public PromptLayout stateLayout;

    public GoodsMarkerA presenter;

    public static SendElectronicCardFragment newInstance() {
        Bundle args = new Bundle();
        SendElectronicCardFragment fragment = new SendElectronicCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_electronic_card;
    }

    @Override
    public void initViews(View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        themePager = view.findViewById(R.id.theme_pager);
        // stateLayout is the base fragment's promptLayout under another name. It must be set
        // before showLoading is called on it.
        stateLayout = promptLayout;
        // The presenter is kept as GoodsMarkerA and cast back to ElectronicCardPresenter wherever
        // the themes are loaded.
        presenter = new ElectronicCardPresenter(this);
        stateLayout.showLoading();
        ((ElectronicCardPresenter) presenter).loadThemes();
    }

    /**
     * Retry after a load error: shows the loading state and asks for the themes again.
     */
    public void onRetryClick(View view) {
        // This runs in the same order as initViews: the loading state shows first, then the
        // request goes out.
        stateLayout.showLoading();
        ((ElectronicCardPresenter) presenter).loadThemes();
    }

    /**
     * One page per theme; the titles feed the tab layout.
     */
    public static class ThemePagerAdapter extends TabPagerAdapter<Fragment> {

        public ThemePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm, fragments, titles);
        }
    }
}
