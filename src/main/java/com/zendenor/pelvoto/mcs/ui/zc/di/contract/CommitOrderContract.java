/*
 * Defines the commit-order screen's three roles. The presenter asks for a verification code for a
 * mobile number and pays with an order number and that code. The model performs both and reports a
 * string result through JCallback, and the view is told of each success.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.contract;

import com.zendenor.pelvoto.mcs.mvp.IModel;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;
import com.zendenor.pelvoto.mcs.mvp.IView;
import com.zendenor.pelvoto.mcs.ui.zc.model.JCallback;

public interface CommitOrderContract {
    interface View extends IView {
        void codeSucceed();

        void paySucceed();
    }

    interface Model extends IModel {
        /**
         * The callback carries the outcome back asynchronously, so the presenter reacts in the
         * callback rather than from a return value.
         */
        void getVerificationCode(String mobile, JCallback<String> callback);

        void pay(String orderNo, String verCode, JCallback<String> callback);
    }

    interface Presenter extends IPresenter {
        void getVerificationCode(String mobile);

        void pay(String orderNo, String verCode);
    }
}
