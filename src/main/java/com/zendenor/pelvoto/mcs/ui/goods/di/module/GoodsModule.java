/*
 * Dagger module that maps the goods contract interfaces to their concrete model and presenter
 * classes and builds the dialogs, card adapter, JS handler and hybrid router the goods screens
 * use. Interface bindings just return the instance the graph already built, while the other
 * methods construct new objects from the view's BaseActivity. Every method carries ActivityScope,
 * so a component with that scope reuses one result per binding. The only state is the item click
 * listener given to the constructor and forwarded to the card adapter.
 */
package com.zendenor.pelvoto.mcs.ui.goods.di.module;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.HybridRouter;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.goods.adapter.CardSelectAdapter;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.dialog.DetailBuyDialog;
import com.zendenor.pelvoto.mcs.ui.goods.model.GoodsModel;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.BuyMCardPresenter;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.CustomCardMadePresenter;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.CustomCardSelectPresenter;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.RealCardDetailPresenter;
import com.zendenor.pelvoto.mcs.ui.goods.presenter.StaffBuyAreaPresenter;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.JsHandler;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;
import com.zendenor.pelvoto.mcs.util.AppUtil;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class GoodsModule {

    /**
     * The body adds nothing: the graph builds GoodsModel and this method exposes it as the
     * contract's Model.
     */
    @ActivityScope
    @Provides
    public GoodsContract.Model provideModel(GoodsModel model) {
        return model;
    }

    /**
     * Same pattern for each presenter below: the concrete class is requested from the graph and
     * handed back as its contract interface.
     */
    @ActivityScope
    @Provides
    public GoodsContract.RealCardDetailPresenter provideReadCardDetailPresenter(RealCardDetailPresenter
                                                                                    presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    public GoodsContract.CustomCardSelectPresenter provideCustomCardSelectPresenter(CustomCardSelectPresenter
                                                                                        presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    public GoodsContract.CustomCardMadePresenter provideCustomCardMadePresenter(CustomCardMadePresenter
                                                                                    presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    public GoodsContract.BuyMCardPresenter provideBuyMCardPresenter(BuyMCardPresenter
                                                                        presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    public GoodsContract.StaffBuyAreaPresenter provideStaffBuyAreaPresenter(StaffBuyAreaPresenter
                                                                                    presenter) {
        return presenter;
    }

    /**
     * Needs a RealCardDetailView in the graph; the dialog is created on that view's activity.
     */
    @ActivityScope
    @Provides
    public DetailBuyDialog provideBuyDialog(GoodsContract.RealCardDetailView view) {
        return new DetailBuyDialog(view.getBaseActivity());
    }

    @ActivityScope
    @Provides
    SimpleUiDialog provideSimpleUiDialog(GoodsContract.RealCardDetailView view) {
        return new SimpleUiDialog(view.getBaseActivity());
    }

    /**
     * The adapter starts with an empty list and the listener passed to the constructor; if the
     * no-argument constructor was used, that listener is null here.
     */
    @ActivityScope
    @Provides
    CardSelectAdapter provideCustomCardSelectAdapter(GoodsContract.CustomCardMadeView view) {
        return new CardSelectAdapter(view.getBaseActivity(), new ArrayList<>(),genItemClickListener);
    }

    /**
     * Gets Gson from the app-level component reached through the activity, so the JS handler
     * shares the app component's instance rather than creating its own.
     */
    @ActivityScope
    @Provides
    JsHandler provideJsHandler(HybridContract.View view) {
        BaseActivity activity = view.getBaseActivity();
        return new JsHandler(view, AppUtil.getAppComponent(activity).provideGson());
    }

    @ActivityScope
    @Provides
    HybridRouter provideHybridRouter(HybridContract.View view) {
        return new HybridRouter(view.getBaseActivity());
    }

    /**
     * Set only by the one-argument constructor; stays null otherwise.
     */
    private GenItemClickListener genItemClickListener;

    public GoodsModule() {
    }

    public GoodsModule(GenItemClickListener genItemClickListener) {
        this.genItemClickListener = genItemClickListener;
    }

}
