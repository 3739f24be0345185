/*
 * Contract for presenters. It covers create and destroy callbacks with flags reporting whether
 * each has happened, login queries, and forwarding of event-bus messages, activity results, new
 * intents and back clicks. A data-success flag is paired with retryNetWork.
 */
package com.zendenor.pelvoto.mcs.mvp;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.zendenor.pelvoto.mcs.lib.bean.User;

/**
 * ============================================
 * Description:约束类
 * ============================================
 */
@SuppressWarnings("unchecked")
public interface IPresenter {

    boolean getLoginState();

    boolean maybeLogin();

    User getLoginUser();

    void onCreate();

    void onDestroy();

    void onEventBusReceive(Message msg);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void handleNewIntent(Intent data);

    boolean handleClickBack(View view);

    boolean getDataSuccessFlag();

    void retryNetWork();

    void setDataSuccessFlag(boolean isSyncDataSuccess);

    boolean getDestroyFlag();

    boolean getCreatedFlag();

}
