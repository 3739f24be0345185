/*
 * Builds the category tabs of the point mall screen from the fetched category list. It ends the
 * refresh state, puts a fixed leading entry with id "0" before the server's categories, and
 * creates one PointMallGoodsFragment per entry. It then binds the activity's pager and tab strip
 * to those fragments. Failures are only logged.
 */
package app.mall.presenter;

import androidx.fragment.app.Fragment;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.my.point.PointMallActivity;
import com.zendenor.pelvoto.mcs.my.point.PointMallGoodsFragment;

import app.activity.ResponseCallback2;
import ui.adapter.TabPagerAdapter;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.CardOption;

import java.util.ArrayList;
import java.util.List;

public class CategoryListCallback extends ResponseCallback2<List<CardOption>> {
    public final PointMallPresenter presenter;

    public CategoryListCallback(PointMallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessResponse(List<CardOption> response) {
        // Which call ends the refresh depends on the activity's refreshing flag: an active pull
        // refresh is stopped with setRefreshing(false), and any other load uses finishRefresh.
        if (((BaseActivity) presenter.view).refreshing) {
            ((BaseActivity) presenter.view).setRefreshing(false);
        } else {
            ((BaseActivity) presenter.view).finishRefresh();
        }
        if (response == null) {
            // A null reply becomes an empty mutable list so the leading entry can still be
            // inserted. Otherwise the reply list itself is modified, so it must support add.
            response = new ArrayList<>();
        }
        // Example: a reply with two categories yields three tabs, the first with id "0" and the
        // fixed label.
        response.add(0, new CardOption("0", "全部"));

        PointMallActivity activity = ((PointMallActivity) presenter.view);
        if (CommonUtils.isEmpty(response)) {
            return;
        }
        ArrayList<String> tabs = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are filled in the same order, so pager page i always matches tab
        // title i.
        for (CardOption option : response) {
            tabs.add(option.getName());
            fragments.add(PointMallGoodsFragment.newInstance(option.getId()));
        }

        // Every reply replaces the pager adapter with a new one holding newly created fragments,
        // and the tab strip is then re-bound to the pager.
        activity.viewPager.setAdapter(new TabPagerAdapter<>(activity.getSupportFragmentManager(), fragments, tabs.toArray(new String[0])));
        activity.tabLayout.setViewPager(activity.viewPager);
    }

    @Override
    public void onNetErrorResponse(ApiException error) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, error));
    }

    @Override
    public void onErrorResponse(int code, String error) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, error));
    }
}
