/*
 * Invisible relay that opens this app's details page in the system settings and reports the
 * outcome to ApplySysPermisHelper before closing itself.
 */
package com.zendenor.pelvoto.mcs.kit.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/**
 * 透明的中转页：打开系统设置中本应用的详情页，返回后把结果交给 ApplySysPermisHelper 并关闭
 */
public class JumpSystemPermissionActivity extends Activity {

    private static final int REQUEST_CODE_SYSTEM_SETTINGS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the activity was recreated after settings had already been opened,
        // so launching again would open a second settings screen; the result still arrives in
        // onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        try {
            startActivityForResult(intent, REQUEST_CODE_SYSTEM_SETTINGS);
        } catch (ActivityNotFoundException e) {
            ApplySysPermisHelper.get().onApplyResult(RESULT_CANCELED, null);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored and the activity stays open.
        if (requestCode == REQUEST_CODE_SYSTEM_SETTINGS) {
            ApplySysPermisHelper.get().onApplyResult(resultCode, data);
            finish();
        }
    }
}
