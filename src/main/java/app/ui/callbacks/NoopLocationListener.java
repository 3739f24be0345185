package app.ui.callbacks;

import com.baidu.location.BDLocation;

import d.d.e.c_2;

/**
 * Listener registered only so the client has one; results are ignored here.
 */
public final class NoopLocationListener extends c_2 {
    @Override
    public void a(BDLocation bdLocation) {
    }
}
