/*
 * Claim dialog that asks for a delivery address, shows the user's phone and takes an SMS code.
 * fetchAddressAndShow loads the address list, picks one and calls showVerifyDialog, which inflates
 * the view, stores the dialog and its two labels on the shared instance and wires one
 * VerifyClickListener to them. A successful code request calls startCountdown, whose CountdownTask
 * ticks reach the handler; at zero the handler cancels the timer and enables resend again.
 * Dismissing the dialog also cancels the timer. Because time, timer and selectAddress live on one
 * instance, they describe only the most recently shown dialog.
 */
package app.favour.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.activity.AddressListService;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.AddressBean;
import app.order.model.UserProfile;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import com.zendenor.pelvoto.mcs.R;

public class VerifyCodeDialog {
    /**
     * Shared by getInstance; showVerifyDialog overwrites its view fields each time a dialog is
     * shown.
     */
    public static VerifyCodeDialog instance = null;
    public AlertDialog dialog;
    public TextView tvAddress;
    public TextView tvTime;
    public Timer timer = null;
    /**
     * Remaining seconds, reset to 60 by startCountdown and decremented by CountdownTask on the
     * timer thread.
     */
    public int time = 60;
    /**
     * Format for the resend label; %s receives the remaining seconds, so 42 gives the label with
     * 42 inside the brackets.
     */
    public String timeText = "重新发送 (%ss)";
    // Receives the remaining seconds of the countdown as msg.what
    public Handler handler = new Handler(new Handler.Callback() {
        @Override // android.os.Handler.Callback
        public boolean handleMessage(Message msg) {
            // Runs on the looper of the thread that built this instance, so the timer thread never
            // touches the TextView directly.
            VerifyCodeDialog.this.tvTime.setText(String.format(VerifyCodeDialog.this.timeText, Integer.valueOf(msg.what)));
            // Zero ends the countdown: the timer is cancelled so no more ticks arrive, and the
            // label switches to its plain resend text and becomes clickable again.
            if (msg.what == 0) {
                if (VerifyCodeDialog.this.timer != null) {
                    VerifyCodeDialog.this.timer.cancel();
                    VerifyCodeDialog.this.timer = null;
                }
                VerifyCodeDialog.this.tvTime.setText("重发验证码");
                VerifyCodeDialog.this.tvTime.setEnabled(true);
                return false;
            }
            return false;
        }
    });
    /**
     * Address last passed to showAddress; confirm refuses to continue while this is null.
     */
    public AddressBean selectAddress = null;
    /**
     * Stops a second address request from starting while one is pending; each of the three
     * outcomes clears it.
     */
    public boolean isRequesting = false;

    public enum ReceiveType {
        WISH,
        PRIZE
    }

    /**
     * Lazily creates the shared instance on first call.
     */
    public static VerifyCodeDialog getInstance() {
        if (instance == null) {
            instance = new VerifyCodeDialog();
        }
        return instance;
    }

    /**
     * Does nothing if no dialog has been shown yet or it is already closed.
     */
    public void dismiss() {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * Nothing is shown on an error response; the failure is only logged.
     */
    public final void fetchAddressAndShow(final Context context, final ReceiveType receiveType, final AddressCallback callback) {
        if (this.isRequesting) {
            return;
        }
        this.isRequesting = true;
        AddressListService.getInstance().getAddressList(new ResponseCallback2<List<AddressBean>>() {
            @Override // app.activity.ResponseCallback2
            public void onSuccessResponse(List<AddressBean> data) {
                AddressBean defaultAddress;
                VerifyCodeDialog.this.isRequesting = false;
                // A null or empty list still opens the dialog, with the address label asking the
                // user to choose one.
                if (!CommonUtils.isListNotEmpty(data)) {
                    VerifyCodeDialog.showVerifyDialog(VerifyCodeDialog.this, context, receiveType, null, callback);
                    return;
                }
                // Prefer the default address, otherwise fall back to the first one
                Iterator<AddressBean> iterator = data.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        // With no default entry, the first element is used; if that element is
                        // null, showAddress shows the prompt instead.
                        defaultAddress = data.get(0);
                        break;
                    }
                    AddressBean item = iterator.next();
                    // The first non-null entry whose is_default equals 1 wins, so later defaults
                    // are ignored.
                    if (item != null && item.getIs_default() == 1) {
                        defaultAddress = item;
                        break;
                    }
                }
                VerifyCodeDialog.showVerifyDialog(VerifyCodeDialog.this, context, receiveType, defaultAddress, callback);
            }

            @Override // app.activity.ResponseCallback2
            public void onErrorResponse(int code, String message) {
                VerifyCodeDialog.this.isRequesting = false;
                DebugLog.error(ApiClient.handleErrorCode(context, code, message));
            }

            @Override // app.activity.ResponseCallback2
            public void onNetErrorResponse(ApiException errorMsg) {
                VerifyCodeDialog.this.isRequesting = false;
                DebugLog.error(ApiClient.parseError(context, errorMsg));
            }
        });
    }

    /**
     * Below 10000 the number is printed as is, so 9999 gives "9999"; from 10000 it is divided by
     * 10000 and formatted to one decimal, so 25000 gives 2.5 followed by 万.
     */
    public static String formatCount(int nums) {
        return nums < 10000 ? String.valueOf(nums) : CommonUtils.formatDecimal(nums / 10000.0f, 1) + "万";
    }

    public void showAddress(AddressBean address) {
        this.selectAddress = address;
        // The selection is stored even when the label does not exist yet, so confirm can still use
        // it.
        if (this.tvAddress == null) {
            return;
        }
        if (address == null) {
            this.tvAddress.setText("请选择收货地址");
            return;
        }
        String name = address.getName();
        if (name == null) {
            name = "";
        }
        // Names over 10 characters keep their first 9 and get "...": a 12-character name shows 9
        // characters plus the dots, while a 10-character name is left whole.
        String addressName = name.length() > 10 ? name.substring(0, 9) + "..." : name;
        // First line is name, two spaces, then phone; the second line starts with the default
        // marker when is_default is 1, followed by province, city, area and detail joined without
        // separators.
        this.tvAddress.setText(String.format("%s  %s\n%s%s%s%s%s", addressName, address.getPhone(), address.getIs_default() == 1 ? "（默认收货信息）" : "", address.getProvince(), address.getCity(), address.getArea(), address.getDetail()));
    }

    public interface AddressCallback {
        void onChooseAddress(AddressBean addressBean);

        void onConfirm(AddressBean addressBean, String mobile, String code);
    }

    /**
     * Must run before any code request, because the listener and the countdown use the tvAddress
     * and tvTime fields set here.
     */
    public static void showVerifyDialog(final VerifyCodeDialog verifyDialog, final Context context, ReceiveType type, final AddressBean address, final AddressCallback callback) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_verify_code, null);
        TextView tvTitle = dialogView.findViewById(R.id.title_tv);
        verifyDialog.tvAddress = dialogView.findViewById(R.id.content_tv);
        TextView tvPhone = dialogView.findViewById(R.id.phone_tv);
        final EditText etCode = dialogView.findViewById(R.id.vercode_et);
        verifyDialog.tvTime = dialogView.findViewById(R.id.vercode_tv);
        final Button btnCancel = dialogView.findViewById(R.id.cancel_btn);
        final Button btnConfirm = dialogView.findViewById(R.id.confirm_btn);
        DialogHelper helper = DialogHelper.createWithTheme(context, R.style.HomeDialog);
        // The view is set on DialogHelper's static builder, which createWithTheme has just
        // prepared for this context.
        DialogHelper.builder.setView(dialogView);
        // Width is the screen width minus 40dp, height wraps the content
        DialogHelper.DialogParams sizeParams = helper.createParams();
        sizeParams.width = CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 40.0f);
        // -2 is the layout value for wrap content, so the dialog is as tall as its view.
        sizeParams.height = -2;
        DialogHelper owner = sizeParams.owner;
        // The params are attached to the helper that created them, so show applies this size.
        owner.params = sizeParams;
        verifyDialog.dialog = owner.show();
        // Called only after the labels are assigned, so the address text lands on this dialog's
        // label.
        verifyDialog.showAddress(address);
        if (type == ReceiveType.WISH) {
            tvTitle.setText("领取");
        } else if (type == ReceiveType.PRIZE) {
            tvTitle.setText("领取奖品");
        }
        final UserProfile profile = CommonUtils.getUserProfile(context);
        // A missing profile or a null phone both fall back to an empty string, and that empty
        // value is what code requests and confirm receive.
        String mobile = profile != null ? profile.getPhone() : "";
        final String mobileOrEmpty = mobile != null ? mobile : "";
        tvPhone.setText(String.format("验证手机号：%s", mobileOrEmpty));
        VerifyClickListener clickListener = new VerifyClickListener(verifyDialog, btnCancel, btnConfirm, callback, context, etCode, mobileOrEmpty, type);
        btnConfirm.setOnClickListener(clickListener);
        btnCancel.setOnClickListener(clickListener);
        verifyDialog.tvAddress.setOnClickListener(clickListener);
        verifyDialog.tvTime.setOnClickListener(clickListener);
        // Closing the dialog in any way stops an active countdown.
        verifyDialog.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override // android.content.DialogInterface.OnDismissListener
            public final void onDismiss(DialogInterface dialogInterface) {
                verifyDialog.onDialogDismiss(dialogInterface);
            }
        });
    }

    /**
     * Cancelling stops the timer thread, so no more ticks are sent for a dialog that is gone.
     */
    public void onDialogDismiss(DialogInterface it) {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Called from the code callbacks after a successful send; the label stays disabled until the
     * handler sees zero.
     */
    public static void startCountdown(VerifyCodeDialog verifyDialog) {
        verifyDialog.time = 60;
        verifyDialog.timer = new Timer();
        verifyDialog.tvTime.setText(String.format(Locale.getDefault(), verifyDialog.timeText, Integer.valueOf(verifyDialog.time)));
        verifyDialog.tvTime.setText(String.format("重新发送 (%ss)", Integer.valueOf(verifyDialog.time)));
        verifyDialog.tvTime.setEnabled(false);
        Timer timer = verifyDialog.timer;
        TimerTask timerTask = new CountdownTask(verifyDialog);
        // The first tick comes one second after scheduling and then one per second, so the label
        // reaches zero after about 60 seconds.
        timer.schedule(timerTask, 1000L, 1000L);
    }
}
