/*
 * Turns a fetched Version into an EventBus message saying whether it is newer than the installed
 * app, and remembers whether the version info must be loaded again because none arrived.
 */
package com.zendenor.pelvoto.mcs.lib.work.handler;

import android.os.Message;

import com.zendenor.pelvoto.mcs.lib.bean.Version;
import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;
import com.zendenor.pelvoto.mcs.lib.util.SystemUtil;

import org.simple.eventbus.EventBus;

public class CheckAppUpdateHandler {

    private String TAG = SimpleLogger.getTag(CheckAppUpdateHandler.class);
    /**
     * Volatile so a check from another thread sees the result of the last onAppInfoResult.
     */
    private volatile boolean reloadVersionInfo;


    public void onAppInfoResult(Version obj) {
        // A null result posts nothing and only marks the info for reloading.
        if (obj == null) {
            reloadVersionInfo = true;
            return;
        }

        reloadVersionInfo = false;

        int verCodeAsInt = obj.getVerCodeAsInt();
        int appVersionCode = SystemUtil.getAPPVersionCode();

        // The update flag is set only when both codes are positive and the remote one is larger.
        // For example, installed 12 and remote 13 gives true, and installed 0 gives false.
        boolean newVersionFlag = (appVersionCode > 0 && verCodeAsInt > 0 && verCodeAsInt > appVersionCode);

        obj.setNewVersionFlag(newVersionFlag);

        Message message= Message.obtain();
        message.obj = obj;

        // The message carries the Version, and its what is one of two fixed codes chosen by
        // isNewVersion.
        if (obj.isNewVersion()) {
            message.what = 2147483642;

        }else{
            message.what = 2147483641;

        }
        EventBus.getDefault().post(message, "key_library_event_tag");
    }



    public boolean needReloadVersionInfo() {
        return reloadVersionInfo;
    }
}
