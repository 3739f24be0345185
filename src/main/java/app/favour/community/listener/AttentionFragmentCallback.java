/*
 * Receives location results for the followed-shops fragment and passes them to updateLocation: the
 * located position on success, or null on timeout.
 */
package app.favour.community.listener;

import com.zendenor.pelvoto.mcs.favour.community.CommunityAttentionFragment;

import app.order.model.LocationInfo;
import app.ui.callbacks.LocationHelper;

public class AttentionFragmentCallback implements LocationHelper.LocationCallback {

    public final CommunityAttentionFragment fragment;

    public AttentionFragmentCallback(CommunityAttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeout() {
        // On timeout the stored location is not cleared, so item taps keep sending whatever the
        // fragment held before.
        CommunityAttentionFragment.updateLocation(fragment, null);
    }

    @Override
    public void onLocated(LocationInfo location) {
        // Stored first so that AttentionAdapterListener can include this location in later
        // navigations.
        fragment.location = location;
        CommunityAttentionFragment.updateLocation(fragment, location);
    }
}
