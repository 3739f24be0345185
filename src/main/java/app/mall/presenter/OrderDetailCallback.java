/*
 * Shows an OrderDetail in OrderDetailActivity and chooses which detail fragment renders it. A null
 * body shows the empty prompt. Errors show a load-error prompt whose retry action calls the
 * activity's onRetryClick. The first successful load creates the fragment and switches it into
 * R.id.container; later loads rebind the existing fragment.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.order.ElectronicOrderDetailFragment;
import com.zendenor.pelvoto.mcs.my.order.EntityOrderDetailFragment;
import com.zendenor.pelvoto.mcs.my.order.GroupOrderDetailFragment;
import com.zendenor.pelvoto.mcs.my.order.OrderDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.OrderDetail;

public class OrderDetailCallback extends ResponseCallback2<OrderDetail> {

    public final OrderDetailPresenter presenter;

    public OrderDetailCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, errorCode, errorMsg));
        OrderDetailActivity view = (OrderDetailActivity) presenter.view;
        // The lambda gives the error prompt a retry action that routes back into the activity.
        view.promptLayout.setLoadError(v -> view.onRetryClick(v));
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, ex));
        OrderDetailActivity view = (OrderDetailActivity) presenter.view;
        view.promptLayout.setLoadError(v -> view.onRetryClick(v));
    }

    @Override
    public void onSuccessResponse(OrderDetail orderDetail) {
        OrderDetailActivity view = (OrderDetailActivity) presenter.view;
        if(orderDetail==null){
            view.promptLayout.showEmpty();
        }else {
            view.promptLayout.showContent();
            // orderDialog lives on the activity, so the first reply fixes the fragment type. A
            // later reply with a different source or address only rebinds that same fragment.
            if (view.orderDialog == null) {
                // 来源为4、5时显示拼团订单详情
                switch (orderDetail.getSource()){
                    case 4:
                    case 5:
                        view.orderDialog = GroupOrderDetailFragment.newInstance(orderDetail);
                        break;
                    default:
                        // For any other source, the presence of an order address decides the
                        // fragment. For example, source 1 with a null address picks
                        // ElectronicOrderDetailFragment, and source 1 with an address picks
                        // EntityOrderDetailFragment.
                        if (orderDetail.getOrder_addr() == null) {
                            view.orderDialog = ElectronicOrderDetailFragment.newInstance(orderDetail);
                        } else {
                            view.orderDialog = EntityOrderDetailFragment.newInstance(orderDetail);
                        }
                }
                view.switchFragment(R.id.container, view.orderDialog);
            } else {
                // Rebinding updates the shown fragment without another switchFragment call.
                view.orderDialog.bindOrder(orderDetail);
            }
        }
    }
}
