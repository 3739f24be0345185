/*
 * Handles debounced clicks inside one help-list row. A tap on the row opens the wish detail, and a
 * tap on its invite button shares the wish. Both paths reach the fragment through the adapter's
 * listener, which must be a MyHelpCallback. The share payload is built from the wish's first image
 * and its first member.
 */
package app.favour.welfare.ui;

import android.view.View;

import com.zendenor.pelvoto.mcs.favour.welfare.MyHelpAdapter;
import com.zendenor.pelvoto.mcs.favour.welfare.MyHelpFragment;

import app.net.CommonUtils;
import app.order.model.ShareData;
import app.order.model.WishGroup;
import app.ui.debounce.DebouncedClickListener;

import java.util.List;

public class MyHelpClickListener extends DebouncedClickListener {

    public final MyHelpAdapter adapter;
    public final MyHelpAdapter.ViewHolder holder;
    public final WishGroup wish;

    public MyHelpClickListener(MyHelpAdapter adapter, MyHelpAdapter.ViewHolder holder, WishGroup wish) {
        this.adapter = adapter;
        this.holder = holder;
        this.wish = wish;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The listener is read from the adapter when the click happens, so it reflects whatever
        // the adapter holds at that moment.
        MyHelpAdapter.HelpCallback listener = adapter.listener;
        // With no listener there is no fragment to route to, so the click is dropped.
        if (listener == null) {
            return;
        }

        // Views are compared by identity with this holder's views, so clicks from any other view
        // match neither branch and do nothing.
        if (view == holder.itemView) {
            String wishMemberId = wish.getWish_member_id();
            MyHelpFragment.openDetail(((MyHelpCallback) listener).fragment, wishMemberId);

        } else if (view == holder.inviteBtn) {
            MyHelpCallback cb = (MyHelpCallback) listener;
            if (wish != null) {

                // When the image list is empty, the picture stays an empty string instead of
                // failing on get(0).
                String picture = "";
                List<String> image = wish.getImage();
                if (CommonUtils.isNotEmpty(image)) {
                    picture = image.get(0);
                }
                // The avatar defaults to an empty string when there are no members or the first
                // member is null.
                String userAvatar = "";
                List<WishGroup.WishMember> wishMembers = wish.getWish_member();
                if (CommonUtils.isNotEmpty(wishMembers)) {
                    WishGroup.WishMember member = wishMembers.get(0);
                    if (member != null) {
                        // The first member's id is what goes into the avatar slot of the share
                        // data.
                        userAvatar = member.getId();
                    }
                }
                // The final false argument is fixed for every share made from this list.
                ShareData data = new ShareData(userAvatar, picture, wish.getNikename(),
                        wish.getName(), wish.getPeople_number(), wish.getAl_people_number(), false);
                // The context for the share comes from the fragment through
                // MyHelpFragment.getHostContext.
                WishShareHelper.getInstance().share(MyHelpFragment.getHostContext(cb.fragment), data);
            }
        }
    }
}
