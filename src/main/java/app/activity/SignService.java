/*
 * Singleton for sign-in calls. One request fetches the sign calendar as a SignRecord, and the
 * other posts a sign-in and yields an ActiveIntegral. Both decode the reply as ApiResponse, send
 * typed data on code 10000, send the code and message on other codes, and send the exception on
 * network failure.
 */
package app.activity;

import app.order.model.ActiveIntegral;
import app.order.model.ApiResponse;
import app.order.model.SignRecord;
import app.network.ApiClient;
import app.net.ApiCallback;
import app.net.ApiException;
import java.io.Serializable;

/**
 * 签到
 */
public class SignService implements Serializable {

  public static SignService instance;

  /**
   * Creates the shared instance on first use and returns the same one afterwards.
   */
  public static SignService getInstance() {
    if (instance == null) {
      instance = new SignService();
    }
    return instance;
  }

  /**
   * 处理我的签到
   */
  public void getSignDetail(final ResponseCallback2<SignRecord> callback) {
    // A GET with no parameters; the response data is cast to SignRecord.
    ApiClient.getInstance().get("/sign/calendar", null, new ApiCallback() {
      @Override
      public void onSuccess(Object data, app.net.ApiResponse resp) {
        ApiResponse res = (ApiResponse) data;
        if (res.getCode() == 10000) {
          callback.onSuccessResponse((SignRecord) res.getData());
        } else {
          callback.onErrorResponse(res.getCode(), res.getMessage());
        }
      }

      @Override
      public void onError(ApiException e) {
        callback.onNetErrorResponse(e);
      }
    });
  }

  /**
   * 签到
   */
  public void sign(final ResponseCallback2<ActiveIntegral> callback) {
    // A POST with a null parameter map; the response data is cast to ActiveIntegral.
    ApiClient.getInstance().post("/sign", null, new ApiCallback() {
      @Override
      public void onSuccess(Object data, app.net.ApiResponse resp) {
        ApiResponse res = (ApiResponse) data;
        if (res.getCode() == 10000) {
          callback.onSuccessResponse((ActiveIntegral) res.getData());
        } else {
          callback.onErrorResponse(res.getCode(), res.getMessage());
        }
      }

      @Override
      public void onError(ApiException e) {
        callback.onNetErrorResponse(e);
      }
    });
  }
}
