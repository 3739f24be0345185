/*
 * Turns taps on items in the hot community activity list into ARouter navigations. A shop tap
 * opens the shop detail route and an activity tap opens the activity detail route, each with the
 * tapped id and the fragment's current location.
 */
package app.favour.community.listener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.favour.community.CommunityHotFragment;
import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityActivityAdapter;

public class HotAdapterListener implements CommunityActivityAdapter.ItemActionListener {

    public final CommunityHotFragment fragment;

    public HotAdapterListener(CommunityHotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShopClick(String id) {
        // fragment.location is read at tap time; it is null or an older value until
        // HotFragmentCallback.onLocated has stored one.
        ARouter.getInstance().build("/favour/community/shop_detail").withString("id", id)
                .withSerializable("location", fragment.location)
                .navigation();
    }

    @Override
    public void onActivityClick(String id) {
        ARouter.getInstance().build("/favour/community/activity_detail").withString("id", id)
                .withSerializable("location", fragment.location)
                .navigation();
    }
}
