/*
 * Receives the outcome of the like request sent by StarShop2LikeClickListener, reaching the row's
 * holder, item and adapter context through that parent. Every outcome re-enables favoriteTv, which
 * the click listener disabled before the request went out. Failures hand the code or exception to
 * ApiClient for reporting.
 */
package app.favour.star.listener;

import app.activity.ResponseCallback2;
import app.favour.ui.VerifyCodeDialog;
import app.net.ApiException;
import app.network.ApiClient;

import com.zendenor.pelvoto.mcs.R;

public class StarShop2LikeCallback extends ResponseCallback2<Boolean> {
    public final StarShop2LikeClickListener parent;

    public StarShop2LikeCallback(StarShop2LikeClickListener parent) {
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
        // Only a true response counts as a like. The label switches to the filled heart icon, and
        // the local count goes up by one before it is formatted into the text, so 41 becomes 42.
        // islike is set to 1 so a later tap shows the toast instead of sending another request.
        if (response) {
            parent.holder.favoriteTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.home_ic_like_full, 0);
            parent.item.setLike_count(parent.item.getLike_count() + 1);
            parent.holder.favoriteTv.setText(String.format("%s次比心", VerifyCodeDialog.formatCount(parent.item.getLike_count())));
            parent.item.setIslike(1);
        }
        parent.holder.favoriteTv.setEnabled(true);
    }
}
