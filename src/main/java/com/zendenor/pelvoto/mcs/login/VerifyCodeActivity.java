/*
 * Code-entry screen on /login/verify. It requests an SMS code for the routed phone number and
 * posts phone, code and invite code to /app/login. When autoSend is set, onCreate clicks the code
 * button itself, so the request goes out on arrival. The send and login results go to
 * VerifyCodeSendCallback and VerifyCodeLoginCallback, which are handed this activity.
 * countdownHandler and countdownTimer follow the same resend-countdown scheme as
 * BindPhoneActivity, and onDestroy cancels any running timer.
 */
package com.zendenor.pelvoto.mcs.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.net.CommonUtils;
import app.login.listener.VerifyCodeSendCallback;
import app.login.listener.VerifyCodeLoginCallback;
import app.activity.AddressService;
import app.activity.HomeApi;
import app.activity.LoggingCallbackAdapter;
import app.network.ApiClient;
import app.helper.EventPoster;

import java.util.HashMap;
import java.util.Timer;

@Route(path = "/login/verify")
public class VerifyCodeActivity extends BaseActivity {
    @BindView(R.id.guideTv)
    public TextView guideTv;
    @BindView(R.id.vercodeEt)
    public EditText vercodeEt;
    @BindView(R.id.getVercodeTv)
    public TextView getVercodeTv;
    @BindView(R.id.inviteCodeEv)
    public EditText inviteCodeEv;
    @BindString(R.string.login_resend)
    public String resendStr;

    @Autowired(name = "phone")
    public String phoneNumber;
    /**
     * Set from the flag extra by the routing injector. LoginActivity passes true; without the
     * extra the field keeps its default of false.
     */
    @Autowired(name = "flag")
    public boolean autoSend;

    public int countdownSeconds = 60;
    public Timer countdownTimer;
    public Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Same contract as in BindPhoneActivity: what holds the seconds left, and 0 ends the
            // countdown.
            getVercodeTv.setText(String.format(resendStr, msg.what));
            if (msg.what == 0) {// 结束倒计时
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                getVercodeTv.setText("重发验证码");
                getVercodeTv.setEnabled(true);
            }
            return false;
        }
    });

    /**
     * The screen as the context of the send and login callbacks (their toasts and error handling).
     */
    public static BaseActivity getBaseActivity(VerifyCodeActivity activity) {
        return activity.activity;
    }

    /**
     * This accessor and the three below all return the given screen's activity field, just like
     * getBaseActivity, and differ only in name.
     */
    public static BaseActivity getBaseActivityForCodeError(VerifyCodeActivity activity) {
        return activity.activity;
    }

    public static BaseActivity getBaseActivityForLogin(VerifyCodeActivity activity) {
        return activity.activity;
    }

    public static BaseActivity getBaseActivityForLoginError(VerifyCodeActivity activity) {
        return activity.activity;
    }

    public static BaseActivity getBaseActivityForLoginNetError(VerifyCodeActivity activity) {
        return activity.activity;
    }

    /**
     * Left empty, so none of the base settings that the other login screens change (toolbar,
     * status bar mode) are overridden here.
     */
    @Override
    public void onInitConfig() {
    }

    @Override
    public String getTitleExtra() {
        return "手机号登录";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verify_code);
        CommonUtils.applyFont(this, guideTv);
        // performClick runs the getVercodeTv branch of onClick directly, after setContentView has
        // put the layout in place.
        if (autoSend) {
            getVercodeTv.performClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a countdown that is still running, so its task stops firing once the screen is
        // gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @OnClick({R.id.getVercodeTv, R.id.loginTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getVercodeTv:
                // Disabling the button right away blocks repeat requests while the send is in
                // flight, and this branch starts no Timer itself.
                getVercodeTv.setEnabled(false);
                // AddressService.instance is created lazily, here and in the login branch, before
                // any request is made.
                if (AddressService.instance == null) {
                    AddressService.instance = new AddressService();
                }
                HomeApi.getInstance().sendPhoneCode(phoneNumber, "login",
                        new VerifyCodeSendCallback(this));
                break;
            case R.id.loginTv:
                // An empty code shows a toast and sends nothing. The invite code may be empty and
                // is sent as it is.
                String codeStr = vercodeEt.getText().toString();
                if (CommonUtils.isEmpty(codeStr)) {
                    CommonUtils.showToast(this, "请输入验证码");
                } else {
                    String inviteCodeStr = inviteCodeEv.getText().toString();
                    if (AddressService.instance == null) {
                        AddressService.instance = new AddressService();
                    }
                    AddressService addressService = AddressService.instance;
                    VerifyCodeLoginCallback loginCallback = new VerifyCodeLoginCallback(this);
                    // The body holds phone, code and invite_code, and the login callback is
                    // wrapped in a LoggingCallbackAdapter together with the address service.
                    HashMap params = EventPoster.newMap("phone", phoneNumber, "code", codeStr);
                    params.put("invite_code", inviteCodeStr);
                    ApiClient.getInstance().post("/app/login", params,
                            new LoggingCallbackAdapter(addressService, loginCallback));
                }
                break;
        }
    }
}
