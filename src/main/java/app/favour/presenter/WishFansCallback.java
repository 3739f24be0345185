/*
 * Fills the fans grid of a FavourFansFragment from a list of HomeBanner items. Errors are only
 * reported and logged, and the grid is left as it was. An empty result hides the grid. Otherwise
 * the grid is shown: the first result creates the adapter and click listener, and later results
 * reuse that adapter through setData.
 */
package app.favour.presenter;

import android.view.View;

import com.zendenor.pelvoto.mcs.favour.FavourFansFragment;

import app.activity.ResponseCallback2;
import ui.adapter.BaseListAdapter;
import app.dialog.DebugLog;
import app.favour.ui.FansAdapter;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.HomeBanner;

import java.util.List;

public class WishFansCallback extends ResponseCallback2<List<HomeBanner>> {
    /**
     * The host is cast to FavourFansFragment on success, so it must be that fragment.
     */
    public final WishFansPresenter presenter;

    public WishFansCallback(WishFansPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String errorMsg) {
        String result = ApiClient.handleErrorForView(presenter.host, code, errorMsg);
        DebugLog.error(result);
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
        String result = ApiClient.parseErrorForView(presenter.host, ex);
        DebugLog.error(result);
    }

    @Override
    public void onSuccessResponse(List<HomeBanner> banners) {
        FavourFansFragment fragment = (FavourFansFragment) presenter.host;
        // An empty result hides the grid instead of showing an empty adapter.
        if (CommonUtils.isEmpty(banners)) {
            fragment.gridView.setVisibility(View.GONE);
        } else {
            fragment.gridView.setVisibility(View.VISIBLE);
            BaseListAdapter<HomeBanner> adapter = fragment.fansAdapter;
            // The adapter is created only once and kept in fragment.fansAdapter, so later replies
            // only swap its data.
            if (adapter == null) {
                FansAdapter fansAdapter = new FansAdapter(fragment, fragment.context, banners);
                fragment.fansAdapter = fansAdapter;
                fragment.gridView.setAdapter(fansAdapter);
                // Item clicks go to the fragment's onFansItemClick together with the banner list.
                fragment.gridView.setOnItemClickListener((parent, view, position, id) ->
                        fragment.onFansItemClick(banners, parent, view, position, id));
            } else {
                adapter.setData(banners);
            }
        }
    }
}
