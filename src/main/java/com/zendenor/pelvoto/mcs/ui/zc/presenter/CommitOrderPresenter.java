/*
 * Drives an order's payment step: it asks the model to send a verification code to a phone number,
 * then to pay an order with the entered code, and reports each outcome to the view. Both requests
 * use the same three-way callback, where only success calls the step-specific view method and both
 * error kinds end in a toast.
 */
package com.zendenor.pelvoto.mcs.ui.zc.presenter;

import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseException;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.CommitOrderContract;
import com.zendenor.pelvoto.mcs.ui.zc.model.JCallback;

import javax.inject.Inject;

public class CommitOrderPresenter extends JBasePresenter<CommitOrderContract.View, CommitOrderContract.Model>
    implements CommitOrderContract.Presenter {

  @Inject
  public CommitOrderPresenter(CommitOrderContract.View _View,
      CommitOrderContract.Model _Model) {
    super(_View, _Model);
  }

  @Override
  public void getVerificationCode(String phone) {

    // A network failure shows the exception's message and a server-side error shows the returned
    // message; the success string itself is not read.
    mModel.getVerificationCode(phone, new JCallback<String>() {
      @Override
      public void onSuccessResponse(String s) {
        mRootView.codeSucceed();
      }

      @Override
      public void onNetErrorResponse(JResponseException ex) {
        mRootView.showToast(ex.message());
      }

      @Override
      public void onErrorResponse(int code, String message) {
        mRootView.showToast(message);
      }
    });

  }

  @Override
  public void pay(String smsCode, String orderId) {
    // Handled the same way as the code request; only a successful payment reaches paySucceed.
    mModel.pay(smsCode, orderId, new JCallback<String>() {
      @Override
      public void onSuccessResponse(String s) {
        mRootView.paySucceed();
      }

      @Override
      public void onNetErrorResponse(JResponseException ex) {
        mRootView.showToast(ex.message());
      }

      @Override
      public void onErrorResponse(int code, String message) {
        mRootView.showToast(message);
      }
    });
  }

}
