/*
 * Receives the outcome of the like request sent by StarShopBannerLikeClickListener and updates
 * that banner's holder and CelebrityDetail through the parent. Every outcome re-enables
 * favoriteTv, which the click listener disabled before sending. Server and network failures are
 * passed to ApiClient with the adapter's context.
 */
package app.favour.star.listener;

import app.activity.ResponseCallback2;
import app.favour.ui.VerifyCodeDialog;
import app.net.ApiException;
import app.network.ApiClient;

import com.zendenor.pelvoto.mcs.R;

public class StarShopBannerLikeCallback extends ResponseCallback2<Boolean> {
    public final StarShopBannerLikeClickListener parent;

    public StarShopBannerLikeCallback(StarShopBannerLikeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        parent.holder.favoriteTv.setEnabled(true);
        ApiClient.handleErrorCode(parent.adapter.context, code, message);
    }

    @Override
    public void onNetErrorResponse(ApiException error) {
        parent.holder.favoriteTv.setEnabled(true);
        ApiClient.parseError(parent.adapter.context, error);
    }

    @Override
    public void onSuccessResponse(Boolean response) {
        // A false response leaves the item unchanged. On true, the icon becomes the filled heart
        // and like_count rises by one before formatting, so 99 is shown as the formatted 100.
        // islike becomes 1 so the next tap stops at the toast.
        if (response) {
            parent.holder.favoriteTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.home_ic_like_full, 0);
            parent.item.setLike_count(parent.item.getLike_count() + 1);
            parent.holder.favoriteTv.setText(String.format("%s次比心", VerifyCodeDialog.formatCount(parent.item.getLike_count())));
            parent.item.setIslike(1);
        }
        parent.holder.favoriteTv.setEnabled(true);
    }
}
