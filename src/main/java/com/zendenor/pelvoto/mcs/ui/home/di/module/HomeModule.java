/*
 * Supplies the home screen's objects to Dagger within @ActivityScope. It creates the five tab
 * fragments, binds each contract interface to its concrete presenter or model, and builds four
 * list adapters for the cart, homepage and find views. Adapter providers read the click listener
 * fields when they run, so the setters must be called before an adapter is first built, or null is
 * passed. Each adapter gets its context from the injected contract view's getBaseActivity() and
 * starts with an empty ArrayList.
 */
package com.zendenor.pelvoto.mcs.ui.home.di.module;

import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.home.FindFragment;
import com.zendenor.pelvoto.mcs.ui.home.HomepageFragment;
import com.zendenor.pelvoto.mcs.ui.home.MCardFragment;
import com.zendenor.pelvoto.mcs.ui.home.MinePageFragment;
import com.zendenor.pelvoto.mcs.ui.home.ShoppingCartFragment;
import com.zendenor.pelvoto.mcs.ui.home.adapter.RecomInfoListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.adapter.ShoppingCartListAdapter;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.model.HomeModel;
import com.zendenor.pelvoto.mcs.ui.home.presenter.FindPresenter;
import com.zendenor.pelvoto.mcs.ui.home.presenter.HomepagePresenter;
import com.zendenor.pelvoto.mcs.ui.home.presenter.MCardPresenter;
import com.zendenor.pelvoto.mcs.ui.home.presenter.MainPresenter;
import com.zendenor.pelvoto.mcs.ui.home.presenter.MinePresenter;
import com.zendenor.pelvoto.mcs.ui.home.presenter.ShoppingCartPresenter;

import dagger.Provides;

import java.util.ArrayList;

import javax.inject.Named;

@dagger.Module
public class HomeModule {
    /**
     * Shared by the HomepageGoods and FindList adapters. mActivityInfoItemClickListener is used
     * only by the HomepageActivities adapter.
     */
    private GenItemClickListener<RecomInfo> mRecomInfoItemClickListener;
    private GenItemClickListener<RecomInfo> mActivityInfoItemClickListener;
    private ShoppingCartListAdapter.CartItemCallback mCartItemCallback;

    public void setCartItemClickListener(ShoppingCartListAdapter.CartItemCallback cartItemCallback) {
        this.mCartItemCallback = cartItemCallback;
    }

    /**
     * All three listener fields start null.
     */
    public HomeModule() {
    }

    public void setRecomInfoItemClickListener(GenItemClickListener<RecomInfo> itemClickListener) {
        this.mRecomInfoItemClickListener = itemClickListener;
    }

    public void setActivityInfoItemClickListener(GenItemClickListener<RecomInfo> activityInfoItemClickListener) {
        this.mActivityInfoItemClickListener = activityInfoItemClickListener;
    }

    /**
     * Each fragment provider reads no module fields, so these bindings work whether or not the
     * setters were called.
     */
    @ActivityScope
    @Provides
    HomepageFragment provideHomePage() {
        return new HomepageFragment();
    }

    /**
     * Despite the method name, this provides the MCardFragment used for the M_CARD tab.
     */
    @ActivityScope
    @Provides
    MCardFragment provideCustomerServicePage() {
        return new MCardFragment();
    }

    @ActivityScope
    @Provides
    FindFragment provideFindPage() {
        return new FindFragment();
    }

    @ActivityScope
    @Provides
    ShoppingCartFragment provideShoppingCartPage() {
        return new ShoppingCartFragment();
    }

    @ActivityScope
    @Provides
    MinePageFragment provideMinePage() {
        return new MinePageFragment();
    }

    /**
     * This and the other interface bindings return the injected concrete object unchanged. Dagger
     * must be able to build the concrete class itself, because nothing in this module constructs
     * it.
     */
    @ActivityScope
    @Provides
    HomeContract.MCardPresenter provideMCardPresenter(MCardPresenter mCardPresenter){
        return mCardPresenter;
    }


    @ActivityScope
    @Provides
    HomeContract.HomepagePresenter provideHomepagePresenter(HomepagePresenter homepagePresenter){
        return homepagePresenter;
    }

    @ActivityScope
    @Provides
    HomeContract.FindPresenter provideFindPresenter(FindPresenter findPresenter){
        return findPresenter;
    }

    @ActivityScope
    @Provides
    HomeContract.ShoppingCartPresenter provideShoppingCartPresenter(ShoppingCartPresenter shoppingCartPresenter) {
        return shoppingCartPresenter;
    }

    @ActivityScope
    @Provides
    HomeContract.MinePresenter provideMinePresenter(MinePresenter minePresenter) {
        return minePresenter;
    }

    @ActivityScope
    @Provides
    ShoppingCartListAdapter provideAdapter(HomeContract.ShoppingCartView view) {
        // The list starts empty, and mCartItemCallback is read at this moment.
        return new ShoppingCartListAdapter(view.getBaseActivity(), new ArrayList<>(), mCartItemCallback);
    }

    @ActivityScope
    @Provides
    @Named("HomepageActivities")
    RecomInfoListAdapter provideHomepageActivitiesListAdatper(HomeContract.HomePageView view) {
        return new RecomInfoListAdapter(view.getBaseActivity(), RecomInfo.RecomType.HOMEPAGE_ACTIVITIES, new ArrayList<>(), mActivityInfoItemClickListener);
    }

    @ActivityScope
    @Provides
    @Named("HomepageGoods")
    RecomInfoListAdapter provideHomepageRecomGoodsListAdatper(HomeContract.HomePageView view) {
        // Differs from the activities adapter only in RecomType.HOMEPAGE_GOODS and in using the
        // recommendation listener.
        return new RecomInfoListAdapter(view.getBaseActivity(), RecomInfo.RecomType.HOMEPAGE_GOODS, new ArrayList<>(), mRecomInfoItemClickListener);
    }

    @ActivityScope
    @Provides
    @Named("FindList")
    RecomInfoListAdapter provideFindListAdapter(HomeContract.FindView view) {
        // Bound to FindView rather than HomePageView, so it takes its context from the find
        // screen's view.
        return new RecomInfoListAdapter(view.getBaseActivity(), RecomInfo.RecomType.FIND_DATA, new ArrayList<>(), mRecomInfoItemClickListener);
    }

    @ActivityScope
    @Provides
    HomeContract.Model provideHomeModel(HomeModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    HomeContract.MainPresenter provideMainPresenter(MainPresenter presenter) {
        return presenter;
    }
}
