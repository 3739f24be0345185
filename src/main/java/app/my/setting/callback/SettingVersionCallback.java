/*
 * Shows the app's version state on the settings screen from a VersionInfo response and keeps that
 * response on the activity as updateInfo. Server and network errors are ignored and leave the hint
 * as it was.
 */
package app.my.setting.callback;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.setting.SettingActivity;

import app.net.ApiException;
import app.activity.ResponseCallback2;
import app.order.model.VersionInfo;

public class SettingVersionCallback extends ResponseCallback2<VersionInfo> {
    public final SettingActivity settingActivity;

    public SettingVersionCallback(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onErrorResponse(int status, String msg) {
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
    }

    @Override
    public void onSuccessResponse(VersionInfo versionInfo) {
        if (versionInfo != null) {
            settingActivity.updateInfo = versionInfo;
            String isUpload = versionInfo.getIs_upload();
            // Only the exact string false counts as no update. Any other value, null included,
            // shows a v followed by the new version number.
            if ("false".equals(isUpload)) {
                settingActivity.versionHintTv.setText(settingActivity.getText(R.string.app_setting_no_version));
            } else {
                settingActivity.versionHintTv.setText(String.format("更新到v%s", versionInfo.getNew_version()));
            }
        }
    }
}
