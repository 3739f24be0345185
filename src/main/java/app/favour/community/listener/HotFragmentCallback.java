/*
 * Receives location results for the hot fragment and passes them to updateLocation: the located
 * position on success, or null on timeout.
 */
package app.favour.community.listener;

import com.zendenor.pelvoto.mcs.favour.community.CommunityHotFragment;

import app.order.model.LocationInfo;
import app.ui.callbacks.LocationHelper;

public class HotFragmentCallback implements LocationHelper.LocationCallback {

    public final CommunityHotFragment fragment;

    public HotFragmentCallback(CommunityHotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeout() {
        // A timeout does not clear fragment.location, so item taps keep using any position stored
        // earlier.
        CommunityHotFragment.updateLocation(fragment, null);
    }

    @Override
    public void onLocated(LocationInfo location) {
        // Stored first so that HotAdapterListener can include this location in later navigations.
        fragment.location = location;
        CommunityHotFragment.updateLocation(fragment, location);
    }
}
