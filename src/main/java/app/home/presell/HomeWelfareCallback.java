/*
 * Shows the welfare wish list on the home fragment in a two-column staggered grid, or hides the
 * whole module when the list is empty. The RecyclerView is configured only on the first non-empty
 * result; later results reuse the stored adapter. Errors are only logged through the presenter's
 * view.
 */
package app.home.presell;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zendenor.pelvoto.mcs.home.HomeFragment;
import com.zendenor.pelvoto.mcs.home.welfare.HomeWelfareWishAdapter;

import app.activity.ResponseCallback2;
import app.decor.SpacingItemDecoration;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.WishMemberDetail;

import java.util.List;

public class HomeWelfareCallback extends ResponseCallback2<List<WishMemberDetail>> {
    public final HomeAboutPresenter presenter;

    public HomeWelfareCallback(HomeAboutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, message));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
    }

    @Override
    public void onSuccessResponse(List<WishMemberDetail> data) {
        HomeFragment fragment = (HomeFragment) presenter.view;
        // An empty or null list hides the whole welfare module.
        if (CommonUtils.isEmpty(data)) {
            fragment.welfareModule.setVisibility(View.GONE);
        } else {
            fragment.welfareModule.setVisibility(View.VISIBLE);
            // Setup runs once, while welfareAdapter is still null. Later responses call setData,
            // so the item decoration is never added twice.
            if (fragment.welfareAdapter == null) {
                // Two columns, laid out vertically.
                fragment.welfareRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                int offset = fragment.toDp(13.0F);
                // The spacing values come from 1 dp and 13 dp, converted to pixels by toDp.
                SpacingItemDecoration decoration = new SpacingItemDecoration(fragment.toDp(1.0F), 0, offset, offset);
                fragment.welfareRv.addItemDecoration(decoration);
                // The new adapter is stored on the fragment, which is what switches later calls to
                // the setData branch.
                HomeWelfareWishAdapter adapter = fragment.welfareAdapter = new HomeWelfareWishAdapter(fragment.context, data);
                fragment.welfareRv.setAdapter(adapter);
            } else {
                fragment.welfareAdapter.setData(data);
            }
        }
    }
}
