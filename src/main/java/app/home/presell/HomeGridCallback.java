/*
 * Fills the home fragment's grid with HomeBanner entries and hides it when the list is null or
 * empty. The first non-empty answer creates a HomeBannerAdapter, caches it as feedAdapter and
 * installs the item click listener. Later answers only swap data into that adapter.
 */
package app.home.presell;

import android.view.View;

import com.zendenor.pelvoto.mcs.home.HomeFragment;

import app.activity.ResponseCallback2;
import ui.adapter.BaseListAdapter;
import app.dialog.DebugLog;
import app.home.listener.HomeBannerAdapter;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.HomeBanner;

import java.util.List;

public class HomeGridCallback extends ResponseCallback2<List<HomeBanner>> {
    public final HomeAboutPresenter aboutPresenter;

    public HomeGridCallback(HomeAboutPresenter aboutPresenter) {
        this.aboutPresenter = aboutPresenter;
    }

    @Override
    public void onSuccessResponse(List<HomeBanner> feeds) {
        HomeFragment view = (HomeFragment) aboutPresenter.view;
        // An empty answer hides the grid but keeps feedAdapter and its earlier data.
        if (CommonUtils.isEmpty(feeds)) {
            view.gridView.setVisibility(View.GONE);
        } else {
            view.gridView.setVisibility(View.VISIBLE);
            BaseListAdapter<HomeBanner> gridAdapter = view.feedAdapter;
            // The adapter is created only when none is cached, so repeated refreshes reuse one
            // adapter and one click listener.
            if (gridAdapter == null) {
                HomeBannerAdapter adapter =
                    (HomeBannerAdapter) (view.feedAdapter = new HomeBannerAdapter(view, view.context, feeds));
                view.gridView.setAdapter(adapter);
                // The lambda holds the list from this first answer, and that list is what
                // onListItemClick receives on every click.
                view.gridView.setOnItemClickListener((parent, itemView, position, id) -> view.onListItemClick(feeds,
                    parent, itemView, position, id));
            } else {
                // Later answers go only to setData; the click listener set above is not replaced.
                gridAdapter.setData(feeds);
            }
        }
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMessage) {
        DebugLog.error(ApiClient.handleErrorForView(aboutPresenter.view, errorCode, errorMessage));
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(aboutPresenter.view, exception));
    }
}
