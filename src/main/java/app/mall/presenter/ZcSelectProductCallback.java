/*
 * Receives the address data for the product-selection screen and chains the goods request. Errors
 * are passed to ApiClient's view handlers without logging. On success it stores the data on the
 * ZcSelectProductActivity and loads the banner image, passing a default image resource. It shows
 * three amounts formatted by the activity, saves the two ids, and then asks the activity's
 * OrderSubmitPresenter to load goods with them.
 */
package app.mall.presenter;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.zc.ZcSelectProductActivity;

import app.activity.ResponseCallback2;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.order.model.AddressList;

public class ZcSelectProductCallback extends ResponseCallback2<AddressList> {
    public final OrderSubmitPresenter presenter;

    public ZcSelectProductCallback(OrderSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        ApiClient.handleErrorForView(presenter.view, code, message);
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        ApiClient.parseErrorForView(presenter.view, exception);
    }

    @Override
    public void onSuccessResponse(AddressList data) {
        ZcSelectProductActivity activity = ((ZcSelectProductActivity) presenter.view);
        activity.addressInfo = data;

        CommonUtils.loadImage(activity.activity, ApiUrls.getRawApiUrl(data.getImageUrl()), activity.bannerImage, R.mipmap.default_image);

        activity.nameTextView.setText(activity.formatPrice(data.getTotal()));
        activity.phoneTextView.setText(activity.formatPrice(data.getCurrent()));
        activity.addressTextView.setText(activity.formatPrice(data.getYear()));

        // The ids must be stored before loadGoods, which is given them from these fields.
        activity.customerId = data.getAct_id();
        activity.shopId = data.getOrg_id();

        ((OrderSubmitPresenter) activity.presenter).loadGoods(activity.customerId,activity.shopId);
    }
}
