/*
 * Login entry screen on the /login/login route, offering phone-number login and WeChat
 * authorization. onCreate sets up the WeChat API handle, the auth SDK theme, the protocol text
 * with two link spans and the phone field's check. onClick then closes the screen, opens the
 * verify-code screen, or sends a WeChat auth request. The verify screen is opened for a result
 * with request code 10, and onActivityResult closes this screen when that returns result 2.
 */
package com.zendenor.pelvoto.mcs.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.ClearEditText;
import com.zendenor.pelvoto.mcs.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.dialog.RomType;
import app.dialog.SpannableBuilder;
import app.login.listener.UserAgreementSpan;
import app.login.listener.PrivacyPolicySpan;

@Route(path = "/login/login")
public class LoginActivity extends BaseActivity {

    @BindView(R.id.welcomeTv)
    public TextView welcomeTv;
    @BindView(R.id.protocolTv)
    public TextView protocolTv;
    @BindView(R.id.phoneEt)
    public ClearEditText phoneEt;
    @BindString(R.string.login_protocol)
    public String loginProtocol;
    public IWXAPI wxApi;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 matches the navigation to /login/verify below. Result 2 from that screen
        // first closes AuthnHelper's auth page and then this screen.
        if (requestCode == 10 && resultCode == 2) {
            AuthnHelper.getInstance(this).quitAuthActivity();
            finish();
        }
    }

    @Override
    public void onInitConfig() {
        statusBarMode = 5;
        toolbarEnabled = false;
        hideKeyboardOnClick = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        // The status bar is recoloured white unless getRomType reports RomType.Non.
        if (CommonUtils.getRomType(this) != RomType.Non) {
            CommonUtils.setStatusBarColor(this, com.pelvoto.baselibrary.R.color.white);
        }
        // 获取微信的接口实例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",
                true);
        AuthThemeConfig build = new AuthThemeConfig.Builder().build();
        AuthnHelper.getInstance(getApplicationContext()).setAuthThemeConfig(build);
        CommonUtils.applyFont(this, welcomeTv);
        // 关于协议
        String protocolStr = loginProtocol;
        SpannableBuilder builder = new SpannableBuilder(protocolStr);
        // Character offsets 1–8 and 11–18 in loginProtocol mark the agreement and privacy links,
        // and they must track that string's wording.
        builder.addSpan(new UserAgreementSpan(this), 1, 8);
        builder.addSpan(new PrivacyPolicySpan(this), 11, 18);
        SpannableString spanStr = builder.build();
        protocolTv.setText(spanStr);
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        protocolTv.setLinkTextColor(Color.parseColor("#9A9A9A"));
        protocolTv.setHighlightColor(Color.TRANSPARENT);
        // The field's check accepts exactly 11 characters starting with 1, for example
        // 13800000000.
        phoneEt.setVerifyCallback(input -> {
            String phone = input.toString();
            return phone.length() == 11 && phone.startsWith("1");
        });
    }

    @OnClick({R.id.closeImageView, R.id.nextStepTv1, R.id.wechatIv, R.id.verifyLoginTv})
    public void onClick(View view) {
        // When tryAcquireClick returns false this click is dropped, on top of the binding's own
        // debounce.
        if (!DebouncedClickListener.tryAcquireClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.closeImageView:
                finish();
                break;
            case R.id.nextStepTv1:
                Editable phoneEditable = phoneEt.getText();
                // Null text is treated as empty, so the checks below always get a string.
                String phoneStr = phoneEditable == null ? "" : phoneEditable.toString();
                if (CommonUtils.isEmpty(phoneStr)) {
                    CommonUtils.showToast(this, "请输入手机号");
                } else if (!phoneStr.startsWith("1") || phoneStr.length() < 11) {
                    CommonUtils.showToast(this, "请输入正确的手机号");
                } else {
                    // Sends the number as phone and flag=true, which VerifyCodeActivity receives
                    // as phoneNumber and autoSend, so that screen requests the code as soon as it
                    // opens.
                    ARouter.getInstance().build("/login/verify")
                            .withString("phone", phoneStr)
                            .withBoolean("flag", true)
                            .navigation(this, 10);
                }
                break;
            case R.id.wechatIv:
                if (!wxApi.isWXAppInstalled()) {
                    CommonUtils.showToast(this, getString(R.string.login_wechat_not_installed));
                } else {
                    // 执行微信登录
                    SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks WeChat for profile access. The state is the current
                    // time in milliseconds, sent along with the request.
                    req.scope = "snsapi_userinfo";
                    req.state = String.valueOf(System.currentTimeMillis());
                    wxApi.sendReq(req);
                }
                break;
        }
    }
}
