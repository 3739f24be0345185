/*
 * Fills the recommend list of a FavourFansFragment with BannerInfo items. Errors are reported and
 * logged, and the fragment is put in its retry state. An empty result just shows the content.
 * Otherwise the refresh finishes and the first result sets up the list and adapter; later results
 * replace the adapter's data.
 */
package app.favour.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendenor.pelvoto.mcs.favour.FavourFansFragment;
import com.zendenor.pelvoto.mcs.favour.FavourRecommendAdapter;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.BannerInfo;
import app.ui.BaseFragment;
import app.decor.SpacingItemDecoration;

import java.util.List;

public class WishRecommendCallback extends ResponseCallback2<List<BannerInfo>> {
    /**
     * The host is cast to BaseFragment and FavourFansFragment, so it must be that fragment.
     */
    public final WishFansPresenter presenter;

    public WishRecommendCallback(WishFansPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String errorMsg) {
        String result = ApiClient.handleErrorForView(presenter.host, code, errorMsg);
        DebugLog.error(result);
        ((BaseFragment) presenter.host).setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
        String result = ApiClient.parseErrorForView(presenter.host, ex);
        DebugLog.error(result);
        ((BaseFragment) presenter.host).setLoadErrorRetry();
    }

    @Override
    public void onSuccessResponse(List<BannerInfo> bannerInfoList) {
        // An empty result shows the content without touching the list or its adapter.
        if (CommonUtils.isEmpty(bannerInfoList)) {
            ((BaseFragment) presenter.host).showContent();
        } else {
            ((BaseFragment) presenter.host).finishRefresh();
            FavourFansFragment fragment = (FavourFansFragment) presenter.host;
            if (!CommonUtils.isEmpty(bannerInfoList)) {
                FavourRecommendAdapter adapter = fragment.recommendAdapter;
                // The layout manager and spacing are set only when the adapter is first created,
                // so repeated replies do not stack decorations.
                if (adapter == null) {
                    fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.context));
                    // Gap between items of 10 dp, for example 30 px at 3 px per dp.
                    fragment.recyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtils.dp2px(fragment.context, 10.0F)));
                    FavourRecommendAdapter recommendAdapter = new FavourRecommendAdapter(fragment.context, bannerInfoList);
                    fragment.recommendAdapter = recommendAdapter;
                    fragment.recyclerView.setAdapter(recommendAdapter);
                } else {
                    // An existing adapter just receives the new list.
                    adapter.setData(bannerInfoList);
                }
            }
        }
    }
}
