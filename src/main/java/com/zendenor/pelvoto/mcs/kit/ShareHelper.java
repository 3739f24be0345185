/*
 * Shares a web link through Umeng ShareAction. shareLink opens a SharePanelDialog and sets the
 * target platform from the user's pick, while shareWx sends straight to WeChat with no panel.
 * Instances come only from the two factories, which create the dialog with the activity's support
 * fragment manager or the fragment's child manager. The dialog has to exist before _share shows
 * it.
 */
package com.zendenor.pelvoto.mcs.kit;

import android.app.Activity;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.widget.Toast;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SharePanelDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;
import com.zendenor.pelvoto.mcs.util.AppUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareHelper {
    public static ShareHelper newInstanceInActivity(FragmentActivity activity) {
        ShareHelper helper = new ShareHelper();
        helper.init(activity, activity.getSupportFragmentManager());
        return helper;
    }

    public static ShareHelper newInstanceInFragment(Fragment fragment) {
        ShareHelper helper = new ShareHelper();
        FragmentActivity activity = fragment.getActivity();
        // Using the child fragment manager ties the dialog to this fragment rather than to its
        // host activity.
        FragmentManager fm = fragment.getChildFragmentManager();
        helper.init(activity, fm);
        return helper;
    }


    private SharePanelDialog mDialog;

    private void init(FragmentActivity activity, FragmentManager fm) {
        // This guard keeps each helper to a single dialog.
        if (mDialog != null) {
            return;
        }
        mDialog = new SharePanelDialog(activity, fm);
    }

    public void shareLink(Activity activity, String title, String desc, String iconUrl, String link) {
        // Any null argument drops the share silently; empty strings still pass.
        if (title == null || desc == null || iconUrl == null || link == null) {
            return;
        }

        UMWeb web = new UMWeb(link);
        web.setTitle(title);
        web.setDescription(desc);
        // The thumbnail is built from iconUrl using the application context.
        web.setThumb(new UMImage(activity.getApplicationContext(), iconUrl));
        _share(activity, web, null, null);
    }

    public void shareWx(Activity activity, String title, String desc, String iconUrl, String link) {
        if (title == null || desc == null || iconUrl == null || link == null) {
            return;
        }

        UMWeb web = new UMWeb(link);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(new UMImage(activity.getApplicationContext(), iconUrl));
        // Unlike the WEIXIN case in the panel, this path does not check that WeChat is installed.
        ShareAction shareAction = new ShareAction(activity);
        shareAction.withMedia(web);
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
        shareAction.share();
    }

    private void _share(Activity activity, UMWeb web, UMImage img, String text) {
        final ShareAction shareAction = new ShareAction(activity);
        // Content priority is web, then image, then text. With none of them, the method returns
        // without showing the dialog.
        if (web != null) {
            shareAction.withMedia(web);
        } else if (img != null) {
            shareAction.withMedia(img);
        } else if (!StringUtil.isEmpty(text)) {
            shareAction.withText(text);
        } else {
            return;
        }
        // Each call replaces the panel callback, so only the latest ShareAction is bound to the
        // dialog.
        mDialog.setPanelCallback(new SharePanelDialog.PanelCallback() {
            @Override
            public void onClickShare(@NonNull DialogCommand command, SharePanelDialog.Platform platform, View clickView) {
                // The panel is dismissed first, so it closes even when the WeChat check below
                // stops the share.
                command.dismiss();
                // A null platform skips the switch and goes straight to share() with no platform
                // set here.
                if (platform != null) {
                    switch (platform) {
                        case WEIXIN:
                            // Both WeChat targets share this install check, and each shows the
                            // same toast on failure.
                            if (AppUtil.isWxAppInstallled(activity)) {
                                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                            } else {
                                Toast.makeText(activity, R.string.wx_app_un_installed, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            break;
                        case WEIXIN_CIRCLE:
                            if (AppUtil.isWxAppInstallled(activity)) {
                                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                            } else {
                                Toast.makeText(activity, R.string.wx_app_un_installed, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            break;
                        case QQ:
                            shareAction.setPlatform(SHARE_MEDIA.QQ);
                            break;
                        case QQ_ZONE:
                            shareAction.setPlatform(SHARE_MEDIA.QZONE);
                            break;
                        case SINA_WEIBO:
                            shareAction.setPlatform(SHARE_MEDIA.SINA);
                            break;
                        // Platform values without a case return without sharing.
                        default:
                            return;
                    }
                }
                shareAction.share();
            }

            @Override
            public void onClickCancel(@NonNull DialogCommand command, View clickView) {
                // Cancelling only closes the panel; the ShareAction is discarded.
                command.dismiss();
            }
        }).show();
    }
}
