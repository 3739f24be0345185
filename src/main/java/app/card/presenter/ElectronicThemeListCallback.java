/*
 * Turns the theme category list into tabbed pages on SendElectronicCardFragment, which the
 * presenter's view must be. On success each category becomes one tab title and one
 * ElectronicThemeFragment, in list order. An empty or null list shows the empty state. Any error
 * shows a load-error state whose retry calls the fragment's onRetryClick.
 */
package app.card.presenter;

import androidx.fragment.app.Fragment;

import com.zendenor.pelvoto.mcs.card.electronic.ElectronicThemeFragment;
import com.zendenor.pelvoto.mcs.card.electronic.SendElectronicCardFragment;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.GoodsCategory;

import java.util.ArrayList;
import java.util.List;

public class ElectronicThemeListCallback extends ResponseCallback2<List<GoodsCategory>> {

    public final ElectronicCardPresenter presenter;

    public ElectronicThemeListCallback(ElectronicCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, msg));
        SendElectronicCardFragment fragment = (SendElectronicCardFragment) presenter.view;
        fragment.stateLayout.setLoadError(fragment::onRetryClick);
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, e));
        SendElectronicCardFragment fragment = (SendElectronicCardFragment) presenter.view;
        fragment.stateLayout.setLoadError(fragment::onRetryClick);
    }

    @Override
    public void onSuccessResponse(List<GoodsCategory> categories) {
        SendElectronicCardFragment fragment = (SendElectronicCardFragment) presenter.view;
        // The response can arrive after the host activity is gone or destroyed. Touching the state
        // layout or the child fragment manager then would act on a dead screen, so the result is
        // dropped.
        if (fragment.getActivity() == null || fragment.getActivity().isDestroyed()) {
            return;
        }
        if (CommonUtils.isListEmpty(categories)) {
            DebugLog.error("暂无数据");
            fragment.stateLayout.showEmpty();
            return;
        }
        fragment.stateLayout.showContent();
        // Titles and fragments are built in step, so index i of each list matches. For categories
        // A and B, the pager gets the A and B fragments with titles A and B.
        ArrayList<String> title = new ArrayList<>();
        ArrayList<Fragment> fs = new ArrayList<>();
        for (GoodsCategory category : categories) {
            title.add(category.getName());
            fs.add(ElectronicThemeFragment.newInstance(category));
        }
        // A new adapter replaces any earlier one, so a reload rebuilds every page from the latest
        // list.
        fragment.themePager.setAdapter(new SendElectronicCardFragment.ThemePagerAdapter(
                fragment.getChildFragmentManager(),
                fs,
                title.toArray(new String[0])));
        fragment.tabLayout.setViewPager(fragment.themePager);
    }
}
