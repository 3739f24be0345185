/*
 * Maps each zc contract interface to its concrete model or presenter class by returning the
 * injected instance unchanged. This lets components that include the module request contract
 * types. Every binding here is @ActivityScope, so within one component each contract type resolves
 * to one shared instance.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.module;

import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.CommitOrderContract;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.LogisticsContract;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.OrderDetailContract;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.SelectProductContract;
import com.zendenor.pelvoto.mcs.ui.zc.model.CommitOrderModel;
import com.zendenor.pelvoto.mcs.ui.zc.model.LogisticsModel;
import com.zendenor.pelvoto.mcs.ui.zc.model.OrderDetailModel;
import com.zendenor.pelvoto.mcs.ui.zc.model.SelectProductModel;
import com.zendenor.pelvoto.mcs.ui.zc.presenter.CommitOrderPresenter;
import com.zendenor.pelvoto.mcs.ui.zc.presenter.LogisticsPresenter;
import com.zendenor.pelvoto.mcs.ui.zc.presenter.OrderDetailPresenter;
import com.zendenor.pelvoto.mcs.ui.zc.presenter.SelectProductPresenter;

import dagger.Provides;

@dagger.Module
public class ZcModule {
    @ActivityScope
    @Provides
    SelectProductContract.Presenter provideSelectProductPresenter(SelectProductPresenter presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    SelectProductContract.Model provideSelectProductModel(SelectProductModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    CommitOrderContract.Presenter provideCommitOrderPresenter(CommitOrderPresenter presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    CommitOrderContract.Model provideCommitOrderModel(CommitOrderModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    LogisticsContract.Presenter provideLogisticsPresenter(LogisticsPresenter presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    LogisticsContract.Model provideLogisticsModel(LogisticsModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    OrderDetailContract.Presenter provideOrderDetailPresenter(OrderDetailPresenter presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    OrderDetailContract.Model provideOrderDetailModel(OrderDetailModel model) {
        return model;
    }
}
