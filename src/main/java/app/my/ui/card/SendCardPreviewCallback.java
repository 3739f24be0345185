/*
 * Handles the reply to the send-gift-card request from the preview screen. On a server error code
 * or a network failure, the API client's handler builds a result from the activity's context,
 * which is logged, and the send button is enabled again for a retry. On success the card is
 * shared.
 */
package app.my.ui.card;

import com.zendenor.pelvoto.mcs.my.card.SendCardPreviewActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net2.ShareHelper;
import app.network.ApiClient;
import app.order.model.ShareInfo;

public class SendCardPreviewCallback extends ResponseCallback2<Boolean> {
  public final SendCardPreviewActivity activity;

  public SendCardPreviewCallback(SendCardPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(int code, String description) {
    DebugLog.error(ApiClient.handleErrorCode(SendCardPreviewActivity.getErrorContext(activity), code, description));
    activity.sendBtn.setEnabled(true);
  }

  @Override public void onNetErrorResponse(ApiException exception) {
    DebugLog.error(ApiClient.parseError(SendCardPreviewActivity.getNetErrorContext(activity), exception));
    activity.sendBtn.setEnabled(true);
  }

  @Override public void onSuccessResponse(Boolean isOk) {
    DebugLog.info("赠送成功");
    // Setting this share info before sharing lets card lists reload once the user comes back.
    ShareHelper.getInstance().shareInfo = new ShareInfo(1);
    // Sharing uses the card's card id, not a plain id, and passes false for the share flag.
    ShareHelper.shareGiftCard(SendCardPreviewActivity.getShareContext(activity), activity.card.getCardId(), false);
  }
}
