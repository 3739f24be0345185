/*
 * Address-dialog callback for a wish shown in MyWishStatusFragment. Confirming with an address
 * shows a progress dialog on the presenter's view context and claims the goods through the list
 * presenter's model. The result is reported to a WishClaimCallback. Choosing an address starts the
 * address list through the fragment itself, so the result comes back to the fragment with request
 * code 100. The fragment is reached through the owning WishStatusDialogListener.
 */
package app.favour.welfare.ui;

import android.content.Intent;

import app.util.ActivityStack;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.welfare.MyWishStatusFragment;

import app.activity.WishApi;
import app.dialog.DialogHelper;
import app.favour.presenter.WishClaimCallback;
import app.favour.presenter.WishListPresenter;
import app.favour.ui.VerifyCodeDialog;
import app.order.model.AddressBean;
import app.order.model.WishGroupInfo;
import app.wish.contract.WishActionListener;
import app.wish.contract.WishModel;

public class WishStatusCallback implements VerifyCodeDialog.AddressCallback {
    public final WishGroupInfo wish;
    public final WishStatusDialogListener owner;

    public WishStatusCallback(WishStatusDialogListener owner, WishGroupInfo wishInfo) {
        this.owner = owner;
        this.wish = wishInfo;
    }

    @Override
    public void onConfirm(AddressBean address, String phoneNum, String authToken) {
        // A null address ends the call before the progress dialog or request.
        if (address == null) {
            return;
        }
        WishActionListener presenter = owner.fragment.presenter;
        String id = wish.getId();
        String wishId = wish.getWish_id();
        String addressId = address.getId();
        // The fragment's presenter must be a WishListPresenter and its model must implement
        // WishApi, or the casts throw.
        WishListPresenter listPresenter = (WishListPresenter) presenter;
        DialogHelper.showProgress(listPresenter.view.getContext(), "", R.style.FavourProgressDialog);
        WishModel model = listPresenter.model;
        WishClaimCallback callback = new WishClaimCallback(listPresenter);
        ((WishApi) model).getWishGoods(id, wishId, addressId, phoneNum, authToken, callback);
    }

    @Override
    public void onChooseAddress(AddressBean currentAddress) {
        Postcard postcard = ARouter.getInstance().build("/my/address/list")
                .withBoolean("flag", true);
        if (currentAddress != null) {
            postcard.withString("id", currentAddress.getId());
        }
        // The postcard is passed to ActivityStack.prepare before its destination and extras are
        // read into a plain Intent. Launching with the fragment's startActivityForResult sends the
        // picked address to the fragment's onActivityResult with request code 100, not to the host
        // activity.
        ActivityStack.prepare(postcard);
        Intent intent = new Intent(MyWishStatusFragment.getHostContext(owner.fragment),
                postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        owner.fragment.startActivityForResult(intent, 100);
    }
}
