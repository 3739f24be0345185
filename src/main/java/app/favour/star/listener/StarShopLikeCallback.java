/*
 * Receives the outcome of the like request sent by StarShopLikeClickListener, reaching the
 * StarShopAdapter row's holder and CelebrityInfo through that parent. Every outcome re-enables
 * favoriteTv, which was disabled before the request. Error codes and network exceptions are
 * reported through ApiClient with the adapter's context.
 */
package app.favour.star.listener;

import app.activity.ResponseCallback2;
import app.favour.ui.VerifyCodeDialog;
import app.net.ApiException;
import app.network.ApiClient;

import com.zendenor.pelvoto.mcs.R;

public class StarShopLikeCallback extends ResponseCallback2<Boolean> {
    public final StarShopLikeClickListener parent;

    public StarShopLikeCallback(StarShopLikeClickListener parent) {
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
        // Only a true response changes state. The label switches to the filled heart and
        // like_count is raised by one before formatting, so 7 becomes 8. Setting islike to 1 makes
        // a later tap show the toast instead of a new request.
        if (response) {
            parent.holder.favoriteTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.home_ic_like_full, 0);
            parent.item.setLike_count(parent.item.getLike_count() + 1);
            parent.holder.favoriteTv.setText(String.format("%s次比心", VerifyCodeDialog.formatCount(parent.item.getLike_count())));
            parent.item.setIslike(1);
        }
        parent.holder.favoriteTv.setEnabled(true);
    }
}
