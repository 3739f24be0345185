/*
 * Turns taps on items in the all-items community activity list into ARouter navigations. A shop
 * tap opens the shop detail route and an activity tap opens the activity detail route, each with
 * the tapped id. Both routes also carry the fragment's current location.
 */
package app.favour.community.listener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.favour.community.CommunityAllFragment;
import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityActivityAdapter;

public class AllFragmentAdapterListener implements CommunityActivityAdapter.ItemActionListener {

    public final CommunityAllFragment fragment;

    public AllFragmentAdapterListener(CommunityAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShopClick(String id) {
        // The location is read when the tap happens, so it is null or an older value until
        // AllFragmentCallback.onLocated has stored a fix on the fragment.
        ARouter.getInstance().build("/favour/community/shop_detail").withString("id", id)
                .withSerializable("location", fragment.location).navigation();
    }

    @Override
    public void onActivityClick(String id) {
        ARouter.getInstance().build("/favour/community/activity_detail").withString("id", id)
                .withSerializable("location", fragment.location).navigation();
    }
}
