/*
 * Loads the full details of one order by its order code through the model and passes them to the
 * view. Network failures and server errors both end in a toast carrying the relevant message.
 */
package com.zendenor.pelvoto.mcs.ui.zc.presenter;

import com.zendenor.pelvoto.mcs.lib.jLib.bean.OrderDetail;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseException;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.OrderDetailContract;
import com.zendenor.pelvoto.mcs.ui.zc.model.JCallback;

import javax.inject.Inject;

@ActivityScope
public class OrderDetailPresenter extends JBasePresenter<OrderDetailContract.View, OrderDetailContract.Model>
    implements OrderDetailContract.Presenter {

  @Inject
  public OrderDetailPresenter(OrderDetailContract.View _View,
      OrderDetailContract.Model _Model) {
    super(_View, _Model);
  }

  @Override
  public void getOrderDetail(String orderCode) {
    // Only the success branch updates the view's order data, so after a failure the screen keeps
    // whatever it showed before.
    mModel.getOrderDetail(orderCode, new JCallback<OrderDetail>() {
      @Override
      public void onSuccessResponse(OrderDetail orderDetail) {
        mRootView.setOrderDetail(orderDetail);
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
