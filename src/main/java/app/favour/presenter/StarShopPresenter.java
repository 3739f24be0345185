/*
 * Fetches the celebrity shop list, and a single shop's share data, for the StarShopDetailActivity
 * behind the view. loadShopList builds a horizontal gallery on the first non-empty reply and
 * preselects the shop whose id matches the activity's shopId. On later replies it only swaps the
 * adapter data. loadShareInfo stores the returned ShareInfo on the activity and loads its image
 * through StarShopDetailThumbCallback. Neither method keeps a loading flag or paging state, and
 * only a failed list request puts the activity into its retry state.
 */
package app.favour.presenter;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.favour.star.ShopGalleryAdapter;
import com.zendenor.pelvoto.mcs.favour.star.StarShopDetailActivity;
import com.zendenor.pelvoto.mcs.util.GalleryLayoutManager;

import app.activity.PassThroughCallback;
import app.activity.ResponseCallback2;
import app.activity.ResultForwardCallback;
import app.activity.WishService;
import app.order.model.CelebrityInfo;
import app.activity.model.ShareInfo;
import app.common.GalleryTransformer;
import app.network.ApiClient;
import app.wish.contract.WishDataCallback;
import app.wish.contract.WishListView;
import app.wish.contract.WishResultHandler;
import app.favour.star.listener.StarShopDetailThumbCallback;
import ui.adapter.BaseListAdapter;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.helper.EventPoster;

import java.util.List;

public class StarShopPresenter implements WishDataCallback {
    public WishResultHandler model;
    public WishListView view;

    public StarShopPresenter(WishListView view) {
        this.view = view;
        model = WishService.getInstance();
    }

    public void loadShopList() {
        ApiClient.getInstance().request("/special/celebrity/list", null, new PassThroughCallback((WishService) model, new ResponseCallback2<List<CelebrityInfo>>() {
            @Override
            public void onErrorResponse(int code, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, msg));
                ((BaseActivity) view).setLoadErrorRetry();
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                ((BaseActivity) view).setLoadErrorRetry();
            }

            @Override
            public void onSuccessResponse(List<CelebrityInfo> list) {
                StarShopDetailActivity activity = (StarShopDetailActivity) view;
                if (activity.refreshing) {
                    CommonUtils.showToast(activity
                            , "刷新成功");
                    activity.setRefreshing(false);
                }
                // An empty reply shows the empty prompt, and hideLoading runs only when the list
                // has items.
                if (CommonUtils.isEmpty(list)) {
                    activity.promptLayout.showEmpty();
                } else {
                    activity.hideLoading();
                    ShopGalleryAdapter galleryAdapter = activity.galleryAdapter;
                    if (galleryAdapter == null) {
                        // select the shop this page was opened for
                        int selectedPosition = 0;
                        for (int i = 0; i < list.size(); i++) {
                            CelebrityInfo info = list.get(i);
                            if (info != null) {
                                String id = info.getId();
                                String shopId = activity.shopId;
                                if (shopId != null && shopId.equals(id)) {
                                    selectedPosition = i;
                                }
                            }
                        }
                        // Exactly three shops narrow the gallery to three quarters of the screen,
                        // e.g. a 1080 px screen gives 810; any other count uses -1, which is
                        // MATCH_PARENT.
                        if (list.size() == 3) {
                            activity.recyclerView.getLayoutParams().width = (int) (CommonUtils.getScreenWidth(activity) * 3 / 4.0F);
                        } else {
                            activity.recyclerView.getLayoutParams().width = -1;
                        }
                        activity.recyclerView.setLayoutManager(activity.layoutManager);
                        ShopGalleryAdapter adapter = activity.galleryAdapter = new ShopGalleryAdapter(activity, list);
                        activity.recyclerView.setAdapter(adapter);
                        activity.layoutManager = new GalleryLayoutManager(0);
                        // With more than three shops the start position is shifted by size times
                        // 1000, e.g. five shops with a match at index 2 attach at 5002; with three
                        // or fewer it is the index itself.
                        int offset = list.size() > 3 ? list.size() * 1000 : 0;
                        activity.layoutManager.attach(activity.recyclerView, selectedPosition + offset);
                        activity.layoutManager.itemTransformer = new GalleryTransformer();
                        GalleryLayoutManager layoutManager = activity.layoutManager;
                        layoutManager.callbackWhileScrolling = true;
                        // The lambda captures this first list, so later setData calls do not
                        // change the list passed to onShopSelected.
                        layoutManager.setOnItemSelectedListener((recyclerView, itemView, position) -> activity.onShopSelected(list, recyclerView, itemView, position));
                        activity.galleryAdapter.setOnItemClickListener((itemView, position) -> activity.onGalleryItemSelected((ShopGalleryAdapter.ViewHolder) itemView, position));
                    } else {
                        galleryAdapter.setData(list);
                    }
                }
            }
        }));
    }

    public void loadShareInfo(String shopId) {
        // The share path ends with the given shopId appended by EventPoster.concat.
        ApiClient.getInstance().request(EventPoster.concat("/special/celebrity/share/", shopId), null, new ResultForwardCallback((WishService) model, new ResponseCallback2<ShareInfo>() {
            @Override
            public void onErrorResponse(int code, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, msg));
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
            }

            @Override
            public void onSuccessResponse(ShareInfo res) {
                StarShopDetailActivity activity = (StarShopDetailActivity) view;
                // Stored before the image load starts, so the activity already holds the share
                // data when StarShopDetailThumbCallback is reached.
                activity.shareInfo = res;
                CommonUtils.loadImage(res.getShare_img(), new StarShopDetailThumbCallback(activity));
            }
        }));
    }
}
