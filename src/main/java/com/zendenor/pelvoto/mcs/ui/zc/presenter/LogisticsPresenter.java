/*
 * Fetches shipment tracking information for an express code through the model and hands it to the
 * view. A network failure shows a toast with the exception's message, and a server error shows a
 * toast with the returned message.
 */
package com.zendenor.pelvoto.mcs.ui.zc.presenter;

import com.zendenor.pelvoto.mcs.lib.jLib.bean.Logistics;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseException;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.LogisticsContract;
import com.zendenor.pelvoto.mcs.ui.zc.model.JCallback;

import javax.inject.Inject;

@ActivityScope
public class LogisticsPresenter extends JBasePresenter<LogisticsContract.View, LogisticsContract.Model>
    implements LogisticsContract.Presenter {

  @Inject
  public LogisticsPresenter(LogisticsContract.View _View,
      LogisticsContract.Model _Model) {
    super(_View, _Model);
  }

  @Override
  public void getLogisticsInfo(String expressCode) {
    // The view receives the Logistics object as the model delivers it, with no null check here;
    // the view is left unchanged on either failure.
    mModel.getLogisticsInfo(expressCode, new JCallback<Logistics>() {
      @Override
      public void onSuccessResponse(Logistics logistics) {
        mRootView.setLogisticsInfo(logistics);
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
