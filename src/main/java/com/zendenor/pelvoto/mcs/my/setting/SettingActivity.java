/*
 * Shows the settings rows and handles logging out. onCreate shows the installed version, routes
 * the five clickable views to onRowClick through one debounced listener, and asks AppInfoService
 * about versions through a SettingVersionCallback given this screen. Three rows open other screens
 * by ARouter path; the version row acts only once updateInfo is set; logout asks for confirmation,
 * then clears the stored login, posts event 1 on EventBus and closes the screen.
 */
package com.zendenor.pelvoto.mcs.my.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.AppInfoService;
import app.dialog.DialogHelper;
import app.helper.EventPoster;
import app.my.setting.callback.SettingVersionCallback;
import app.net.CommonUtils;
import app.order.model.VersionInfo;
import app.ui.debounce.DebouncedClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置: personal information, account binding, the version (with the newer one when there is),
 * about, and logging out.
 */
@Route(path = "/my/setting")
public class SettingActivity extends BaseActivity {
    public TextView versionHintTv;
    /**
     * Null until the version check answers; tapping the version row does nothing while it is null.
     */
    public VersionInfo updateInfo;

    @Override
    public void onInitConfig() {
        promptEnabled = false;
    }

    @Override
    public String getTitleExtra() {
        return "设置";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        versionHintTv = findViewById(R.id.version_hint_tv);
        versionHintTv.setText(String.format("v%s", CommonUtils.getAppVersion(this)));
        // One listener instance serves all rows; onRowClick tells them apart by view id.
        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onRowClick(v);
            }
        };
        findViewById(R.id.personal_info_layout).setOnClickListener(listener);
        findViewById(R.id.account_bind_layout).setOnClickListener(listener);
        findViewById(R.id.version_layout).setOnClickListener(listener);
        findViewById(R.id.about_layout).setOnClickListener(listener);
        findViewById(R.id.logout_btn).setOnClickListener(listener);
        // The check runs every time this screen is created, sending the installed version.
        new AppInfoService().fetchAppInfo(CommonUtils.getAppVersion(this), new SettingVersionCallback(this));
    }

    public void onRowClick(View view) {
        int id = view.getId();
        if (id == R.id.personal_info_layout) {
            ARouter.getInstance().build("/my/setting/personal_info").navigation();
        } else if (id == R.id.account_bind_layout) {
            ARouter.getInstance().build("/my/setting/account_bind").navigation();
        } else if (id == R.id.about_layout) {
            ARouter.getInstance().build("/my/setting/about_app").navigation();
        } else if (id == R.id.version_layout) {
            if (updateInfo != null) {
                // checkVersion is handed a callback that opens the URL it receives through
                // CommonUtils.openLink.
                CommonUtils.checkVersion(activity, updateInfo, url -> CommonUtils.openLink(activity, url));
            }
        } else if (id == R.id.logout_btn) {
            DialogHelper.createWithTheme(activity, R.style.DialogStyle)
                    .buildConfirmDialog("提示", "确定退出登录吗？", (dialog, which) -> {
                        // Only the positive button logs out; any other button does nothing here.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            logout();
                        }
                    })
                    .show();
        }
    }

    /**
     * Forgets the login and tells the open screens (event 1, as when a login expires).
     */
    public void logout() {
        // The login is cleared before the event is posted, so handlers of event 1 already find it
        // gone.
        CommonUtils.clearLoginInfo(this);
        EventPoster.post(1, EventBus.getDefault());
        // finish closes this screen only; other screens act on event 1 through their own handlers.
        finish();
    }
}
