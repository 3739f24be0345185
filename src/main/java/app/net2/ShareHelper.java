/*
 * Builds WeChat share messages and the dialogs that send them. A caller hands a
 * ShareMessageProvider to showShareDialog or showShareDialogWithViews, and a button there passes
 * it to shareToWeChat. shareToWeChat checks the installed client first and only then asks the
 * provider for the message. A provider that is also a BaseShareItem unlocks a poster button
 * leading to showPosterDialog, which renders the provider's view into a bitmap to share as an
 * image or save to the gallery. The static api and sharedBitmap fields are shared by all these
 * paths, and sharedBitmap is recycled before each new render and when the poster dialog is
 * dismissed.
 */
package app.net2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.zendenor.pelvoto.mcs.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.dialog.DialogHelper;
import app.net.CommonUtils;
import app.order.model.ShareInfo;
import app.ui.debounce.DebouncedClickListener;
import app.dialog.DebugLog;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 分享帮助类
 */
public class ShareHelper {

    /**
     * Set lazily by getInstance; the static share methods below never read it.
     */
    public static ShareHelper instance;

    public ShareInfo shareInfo;

    public static ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    /**
     * Holds the most recent poster rendering. Each new render recycles the previous one first, so
     * at most one such bitmap is held here.
     */
    public static Bitmap sharedBitmap;
    /**
     * Created on the first shareToWeChat call with that call's context and reused by every later
     * call.
     */
    public static IWXAPI api;

    public static void shareGiftCard(Context context, String shareId, boolean isReceive) {
        // The lambda defers building the mini-program message until shareToWeChat has confirmed
        // WeChat is installed, and receives the scene flag; this entry always passes false, so it
        // only shares to a chat.
        shareToWeChat(context, false, timeline ->
                buildMiniProgramMessage(shareId, isReceive,
                        "亲，上次送你的卡，别忘了去兑换好物哦！",
                        "好友送你一张云朵电子礼卡，快来领取这份心意吧！",
                        context, timeline));
    }

    public static WXMediaMessage buildMiniProgramMessage(String shareId, boolean isReceive,
                                                   String receiveTitle, String unreceiveTitle,
                                                   Context context, boolean timeline) {
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = "http://www.qq.com";
        miniProgramObject.miniprogramType = 0; //正式版:0，测试版:1，体验版:2
        miniProgramObject.userName =  "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // The share id is appended as the id query value, so a share id of "42" opens the
        // gift-details page with ?id=42.
        miniProgramObject.path = "/pages/getgift-details/getgift-details?id="+shareId;
        //小程序页面路径,带参直接拼接在后面

        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        // isReceive picks which of the two caller texts becomes the title; the timeline flag is
        // accepted but not read here.
        msg.title = isReceive ? receiveTitle : unreceiveTitle;
        msg.description = "";

        // The thumbnail is the bundled gift drawable, JPEG-compressed at quality 80 into the byte
        // array the message carries.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.online_gift);
        msg.thumbData = CommonUtils.compressBitmap(Bitmap.CompressFormat.JPEG, 80, bitmap);
        return msg;
    }

    public interface ShareMessageProvider {
        WXMediaMessage buildMessage(boolean timeline);
    }

    public interface ShareViewProvider {
        View createView(ViewGroup parent);
    }

    /**
     * Marks a provider that can also draw a poster view; both dialogs test for this type with
     * instanceof to decide whether the poster button is shown and acts.
     */
    public abstract static class BaseShareItem implements ShareMessageProvider, ShareViewProvider { }

    public static void showShareDialog(Context context, ShareMessageProvider provider) {
        // A one-element array holding null still takes the wrapping path below, but with no header
        // view, so the buttons end up alone inside a vertical LinearLayout.
        showShareDialogWithViews(context, new View[] { null }, provider, null);
    }

    public static void showShareDialogWithViews(Context context, View[] views, ShareMessageProvider provider, CancelCallback cancel) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share_item, null);
        View rootView = contentView;
        // An empty array uses the inflated buttons directly; otherwise views[0], when non-null,
        // sits above the buttons and views[1] below them.
        if (views.length != 0) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            rootView = linearLayout;
            if (views[0] != null) {
                linearLayout.addView(views[0]);
            }
            linearLayout.addView(contentView);

            if (views.length >= 2 && views[1] != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The negative 20dp top margin pulls views[1] up so it overlaps the bottom of the
                // button panel.
                params.topMargin = CommonUtils.dp2px(context, -20.0F);
                linearLayout.addView(views[1], params);
            }
        }

        DialogHelper.DialogParams params = DialogHelper
                .createWithTheme(context, R.style.MyDialog)
                .setContentView(rootView)
                .createParams();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        AlertDialog dialog = params.owner.show();

        // Buttons are looked up in contentView rather than rootView, because they belong to the
        // inflated layout even when it is wrapped.
        View groupCannel = contentView.findViewById(R.id.groupCannel);
        View weChatTV = contentView.findViewById(R.id.weChatTV);
        View wxFriendCircleTV = contentView.findViewById(R.id.wxFriendCircleTV);
        View cannelTV = contentView.findViewById(R.id.cannelTV);
        View posterTV = contentView.findViewById(R.id.posterTV);

        // Only providers that can also supply a poster view get the poster option.
        if (provider instanceof BaseShareItem) {
            posterTV.setVisibility(View.VISIBLE);
        } else {
            posterTV.setVisibility(View.GONE);
        }

        // The caller's callback runs only when the dialog is cancelled, as the default branch
        // below does. The share, poster and cancel buttons call dismiss, which does not fire it.
        DialogInterface.OnCancelListener cancelListener = (dialogInterface) -> {
            onCancel(cancel, dialogInterface);
        };
        dialog.setOnCancelListener(cancelListener);

        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                switch (v.getId()) {
                    case R.id.weChatTV: {
                        dialog.dismiss();
                        ShareHelper.shareToWeChat(context, false, provider);
                    }
                    break;
                    case R.id.wxFriendCircleTV: {
                        dialog.dismiss();
                        ShareHelper.shareToWeChat(context, true, provider);
                    }
                    break;
                    case R.id.posterTV: {
                        dialog.dismiss();
                        // The same cancel listener is moved onto the poster dialog, so cancelling
                        // that dialog still reaches the caller's callback.
                        if (provider instanceof  BaseShareItem) {
                            AlertDialog posterDialog = showPosterDialog(context, (ShareViewProvider) provider);
                            posterDialog.setOnCancelListener(cancelListener);
                        }
                    }
                    break;
                    case R.id.cannelTV: {
                        dialog.dismiss();
                    }
                    break;
                    // groupCannel has no case of its own and lands here, so tapping it cancels the
                    // dialog and fires the callback.
                    default: {
                        dialog.cancel();
                    }
                    break;
                }
            }
        };
        groupCannel.setOnClickListener(listener);
        weChatTV.setOnClickListener(listener);
        wxFriendCircleTV.setOnClickListener(listener);
        cannelTV.setOnClickListener(listener);
        posterTV.setOnClickListener(listener);
    }

    /**
     * A non-null callback does its own work (the wish word screen's binder goes on to the wish list).
     */
    public static void onCancel(CancelCallback cancel, DialogInterface dialogInterface) {
        if (cancel != null) {
            cancel.onCancel();
        }
    }

    /**
     * A null provider is ignored without a message. The checks run before buildMessage, so a
     * provider's bitmaps and thumbnails are made only when a request will actually be sent.
     */
    public static void shareToWeChat(Context context, boolean timeline, ShareMessageProvider messageProvider) {
        if (messageProvider == null) {
            return;
        }

        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        }

        if (!api.isWXAppInstalled()) {
            CommonUtils.showToast(context, context.getString(R.string.wechat_not_installed));
            return ;
        }

        // Timeline shares also need the installed client to report an API level of at least this
        // threshold; below it a toast is shown and nothing is sent. Chat shares skip this check.
        if (timeline && api.getWXAppSupportAPI() < 0x21020001) {
            CommonUtils.showToast(context, "微信版本过低，无法分享至朋友圈");
            return;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as this request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = messageProvider.buildMessage(timeline);
        if(timeline) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            //发送到聊天界面 -- WXSceneSession
            //发送到朋友圈 -- WXSceneTimeline
            //添加到微信收藏 -- WXSceneFavorite
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    public static AlertDialog showPosterDialog(Context context, ShareViewProvider provider) {
        // The previous rendering is recycled up front. A new one is made only when a share or save
        // button is tapped.
        CommonUtils.recycleBitmap(sharedBitmap);

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_share_item2, null);

        DialogHelper.DialogParams params = DialogHelper
                .createWithTheme(context, R.style.MyDialog)
                .setContentView(contentView)
                .createParams();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        AlertDialog dialog = params.owner.show();

        View groupCannel = contentView.findViewById(R.id.groupCannel);
        View saveTV = contentView.findViewById(R.id.saveTV);
        View weChatTV = contentView.findViewById(R.id.weChatTV);
        View wxFriendCircleTV = contentView.findViewById(R.id.wxFriendCircleTV);
        View cannelTV = contentView.findViewById(R.id.cannelTV);

        ViewGroup posterParentView = contentView.findViewById(com.zendenor.pelvoto.mcs.R.id.container);

        // The provider builds its poster view for the container. A null view returns the shown
        // dialog with an empty container and no button listeners attached.
        View posterView = provider.createView(posterParentView);
        if (posterView == null) {
            return dialog;
        }

        posterParentView.addView(posterView);

        // The view is captured when a share button is tapped, after it has been laid out in the
        // dialog, and the capture replaces sharedBitmap.
        ShareMessageProvider messageProvider = (timeline) -> {
            CommonUtils.recycleBitmap(sharedBitmap);
            sharedBitmap = CommonUtils.viewToBitmap(posterView, false);
            WXImageObject imageObj = new WXImageObject(sharedBitmap);
            //需要设置一个WXImageObject对象作为分享数据的mediaObject，用来封装我们要发送的数据。
            WXMediaMessage msg = new WXMediaMessage();
            //初始化一个WXMediaMessage对象。
            msg.mediaObject = imageObj;
            // The thumbnail is a scaled copy, recycled right after compression because only its
            // bytes are kept; the full bitmap stays in sharedBitmap.
            Bitmap thumbBitmap = CommonUtils.scaleBitmap(sharedBitmap, 150);
            msg.thumbData = CommonUtils.compressBitmap(thumbBitmap);
            thumbBitmap.recycle();
            return msg;
        };

        // Dismissal frees the last rendering, whether it came from a share or a save.
        dialog.setOnDismissListener(d->{CommonUtils.recycleBitmap(sharedBitmap);});

        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                switch (v.getId()) {
                    case R.id.weChatTV: {
                        dialog.dismiss();
                        ShareHelper.shareToWeChat(context, false, messageProvider);
                    }
                    break;
                    case R.id.wxFriendCircleTV: {
                        dialog.dismiss();
                        ShareHelper.shareToWeChat(context, true, messageProvider);
                    }
                    break;
                    case R.id.cannelTV: {
                        dialog.dismiss();
                    }
                    break;
                    // Save keeps the dialog open. Without write permission, an Activity context
                    // requests it with request code 1 and stops, so the user must tap save again
                    // after granting; any other context only logs and shows a toast.
                    case R.id.saveTV: {
                        //申请文件读写权限
                        if (!CommonUtils.hasPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            if (context instanceof Activity) {
                                CommonUtils.checkPermission(((Activity) context), 1, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            } else {
                                DebugLog.error("没有读写权限");
                                CommonUtils.showToast(context, "没有读写权限");
                            }
                            break;
                        }
                        //创建文件
                        CommonUtils.recycleBitmap(sharedBitmap);
                        sharedBitmap = CommonUtils.viewToBitmap(posterView, false);
                        // Each save gets a new file name from the current milliseconds, so
                        // repeated saves do not overwrite one another.
                        String path = CommonUtils.getSavePath(context) +  "share" + System.currentTimeMillis() + ".png";
                        boolean result = CommonUtils.saveBitmap(sharedBitmap, path);
                        // After a successful write, the file is also inserted into MediaStore and
                        // announced to the media scanner. When saving fails, nothing is shown to
                        // the user.
                        if (result) {
                            File file = new File(path);
                            try {
                                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            // 通知图库更新
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                            CommonUtils.showToast(context, "保存成功");
                        }
                    }
                    break;
                    // groupCannel falls through to here and cancels the dialog.
                    default: {
                        dialog.cancel();
                    }
                    break;
                }
            }
        };
        groupCannel.setOnClickListener(listener);
        saveTV.setOnClickListener(listener);
        weChatTV.setOnClickListener(listener);
        wxFriendCircleTV.setOnClickListener(listener);
        cannelTV.setOnClickListener(listener);

        return dialog;
    }

    public abstract static class CancelCallback {
        public abstract void onCancel();
    }
}
