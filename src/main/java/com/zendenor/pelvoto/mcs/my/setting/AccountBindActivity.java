/*
 * Shows the signed-in phone number masked and lets the user bind WeChat to the account. The number
 * comes from the locally stored UserProfile; the WeChat row sends a SendAuth request through the
 * IWXAPI created in onCreate, with scope snsapi_userinfo and state "bind".
 */
package com.zendenor.pelvoto.mcs.my.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zendenor.pelvoto.mcs.R;

import app.net.CommonUtils;
import app.order.model.UserProfile;
import app.ui.debounce.DebouncedClickListener;

/**
 * 账号绑定: the phone the account signs in with, and binding WeChat to it.
 */
@Route(path = "/my/setting/account_bind")
public class AccountBindActivity extends BaseActivity {
    public TextView phoneTv;
    public IWXAPI wxApi;

    @Override
    public void onInitConfig() {
        promptEnabled = false;
    }

    @Override
    public String getTitleExtra() {
        return "账号绑定";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bind);
        phoneTv = findViewById(R.id.phone_tv);
        UserProfile profile = CommonUtils.getUserProfile(this);
        // A missing profile gives an empty number; a profile with a null phone passes null on to
        // the check below.
        String phone = profile == null ? "" : profile.getPhone();
        // The middle four digits are hidden: 138****0000.
        phoneTv.setText(phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        findViewById(R.id.wechat_layout).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Without the WeChat app no request is sent and a toast tells the user.
                if (!wxApi.isWXAppInstalled()) {
                    showToast(getString(R.string.login_wechat_not_installed));
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "bind";
                    wxApi.sendReq(req);
                }
            }
        });
    }
}
