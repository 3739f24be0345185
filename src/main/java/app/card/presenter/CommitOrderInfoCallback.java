/*
 * Receives an AddressBean for the order confirmation screen and passes it to
 * CommitOrderActivity.showAddress through the presenter's view. Both error callbacks are empty, so
 * a failed request changes nothing on screen and logs nothing.
 */
package app.card.presenter;

import com.zendenor.pelvoto.mcs.card.shoppingcart.CommitOrderActivity;

import app.activity.ResponseCallback2;
import app.net.ApiException;
import app.order.model.AddressBean;

public class CommitOrderInfoCallback extends ResponseCallback2<AddressBean> {
    public final CommitOrderPresenter presenter;

    public CommitOrderInfoCallback(CommitOrderPresenter commitOrderPresenter) {
        this.presenter = commitOrderPresenter;
    }

    @Override
    public void onSuccessResponse(AddressBean addressBean) {
        ((CommitOrderActivity) this.presenter.view).showAddress(addressBean);
    }

    @Override
    public void onErrorResponse(int code, String message) {
    }

    @Override
    public void onNetErrorResponse(ApiException apiException) {
    }
}
