/*
 * Takes a Boolean API response and ignores success, error and network failure alike; none of the
 * shown methods reads the stored MainActivity.
 */
package app.handler;

import com.zendenor.pelvoto.mcs.MainActivity;

import app.net.ApiException;
import app.activity.ResponseCallback2;

public class NoopBooleanCallback extends ResponseCallback2<Boolean> {

  public final MainActivity mainActivity;

  public NoopBooleanCallback(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void onSuccessResponse(Boolean result) {

  }

  @Override
  public void onErrorResponse(int errorCode, String errorMsg) {

  }

  @Override
  public void onNetErrorResponse(ApiException e) {

  }
}
