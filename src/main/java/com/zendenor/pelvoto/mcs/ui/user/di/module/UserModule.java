/*
 * Provides the Dagger bindings for the user area: list adapters and dialogs built from a contract
 * view's getBaseActivity(), and presenter and model interfaces bound to concrete classes. Each
 * provider asks for one specific view type, so a component can use only the providers whose view
 * it binds. The GenItemClickListener given to the constructor goes to both list adapters. The
 * GiftListAdapter is held in a field so that the header wrapper and any direct injection share one
 * instance.
 */
package com.zendenor.pelvoto.mcs.ui.user.di.module;

import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.kit.rv.HeaderAndFooterWrapper;
import com.zendenor.pelvoto.mcs.ui.user.adapter.AddressListAdapter;
import com.zendenor.pelvoto.mcs.ui.user.adapter.GiftListAdapter;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.model.UserModel;
import com.zendenor.pelvoto.mcs.ui.user.presenter.AboutAppPresenter;
import com.zendenor.pelvoto.mcs.ui.user.presenter.AddressListPresenter;
import com.zendenor.pelvoto.mcs.ui.user.presenter.ExchangeResultPresenter;
import com.zendenor.pelvoto.mcs.ui.user.presenter.GiftDetailPresenter;
import com.zendenor.pelvoto.mcs.ui.user.presenter.GiftListPresenter;
import com.zendenor.pelvoto.mcs.ui.user.presenter.MilkExchangePresenter;
import com.zendenor.pelvoto.mcs.ui.user.presenter.UpdateAddressPresenter;
import com.zendenor.pelvoto.mcs.ui.user.presenter.UserInfoPresenter;
import com.zendenor.pelvoto.mcs.ui.view.dialog.EditTextDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SelectRegionDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class UserModule {


    /**
     * Stays null when the module is built with the no-arg constructor, and then both adapters get
     * a null listener.
     */
    private GenItemClickListener genItemClickListener;


    public UserModule(GenItemClickListener genItemClickListener) {
        this.genItemClickListener = genItemClickListener;
    }

    /**
     * Lets Dagger create the module on its own when a component builder has no module setter, as
     * in UserInfoComponent.
     */
    public UserModule(){
    }

    @ActivityScope
    @Provides
    public AddressListAdapter provideAddressListAdapter(UserContract.AddressListView view){
        // Builds a new adapter with an empty list on each call; the module keeps no copy.
        return new  AddressListAdapter(view.getBaseActivity(),new ArrayList<>(),genItemClickListener);
    }

    /**
     * Set on the first getGiftListAdapter call and kept for as long as this module instance lives.
     */
    private GiftListAdapter mGiftListAdapter;

    @ActivityScope
    @Provides
    public GiftListAdapter getGiftListAdapter(UserContract.GiftListView view){
        // Only the first call uses its view: if view A builds the adapter, a later call with view
        // B still returns the adapter tied to A's activity.
        if (mGiftListAdapter == null) {
            mGiftListAdapter = new GiftListAdapter(view.getBaseActivity(),new ArrayList<>(),genItemClickListener);
        }
        return mGiftListAdapter;
    }

    @ActivityScope
    @Provides
    public HeaderAndFooterWrapper provideWrapper(UserContract.GiftListView view){
        // Calls getGiftListAdapter rather than taking the adapter as a parameter, so the cached
        // field is what makes the wrapped adapter the same object that is injected elsewhere.
        return new HeaderAndFooterWrapper(getGiftListAdapter(view));
    }

    @ActivityScope
    @Provides
    public SelectRegionDialog getSelectDialog(UserContract.UpdateAddressView view){
        // Each dialog gets the view's activity as its context; the module keeps none, so any reuse
        // comes from the component's scoping.
        return new SelectRegionDialog(view.getBaseActivity());
    }

    @ActivityScope
    @Provides
    public SimpleUiDialog getSimpleDialog(UserContract.MilkExchangeView view){
        return new SimpleUiDialog(view.getBaseActivity());
    }


    @ActivityScope
    @Provides
    public EditTextDialog getEditTextDialog(UserContract.UserInfoView view){
        return new EditTextDialog(view.getBaseActivity());
    }





//    Presenter

    @ActivityScope
    @Provides
    public UserContract.UserInfoPresenter provideUserInfoPresenter(UserInfoPresenter presenter){
        // Each presenter binding returns its argument unchanged, so Dagger must be able to build
        // the concrete presenter class itself.
        return presenter;
    }

    @ActivityScope
    @Provides
    public UserContract.GiftListPresenter provideGiftListPresenter(GiftListPresenter presenter){
        return presenter;
    }

    @ActivityScope
    @Provides
    public UserContract.GiftDetailPresenter provideGiftDetailPresenter(GiftDetailPresenter presenter){
        return presenter;
    }

    @ActivityScope
    @Provides
    public UserContract.AddressListPresenter provideAddressListPresenter(AddressListPresenter presenter){
        return presenter;
    }


    @ActivityScope
    @Provides
    public UserContract.AboutAppPresenter provideAboutAppPresenter(AboutAppPresenter presenter){
        return presenter;
    }

    @ActivityScope
    @Provides
    public UserContract.ExchangeResultPresenter provideExchangeResultPresenter(ExchangeResultPresenter presenter){
        return presenter;
    }

    @ActivityScope
    @Provides
    public UserContract.UpdateAddressPresenter provideUpdateAddressPresenter(UpdateAddressPresenter presenter){
        return presenter;
    }

    @ActivityScope
    @Provides
    public UserContract.MilkExchangePresenter provideMilkExchangePresenter(MilkExchangePresenter presenter){
        return presenter;
    }

    @ActivityScope
    @Provides
    public UserContract.Model provideModel(UserModel model){
        // Binds the Model interface to UserModel in the same way.
        return model;
    }
}
