/*
 * Loads the wish categories and builds one tab per category on LaunchWishActivity, which the view
 * must be. loadClasses sends a GET with no parameters to the class endpoint through
 * PlainDataHandler. Errors log and show a retry state, and an empty result shows the empty prompt.
 * Otherwise each category becomes a tab title plus a WishTypeFragment built over its
 * sub-categories.
 */
package app.favour.presenter;

import androidx.fragment.app.Fragment;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.favour.welfare.LaunchWishActivity;
import com.zendenor.pelvoto.mcs.favour.welfare.WishTypeFragment;

import app.activity.PlainDataHandler;
import app.activity.ResponseCallback2;
import app.activity.WishApi;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.WishClass;
import app.wish.contract.WishBinder;
import app.wish.contract.WishModel;
import app.wish.contract.WishRefreshListener;

import java.util.ArrayList;

public class WishClassPresenter implements WishBinder {

    public WishRefreshListener view;
    public WishModel model;

    public WishClassPresenter(WishRefreshListener view) {
        this.view = view;
        this.model = WishApi.getInstance();
    }

    public void loadClasses(){
        ResponseCallback2<ArrayList<WishClass>> callback = new ResponseCallback2<ArrayList<WishClass>>() {
            @Override
            public void onErrorResponse(int code, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(view,code,msg));
                ((BaseActivity)view).setLoadErrorRetry();
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view,e));
                ((BaseActivity)view).setLoadErrorRetry();
            }

            @Override
            public void onSuccessResponse(ArrayList<WishClass> data) {
                ((BaseActivity)view).finishRefresh();
                LaunchWishActivity activity = (LaunchWishActivity)view;
                if (CommonUtils.isEmpty(data)) {
                    activity.promptLayout.showEmpty();
                } else {
                    // Titles are indexed by position in data, so tab i takes its title from entry
                    // i of the response.
                    String[] titles = new String[data.size()];
                    ArrayList<Fragment> fragments = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        WishClass wishClass = data.get(i);
                        if (wishClass != null) {
                            titles[i] = wishClass.getName();
                            ArrayList<WishClass> child = wishClass.getChild();
                            // A missing sub-category list is replaced with an empty one, so the
                            // leading entry can still be inserted and the tab has at least one
                            // item.
                            if (child == null) {
                                child = new ArrayList<>();
                            }
                            // leading "all" entry of the class
                            WishClass all = new WishClass();
                            // The entry takes the parent's id as both its id and pid; e.g. class 5
                            // yields an entry with id 5 and pid 5.
                            all.setId(wishClass.getId());
                            all.setPid(wishClass.getId());
                            all.setName("全部");
                            child.add(0, all);
                            fragments.add(WishTypeFragment.newInstance(child));
                        }
                    }
                    // Tabs and pager are bound once, after the loop, with the activity passed as
                    // the third argument.
                    activity.tabLayout.setViewPager(activity.viewPager, titles, activity, fragments);
                }
            }
        };
        WishApi api = (WishApi)model;
        ApiClient.getInstance().get("/special/wish/class", null, new PlainDataHandler(api, callback));
    }
}
