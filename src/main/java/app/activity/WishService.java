/*
 * Singleton that likes a wish by issuing a GET to a path built from a fixed prefix and the source
 * id. It reports the outcome to the caller as a Boolean.
 */
package app.activity;

import app.order.model.ApiResponse;
import app.common.UserIdHelper;
import app.network.ApiClient;
import app.wish.contract.WishResultHandler;
import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;

public class WishService extends UserIdHelper implements WishResultHandler {
  public static WishService instance;

  /**
   * Lazily creates the shared instance on the first call and returns that same instance
   * thereafter.
   */
  public static WishService getInstance() {
    if (instance == null) {
      instance = new WishService();
    }
    return instance;
  }

  public void likeWish(String sourceId, final ResponseCallback2<Boolean> callback) {
    ApiClient.getInstance()
        .get(EventPoster.concat("/special/wish/like/", sourceId), null, new ApiCallback() {
          @Override
          public void onSuccess(Object data, app.net.ApiResponse resp) {
            ApiResponse res = (ApiResponse) data;
            if (res.getCode() == 10000) {
              // Code 10000 yields true; other codes report the code and getMessage(), and network
              // failures report the exception.
              callback.onSuccessResponse(true);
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
