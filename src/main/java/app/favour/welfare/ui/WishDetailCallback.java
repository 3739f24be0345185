/*
 * Address-dialog callback for WishDetailActivity. Confirming with an address shows a progress
 * dialog and claims the wish goods through the presenter's model, using the wish's id, wish_id,
 * the address id, the phone number and the auth token. The result goes to a WishReceiveCallback.
 * Choosing an address opens the address list for a result, with request code 100 on the host
 * activity.
 */
package app.favour.welfare.ui;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.welfare.WishDetailActivity;

import app.activity.WishApi;
import app.dialog.DialogHelper;
import app.favour.presenter.WishReceiveCallback;
import app.favour.presenter.WishDetailPresenter;
import app.favour.ui.VerifyCodeDialog;
import app.order.model.AddressBean;
import app.wish.contract.WishLogisticsHolder;
import app.wish.contract.WishModel;

public class WishDetailCallback implements VerifyCodeDialog.AddressCallback {
    public final WishDetailActivity activity;

    public WishDetailCallback(WishDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AddressBean address, String phoneNum, String authToken) {
        // With no address, the method returns before the progress dialog appears and before any
        // request is made.
        if (address == null) {
            return;
        }
        WishLogisticsHolder presenter = activity.presenter;
        String id = activity.wishInfo.getId();
        String wishId = this.activity.wishInfo.getWish_id();
        String addressId = address.getId();
        // The presenter must be a WishDetailPresenter and its model must implement WishApi, or the
        // casts fail at run time.
        WishDetailPresenter detailPresenter = (WishDetailPresenter) presenter;
        DialogHelper.showProgress(((BaseActivity) detailPresenter.view).activity, "", R.style.FavourProgressDialog);
        WishModel model = detailPresenter.model;
        WishReceiveCallback callback = new WishReceiveCallback(detailPresenter);
        ((WishApi) model).getWishGoods(id, wishId, addressId, phoneNum, authToken, callback);
    }

    @Override
    public void onChooseAddress(AddressBean currentAddress) {
        Postcard postcard = ARouter.getInstance().build("/my/address/list")
                .withBoolean("flag", true);
        if (currentAddress != null) {
            postcard.withString("id", currentAddress.getId());
        }
        // The "flag" extra is always true. The current address id is added only when an address
        // exists. The picked address returns to the host activity's result handling with request
        // code 100.
        postcard.navigation(WishDetailActivity.getHostActivity(activity), 100);
    }
}
