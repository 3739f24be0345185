/*
 * A RelativeLayout holding a share panel's content, shown inside a dialog that registers itself
 * through the DialogView methods. Clicks on the close icon and the three share rows reach onClick.
 * onClick reports them to the SharePanelDialog.PanelCallback together with the owning
 * DialogCommand. Both setPanelCallback and setDialog must be called before any click has an
 * effect.
 */
package com.zendenor.pelvoto.mcs.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SharePanelDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogView;

/**
 * 分享面板view
 */

public class SharePanelView extends RelativeLayout implements DialogView {

    public SharePanelView(Context context) {this(context, null);}

    public SharePanelView(Context context, AttributeSet attrs) {this(context, attrs, 0);}

    public SharePanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this with attachToRoot true must come before bind, because ButterKnife
        // finds the clickable ids among these inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_share_panel, this, true);
        ButterKnife.bind(this, this);
    }

    private SharePanelDialog.PanelCallback mCallback;

    public void setPanelCallback(SharePanelDialog.PanelCallback callback) {
        mCallback = callback;
    }

    private DialogCommand mDialog;

    @Override
    public void setDialog(@NonNull DialogCommand dialog) {
        mDialog = dialog;
    }

    @Nullable
    @Override
    public DialogCommand getDialog() {
        return mDialog;
    }

    @OnClick({R.id.ll_share_wx, R.id.ll_share_wxmoments, R.id.ll_share_weibo, R.id.iv_close})
    public void onClick(View view) {
        if (mCallback == null || getDialog() == null) return;
        int id = view.getId();
        if (id == R.id.iv_close) {
            mCallback.onClickCancel(getDialog(), view);
        } else {
            // Each share row id maps to one Platform; for example, ll_share_weibo yields
            // SINA_WEIBO and an onClickShare call, while an id outside the switch leaves platform
            // null and nothing is reported.
            SharePanelDialog.Platform platform = null;
            switch (id) {
                case R.id.ll_share_wx:
                    platform = SharePanelDialog.Platform.WEIXIN;
                    break;
                case R.id.ll_share_wxmoments:
                    platform = SharePanelDialog.Platform.WEIXIN_CIRCLE;
                    break;
                case R.id.ll_share_weibo:
                    platform = SharePanelDialog.Platform.SINA_WEIBO;
                    break;
            }
            if (platform != null) {
                mCallback.onClickShare(getDialog(), platform, view);
            }
        }

    }

}
