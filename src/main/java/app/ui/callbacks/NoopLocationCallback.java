/*
 * Location request that ignores the fix itself; the manager's listener still does all the one-shot
 * bookkeeping for it.
 */
package app.ui.callbacks;

import com.baidu.location.BDLocation;

import app.net2.LocationManager;

public final class NoopLocationCallback extends LocationManager.LocationRequest {

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {

    }
}
