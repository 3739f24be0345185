/*
 * Share item that builds a WeChat media message and a card view from the same ShareData. Each is
 * delegated to WishShareHelper, using a context taken from the activity.
 */
package app.favour.welfare.ui;

import android.view.View;
import android.view.ViewGroup;

import com.zendenor.pelvoto.mcs.favour.welfare.WishWordActivity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import app.net2.ShareHelper;
import app.order.model.ShareData;

public class WishWordViewProvider extends ShareHelper.BaseShareItem {

    public final WishWordActivity activity;
    public final ShareData data;

    public WishWordViewProvider(WishWordActivity activity, ShareData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public WXMediaMessage buildMessage(boolean timeline) {
        // The timeline flag is passed through unchanged, and the message uses the host activity.
        return WishShareHelper.createShareMessage(WishWordActivity.getHostActivity(activity), data, timeline);
    }

    @Override
    public View createView(ViewGroup parent) {
        // The card view is built from the base activity, not from the host activity used for the
        // message.
        return WishShareHelper.createWishCardView(WishWordActivity.getBaseActivity(activity), data, parent);
    }
}
