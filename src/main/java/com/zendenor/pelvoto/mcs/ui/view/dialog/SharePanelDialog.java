/*
 * Shows a SharePanelView in a bottom-anchored, full-width CenterDialog that closes on back press
 * or an outside touch. It also declares the callback and platform types used for share clicks.
 * init runs from the constructor and leaves the fields null when the activity check fails or no
 * fragment manager is given, so show and dismiss then do nothing. Cancel and share clicks are
 * reported through the PanelCallback that setPanelCallback hands to the view.
 */
package com.zendenor.pelvoto.mcs.ui.view.dialog;

import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.ui.view.SharePanelView;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.CenterDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;
import com.zendenor.pelvoto.mcs.util.AppUtil;

public class SharePanelDialog implements DialogCommand {

    protected FragmentActivity mActivity;
    protected FragmentManager mFragmentManager;
    protected CenterDialog mDialog;
    protected SimpleUiDialog.Callback mCallback;

    protected SharePanelView mContentView;

    public SharePanelDialog(FragmentActivity activity) {
        init(activity, activity.getSupportFragmentManager());
    }

    public SharePanelDialog(FragmentActivity activity, FragmentManager fm) {
        init(activity, fm);
    }

    protected boolean init(FragmentActivity activity, FragmentManager fm) {
        if (!AppUtil.checkActivityState(activity) || fm == null)
            return false;

        this.mActivity = activity;
        this.mFragmentManager = fm;

        mContentView = new SharePanelView(mActivity);

        ButterKnife.bind(this, mContentView);
        mDialog = CenterDialog.get(this, mContentView);
        mDialog.getParamsBuilder()
                .setGravity(Gravity.BOTTOM)
                .setMatchWidth(true)
                .setUseDefCircle(true)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        return true;
    }

    @Override
    public void show() {
        if (mDialog == null || mFragmentManager == null) {
            return;
        }
        // The simple class name is used as the fragment tag.
        mDialog.show(mFragmentManager, this.getClass().getSimpleName());
    }

    @Override
    public void dismiss() {
        if (mDialog == null) {
            return;
        }
        mDialog.dismiss();
    }

    /**
     * A null callback, or a missing view after a failed init, leaves any earlier callback in
     * place. this is returned either way for chaining.
     */
    public SharePanelDialog setPanelCallback(PanelCallback panelCallback) {
        if (mContentView == null || panelCallback == null) {
            return this;
        }
        mContentView.setPanelCallback(panelCallback);
        return this;
    }

    /**
     * onClickShare passes the chosen Platform value in its parameter named list.
     */
    public interface PanelCallback {

        /**
         * 点击取消回调
         */
        void onClickCancel(@NonNull DialogCommand dialog, View v);

        /**
         * 第三方分享回调
         */
        void onClickShare(@NonNull DialogCommand dialog, Platform list, View v);
    }

    /**
     * Share targets reported through onClickShare.
     */
    public enum Platform {
        WEIXIN, //微信
        WEIXIN_CIRCLE, //微信朋友圈
        QQ, //qq
        QQ_ZONE, //qq空间
        SINA_WEIBO; //sina微博
    }
}
