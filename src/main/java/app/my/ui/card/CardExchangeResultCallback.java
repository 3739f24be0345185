/*
 * Sends the result of an exchange-order request back to the exchange result screen. Server error
 * codes and network failures go to the API client's error handlers, using contexts taken from the
 * activity, and a returned order goes to the activity's static result handler.
 */
package app.my.ui.card;

import com.zendenor.pelvoto.mcs.my.card.CardExchangeResultActivity;

import app.activity.ResponseCallback2;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.ExchangeOrder;

public class CardExchangeResultCallback extends ResponseCallback2<ExchangeOrder> {
  public final CardExchangeResultActivity activity;

  public CardExchangeResultCallback(CardExchangeResultActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(int code, String description) {
    ApiClient.handleErrorCode(CardExchangeResultActivity.getErrorContext(activity), code, description);
  }

  @Override public void onNetErrorResponse(ApiException exception) {
    ApiClient.parseError(CardExchangeResultActivity.getNetErrorContext(activity), exception);
  }

  @Override public void onSuccessResponse(ExchangeOrder order) {
    CardExchangeResultActivity.onExchangeResult(activity, order);
  }
}
