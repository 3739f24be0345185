/*
 * Single debounced listener shared by the verification dialog's cancel and confirm buttons,
 * address label and resend label, telling them apart by view identity. Cancel closes the dialog.
 * The address label hands the current selection to the AddressCallback. The resend label disables
 * itself and requests a code from the endpoint for the receive type. Confirm checks that an
 * address is chosen and a code is entered before passing address, phone and code to the callback.
 */
package app.favour.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.activity.BooleanResultHandler;
import app.activity.ConfigSingleton;
import app.activity.HomeApi;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.ui.debounce.DebouncedClickListener;

public class VerifyClickListener extends DebouncedClickListener {
    public final VerifyCodeDialog verifyDialog;
    public final Button btnCancel;
    public final Button btnConfirm;
    public final VerifyCodeDialog.AddressCallback callback;
    public final Context context;
    public final EditText etCode;
    public final String mobile;
    public final VerifyCodeDialog.ReceiveType type;

    public VerifyClickListener(VerifyCodeDialog verifyCodeDialog, Button btnCancel, Button btnConfirm, VerifyCodeDialog.AddressCallback addressCallback, Context context, EditText etCode, String mobile, VerifyCodeDialog.ReceiveType receiveType) {
        this.verifyDialog = verifyCodeDialog;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.callback = addressCallback;
        this.context = context;
        this.etCode = etCode;
        this.mobile = mobile;
        this.type = receiveType;
    }

    @Override // app.ui.debounce.DebouncedClickListener
    public void onDebouncedClick(View v) {
        if (v == this.btnCancel) {
            this.verifyDialog.dialog.dismiss();
        } else if (v != this.btnConfirm) {
            // Any view other than the two buttons ends up here; confirm is handled by the last
            // branch of the chain, which runs only when a callback exists.
            if (v == this.verifyDialog.tvAddress) {
                if (this.callback != null) {
                    // The caller decides how to pick an address and can push the result back
                    // through showAddress.
                    this.callback.onChooseAddress(this.verifyDialog.selectAddress);
                }
            } else if (v == this.verifyDialog.tvTime) {
                // Resend is disabled before the request goes out, to stop repeated sends. A failure
                // enables it again; a successful send's countdown enables it when it ends.
                this.verifyDialog.tvTime.setEnabled(false);
                // Each receive type requests the verification code from its own endpoint
                if (this.type != null) {
                    switch (this.type) {
                        case WISH:
                            // WISH asks HomeApi for a code for this phone under the "prize_ex"
                            // key; PrizeCodeCallback starts the countdown on success.
                            HomeApi.getInstance().sendPhoneCode(this.mobile, "prize_ex", new PrizeCodeCallback(this.verifyDialog, this.context));
                            break;
                        case PRIZE: {
                            ConfigSingleton config = ConfigSingleton.getInstance();
                            WishCodeCallback wishCodeCallback = new WishCodeCallback(this.verifyDialog, this.context);
                            // PRIZE requests the prize-draw phonecode path with null parameters,
                            // and BooleanResultHandler passes the outcome on to WishCodeCallback.
                            ApiClient.getInstance().request("/special/prizedraw/phonecode", null, new BooleanResultHandler(config, wishCodeCallback));
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        } else if (this.callback != null) {
            // Address is checked first, so with no address and no code only the address toast
            // shows.
            if (this.verifyDialog.selectAddress == null) {
                CommonUtils.showToast(this.context, "请选择您的收货地址");
                return;
            }
            String code = this.etCode.getText().toString();
            // The code is passed on as typed; only emptiness is checked here, not length or
            // format.
            if (CommonUtils.isEmpty(code)) {
                CommonUtils.showToast(this.context, "请输入正确的验证码");
            } else {
                this.callback.onConfirm(this.verifyDialog.selectAddress, this.mobile, code);
            }
        }
    }
}
