/*
 * Receives location results for the nearby fragment and passes them to updateLocation: the located
 * position on success, or null on timeout.
 */
package app.favour.community.listener;

import com.zendenor.pelvoto.mcs.favour.community.CommunityNearbyFragment;

import app.order.model.LocationInfo;
import app.ui.callbacks.LocationHelper;

public class NearbyFragmentCallback implements LocationHelper.LocationCallback {

    public final CommunityNearbyFragment fragment;

    public NearbyFragmentCallback(CommunityNearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeout() {
        // A timeout does not clear fragment.location, so whatever position was stored before stays
        // on the fragment.
        CommunityNearbyFragment.updateLocation(fragment, null);
    }

    @Override
    public void onLocated(LocationInfo location) {
        // The field is set before updateLocation runs, so the fragment already holds the new
        // position while that call executes.
        fragment.location = location;
        CommunityNearbyFragment.updateLocation(fragment, location);
    }
}
