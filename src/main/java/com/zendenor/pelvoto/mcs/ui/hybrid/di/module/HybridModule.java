/*
 * Supplies the hybrid screen's bindings, each scoped to the activity so the component keeps one
 * instance of each. HybridView, JsHandler and HybridRouter are built from the activity that the
 * View returns. The model and presenter methods only expose the concrete classes under their
 * contract interfaces.
 */
package com.zendenor.pelvoto.mcs.ui.hybrid.di.module;

import com.zendenor.pelvoto.mcs.kit.router.hybrid.HybridRouter;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity;
import com.zendenor.pelvoto.mcs.ui.hybrid.HybridView;
import com.zendenor.pelvoto.mcs.ui.hybrid.di.contract.HybridContract;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.HybridModel;
import com.zendenor.pelvoto.mcs.ui.hybrid.model.JsHandler;
import com.zendenor.pelvoto.mcs.ui.hybrid.presenter.HybridPresenter;
import com.zendenor.pelvoto.mcs.util.AppUtil;

import dagger.Module;
import dagger.Provides;

@Module
public class HybridModule {

    @ActivityScope
    @Provides
    HybridView provideHybridView(HybridContract.View view) {
        return new HybridView(view.getBaseActivity());
    }

    @ActivityScope
    @Provides
    JsHandler provideJsHandler(HybridContract.View view) {
        BaseActivity activity = view.getBaseActivity();
        // Gson comes from the app component, looked up through the activity, rather than from a
        // parameter of this method.
        return new JsHandler(view, AppUtil.getAppComponent(activity).provideGson());
    }

    @ActivityScope
    @Provides
    HybridRouter provideHybridRouter(HybridContract.View view) {
        return new HybridRouter(view.getBaseActivity());
    }

    @ActivityScope
    @Provides
    HybridContract.Model provideHybridModel(HybridModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    HybridContract.Presenter provideHybridPresenter(HybridPresenter presenter) {
        return presenter;
    }


}
