/*
 * Defines the logistics screen's roles. The presenter takes an order number, the model fetches the
 * matching Logistics through a callback, and the view is given the result to show.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.contract;

import com.zendenor.pelvoto.mcs.lib.jLib.bean.Logistics;
import com.zendenor.pelvoto.mcs.mvp.IModel;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;
import com.zendenor.pelvoto.mcs.mvp.IView;
import com.zendenor.pelvoto.mcs.ui.zc.model.JCallback;

public interface LogisticsContract {
    interface View extends IView {
        void setLogisticsInfo(Logistics logistics);
    }

    interface Model extends IModel {
        void getLogisticsInfo(String orderNo, JCallback<Logistics> callback);
    }

    interface Presenter extends IPresenter {
        void getLogisticsInfo(String orderNo);
    }
}
