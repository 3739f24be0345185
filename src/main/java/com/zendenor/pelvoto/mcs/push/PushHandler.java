/*
 * Turns a JSON push payload into a system notification that opens the splash screen when tapped. A
 * lazily created single instance, reached through get(), owns one Gson parser and one BaseModel
 * that reports login state. handlePushInfo guards the input, parses it, checks it with
 * checkPushInfo and passes it to showNotification. A shared static counter gives each posted
 * notification its own id, so a new message is added to the tray instead of replacing an earlier
 * one.
 */
package com.zendenor.pelvoto.mcs.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.mvp.base.BaseModel;
import com.zendenor.pelvoto.mcs.ui.startup.SplashActivity;

/**
 * 推送处理类
 */
public class PushHandler {
    private static PushHandler instance;
    private Gson                mGson;
    private BaseModel           mModel;

    //通知id
    private static volatile int NOTIFY_ID = 1;

    private PushHandler() {
        // Only fields marked @Expose are read, so PushInfo's title and text must keep that
        // annotation to be parsed at all.
        mGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        mModel = new BaseModel();
    }

    /**
     * Double-checked creation: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock keeps two threads from both constructing one.
     */
    public static PushHandler get() {
        if (instance == null) {
            synchronized (PushHandler.class) {
                if (instance == null) {
                    instance = new PushHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so concurrent pushes raise the notification id one at a time. A null context,
     * an empty payload or a logged-out user drops the message silently, and malformed JSON is
     * caught below, where only its stack trace is printed.
     */
    public synchronized void handlePushInfo(Context context, String data) {
        //用户未登录不接收推送消息
        if (context == null || StringUtil.isEmpty(data) || !mModel.getLoginState()) {
            return;
        }
        try {
            PushInfo pushInfo = mGson.fromJson(data, PushInfo.class);
            if (!checkPushInfo(pushInfo)) {
                return;
            }
            showNotification(context, pushInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean checkPushInfo(PushInfo pushInfo) {
        return pushInfo != null && !StringUtil.isEmpty(pushInfo.getTitle()) && !StringUtil.isEmpty(pushInfo.getText());
    }

    private void showNotification(Context context, PushInfo pushInfo) {
        if (context == null || pushInfo == null) {
            return;
        }
        String title = pushInfo.getTitle();
        String text = pushInfo.getText();
        if (!StringUtil.isEmpty(title) && !StringUtil.isEmpty(text)) {
            Intent intent = new Intent(context, SplashActivity.class);
            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent, which is refreshed on each push.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = null;
            // From Android O a notification needs a channel, so channel "1" is registered under
            // the app name on every push.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "1";
                String channelName = context.getString(R.string.app_name);
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                    notification = new Notification.Builder(context)
                        .setChannelId(channelId)
                        .setContentTitle(title)
                        .setContentIntent(pendingIntent)
                        .setContentText(text)
                        .setAutoCancel(true)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .build();
                }
            } else {
                notification = new NotificationCompat.Builder(context)
                    .setContentText(text)
                    .setContentTitle(title)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .build();
            }
            if (notificationManager != null) {
                // Pre-increment makes the first id 2, then 3 and so on; for example
                // {"title":"A","text":"B"} posts notification 2 titled A with text B.
                notificationManager.notify(++NOTIFY_ID, notification);
            }


        }
    }
}
