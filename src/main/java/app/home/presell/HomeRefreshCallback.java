/*
 * Handles the home configuration answer. It stores the data on the fragment as dataHolder and ends
 * the refresh indicator. When the data is present, it issues the electronic card and goods list
 * requests, then uses the special_area flags to set up the star shop, the fans carousel and the
 * welfare list. ElectronicCardCallback later reads the dataHolder stored here. Both error paths
 * log the error, stop a pull refresh if one is running, and put the fragment into its retry state.
 */
package app.home.presell;

import android.view.View;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.HomeFragment;
import com.zendenor.pelvoto.mcs.home.favour.HomeStarShopFragment;

import app.activity.HomeApi;
import app.activity.PlainCallback;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.HomeData;

/**
 * 首页刷新回调
 */
public class HomeRefreshCallback extends ResponseCallback2<HomeData> {
    public final HomeAboutPresenter aboutPresenter;

    public HomeRefreshCallback(HomeAboutPresenter aboutPresenter) {
        this.aboutPresenter = aboutPresenter;
    }

    @Override
    public void onNetErrorResponse(ApiException exception) {
        DebugLog.error(ApiClient.parseErrorForView(aboutPresenter.view, exception));
        HomeFragment view = (HomeFragment) aboutPresenter.view;
        // Only an active pull refresh has its spinner cleared here; setLoadErrorRetry runs in
        // every error case.
        if (view.refreshing) {
            view.setRefreshing(false);
        }
        view.setLoadErrorRetry();
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(aboutPresenter.view, code, message));
        HomeFragment view = (HomeFragment) aboutPresenter.view;
        if (view.refreshing) {
            view.setRefreshing(false);
        }
        view.setLoadErrorRetry();
    }

    @Override
    public void onSuccessResponse(HomeData data) {
        HomeFragment view = (HomeFragment) aboutPresenter.view;
        // Assigned before the follow-up requests go out, so their callbacks see this answer, null
        // included.
        view.dataHolder = data;
        // A pull refresh gets a success toast and clears its own flag; any other load goes through
        // finishRefresh.
        if (view.refreshing) {
            CommonUtils.showToast(view.context, "刷新成功");
            view.setRefreshing(false);
        } else {
            view.finishRefresh();
        }
        if (data != null) {
            // 电子卡活动列表
            HomeAboutPresenter presenter = (HomeAboutPresenter) view.presenter;
            // The card callback also receives this data, so the electronic flag from this answer
            // is checked alongside the fragment's later dataHolder.
            ElectronicCardCallback cardCallback = new ElectronicCardCallback(presenter, data);
            ApiClient.getInstance().request("/home/activity/list", null,
                new PlainCallback(presenter.model, cardCallback));

            // 商品列表
            HomeAboutPresenter goodsPresenter = (HomeAboutPresenter) view.presenter;
            // The goods list request is sent right after the card request, and nothing here orders
            // their answers.
            HomeDataCallback goodsCallback = new HomeDataCallback(goodsPresenter, data);
            ApiClient.getInstance().request("/home/goods/list", null,
                new PlainCallback(goodsPresenter.model, goodsCallback));

            HomeData.SpecialAreaStats stats = data.getSpecial_area();
            if (stats != null) {
                // Only the value 1 enables a section; any other value hides it.
                if (stats.getStar() == 1) {
                    view.starLayout.setVisibility(View.VISIBLE);
                    view.starShopContainer.setVisibility(View.VISIBLE);
                    HomeStarShopFragment starShopFragment =
                        HomeStarShopFragment.newInstance();
                    // Replaces rather than adds, so repeated refreshes keep a single star shop
                    // fragment in the container. The answer may land while the home tab is detached
                    // behind another tab; its next resume refreshes again, so the state may be lost.
                    view.getChildFragmentManager().beginTransaction()
                        .replace(R.id.star_shop_container, starShopFragment)
                        .commitAllowingStateLoss();
                } else {
                    view.starLayout.setVisibility(View.GONE);
                }

                if (stats.getFans() == 1) {
                    view.fansAreaLayout.setVisibility(View.VISIBLE);
                    // The fans layout is shown before the carousel answers; FansBannerCallback
                    // hides it again if the list comes back empty.
                    HomeApi.getInstance().getCarousel(3,
                        new FansBannerCallback((HomeAboutPresenter) view.presenter));
                } else {
                    view.fansAreaLayout.setVisibility(View.GONE);
                }
                // Runs after both the star and fans layouts are set, so the recomputation sees
                // their final visibility.
                view.updateStarModuleVisibility();

                if (stats.getWelfare() == 1) {
                    HomeAboutPresenter welfarePresenter = (HomeAboutPresenter) view.presenter;
                    HomeWelfareCallback welfareCallback = new HomeWelfareCallback(welfarePresenter);
                    ApiClient.getInstance().request("/special/fans/list", null,
                        new PlainCallback(welfarePresenter.model, welfareCallback));
                } else {
                    // With welfare off, no request is sent and the module is hidden immediately.
                    view.welfareModule.setVisibility(View.GONE);
                }
            } else {
                // Without special_area, the two modules are hidden directly and
                // updateStarModuleVisibility is not called.
                view.startModule.setVisibility(View.GONE);
                view.welfareModule.setVisibility(View.GONE);
            }
        }
    }
}
