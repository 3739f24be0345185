/*
 * Receives location results for the all-items fragment and reloads it in both cases: with the
 * located position on success, or with null when the lookup times out.
 */
package app.favour.community.listener;

import com.zendenor.pelvoto.mcs.favour.community.CommunityAllFragment;

import app.order.model.LocationInfo;
import app.ui.callbacks.LocationHelper;

public class AllFragmentCallback implements LocationHelper.LocationCallback {

    public final CommunityAllFragment fragment;

    public AllFragmentCallback(CommunityAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeout() {
        // A timeout leaves fragment.location as it was and reloads without a location.
        CommunityAllFragment.reloadWithLocation(fragment, null);
    }

    @Override
    public void onLocated(LocationInfo location) {
        // Stored before the reload so that later item taps, which read fragment.location, pass
        // this position on to the detail screens.
        fragment.location = location;
        CommunityAllFragment.reloadWithLocation(fragment, location);
    }
}
