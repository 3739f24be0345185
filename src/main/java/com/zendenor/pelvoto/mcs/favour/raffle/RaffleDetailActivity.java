/*
 * Shows one raffle's H5 page, whose URL carries the raffle id, and shares that same URL to WeChat.
 * On create it requests the raffle's info and, separately, the share text and thumbnail, passing
 * this activity to both callbacks. The toolbar share button first checks storage write permission
 * with request code 200, and a grant that arrives later goes through onRequestPermissionsResult.
 * Either path opens the share dialog only when shareInfo and shareThumb are both non-null.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.core.ReuseWebActivity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.activity.HomeApi;
import app.favour.raffle.ui.RaffleDetailImageCallback;
import app.favour.raffle.ui.RaffleDetailTitleCallback;
import app.net.CommonUtils;
import app.net2.ShareHelper;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.order.model.ActivityInfo2;
import app.order.model.CouponHomeInfo;
import app.ui.debounce.DebouncedClickListener;

import java.util.HashMap;

/**
 * 描述：一期抽奖的 H5 页面，带登录令牌；标题取自该期活动，右上角分享到微信
 */
@Route(path = "/favour/raffle/detail")
public class RaffleDetailActivity extends ReuseWebActivity {

    @Autowired(name = "id")
    public String raffleId;

    @Autowired(name = "bean")
    public ActivityInfo2 raffleInfo;

    public CouponHomeInfo shareInfo;
    public Bitmap shareThumb;

    @Override
    public String getTitleExtra() {
        return "大转盘抽奖";
    }

    @Override
    public String getUrl() {
        // The raffle id goes in as the id parameter; the resulting URL serves both as the page
        // address and as the shared link in buildWxMessage.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", raffleId);
        return CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/prizedraw"), params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiClient.getInstance().request("/special/prizedraw/info/" + raffleId, null, new RaffleDetailTitleCallback(this));
        // The share text and thumbnail load apart from the page; until both have arrived, a share
        // tap does nothing.
        HomeApi.getInstance().getDetail("prizedraw_share", new RaffleDetailImageCallback(this));
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        setRightImage(R.mipmap.share_icon, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The result of a permission request comes back to onRequestPermissionsResult,
                // which checks for this same code 200.
                if (CommonUtils.checkPermission(activity, 200, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (shareInfo != null && shareThumb != null) {
                        ShareHelper.showShareDialog(activity, RaffleDetailActivity.this::buildWxMessage);
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array is ignored, and only the first result is checked because a
        // single permission is asked for.
        if (requestCode == 200 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (shareInfo != null && shareThumb != null) {
                    ShareHelper.showShareDialog(activity, this::buildWxMessage);
                }
            } else {
                // When the permission is denied, a dialog asks whether to go and grant it.
                CommonUtils.showPermissionDialog(this, "拒绝权限将无法正常分享，是否前往授权？", "分享失败");
            }
        }
    }

    /**
     * Called only once shareInfo and shareThumb are loaded.
     */
    public WXMediaMessage buildWxMessage(boolean isMoments) {
        WXWebpageObject webObj = new WXWebpageObject();
        webObj.webpageUrl = getUrl();
        WXMediaMessage message = new WXMediaMessage(webObj);
        message.title = shareInfo.getWechat_title();
        message.description = shareInfo.getWechat_content();
        // The thumbnail bitmap is compressed into the message's byte data.
        message.thumbData = CommonUtils.compressBitmap(shareThumb);
        return message;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the thumbnail bitmap after the base teardown.
        CommonUtils.recycleBitmap(shareThumb);
    }
}
