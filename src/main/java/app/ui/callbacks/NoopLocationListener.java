/*
 * Baidu location listener that discards every fix; LocationHelper registers it on its own client.
 */
package app.ui.callbacks;

import com.baidu.location.BDLocation;

import com.baidu.location.BDAbstractLocationListener;

public final class NoopLocationListener extends BDAbstractLocationListener {
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
    }
}
