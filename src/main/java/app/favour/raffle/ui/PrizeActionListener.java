/*
 * Reacts to the verify-code dialog for one prize item. Choosing an address opens the address list
 * screen for a result. Confirming posts a claim for the prize to the prize-draw receive endpoint,
 * and the reply goes to a PrizeClaimCallback wrapped in a ConfirmBooleanHandler.
 */
package app.favour.raffle.ui;

import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.raffle.MyPrizeFragment;

import app.activity.ConfirmBooleanHandler;
import app.activity.ConfigSingleton;
import app.helper.EventPoster;
import app.dialog.DialogHelper;
import app.favour.presenter.PrizeClaimCallback;
import app.favour.presenter.RafflePrizePresenter;
import app.favour.ui.VerifyCodeDialog;
import app.network.ApiClient;
import app.order.model.AddressBean;
import app.order.model.PrizeItem;
import app.util.ActivityStack;

import java.util.HashMap;

public class PrizeActionListener implements VerifyCodeDialog.AddressCallback {
    public final PrizeAdapterListener holder;
    public final PrizeItem prizeItem;

    public PrizeActionListener(PrizeAdapterListener holder, PrizeItem prizeItem) {
        this.holder = holder;
        this.prizeItem = prizeItem;
    }

    @Override
    public void onChooseAddress(AddressBean addr) {
        Postcard post = ARouter.getInstance().build("/my/address/list").withBoolean("flag", true);
        // When an address is already chosen, its id goes to the list screen with the flag;
        // otherwise only the flag is sent.
        if (addr != null) {
            post.withString("id", addr.getId());
        }
        ActivityStack.attachPostcard(post);
        // The Postcard is turned into an explicit Intent and started from the fragment with
        // request code 100, so the chosen address comes back through the fragment's
        // onActivityResult rather than through ARouter navigation.
        Intent intent = new Intent(MyPrizeFragment.hostContextOf(holder.fragment), post.getDestination());
        intent.putExtras(post.getExtras());
        holder.fragment.startActivityForResult(intent, 100);
    }

    @Override
    public void onConfirm(AddressBean addr, String ver, String code) {
        // Without an address, nothing is posted and no progress dialog appears.
        if (addr == null) {
            return;
        }
        // These casts require the fragment's presenter to be a RafflePrizePresenter and its model
        // a ConfigSingleton; anything else throws ClassCastException.
        RafflePrizePresenter presenter = (RafflePrizePresenter) holder.fragment.presenter;
        DialogHelper.showProgress(presenter.view.getContext(), "", R.style.FavourProgressDialog);
        ConfigSingleton model = (ConfigSingleton) presenter.model;
        HashMap map = EventPoster.mapOf("id", prizeItem.getId(), "member_addr_id", addr.getId());
        // The request body holds the prize id, the address id and the verification code.
        map.put("code", code);
        ApiClient.getInstance().post("/special/prizedraw/receive", map,
                new ConfirmBooleanHandler(model, new PrizeClaimCallback(presenter)));
    }
}
