/*
 * Singleton presenter that cancels a collect entry by posting to /collect. It turns the reply into
 * a Boolean success, a coded error or a network failure on the caller's ResponseCallback2.
 */
package app.activity;

import app.order.model.ApiResponse;
import app.collect.contract.CollectPresenter;
import app.network.ApiClient;
import app.helper.EventPoster;
import app.net.ApiCallback;
import app.net.ApiException;
import java.util.HashMap;

public class CollectService implements CollectPresenter {
  public static CollectService instance;

  /**
   * Lazily creates the shared instance on the first call; later calls return the same object held
   * in the public static field.
   */
  public static CollectService getInstance() {
    if (instance == null) {
      instance = new CollectService();
    }
    return instance;
  }

  public void cancelCollect(String collectId, final ResponseCallback2<Boolean> callback) {
    HashMap params = EventPoster.hashMapOf("cancel", "1", "collect_id", collectId);
    ApiClient.getInstance().post("/collect", params, new ApiCallback() {
      @Override
      public void onSuccess(Object data, app.net.ApiResponse resp) {
        ApiResponse res = (ApiResponse) data;
        // Only code 10000 reports success, and it always reports true; this method never sends
        // false.
        if (res.getCode() == 10000) {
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
