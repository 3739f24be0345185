/*
 * Takes a UserProfile API response and discards it, because the success, error and network-failure
 * handlers are all empty and never read the stored MainActivity.
 */
package app.handler;

import com.zendenor.pelvoto.mcs.MainActivity;

import app.net.ApiException;
import app.activity.ResponseCallback2;
import app.order.model.UserProfile;

public class UserProfileCallback extends ResponseCallback2<UserProfile> {

  public final MainActivity mainActivity;

  public UserProfileCallback(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void onSuccessResponse(UserProfile userProfile) {

  }

  @Override
  public void onErrorResponse(int errorCode, String errorMsg) {

  }

  @Override
  public void onNetErrorResponse(ApiException e) {

  }
}
