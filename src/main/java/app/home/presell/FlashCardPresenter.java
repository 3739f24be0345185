/*
 * Loads the three parts of a flash-sale page: the activity header with its share image, the goods
 * list, and the boutique goods carousel. Each load method builds an anonymous ResponseCallback2
 * whose handlers cast view to FlashCardActivity (and BaseActivity on errors) and write straight
 * into that activity's public fields. So the Selectable passed to the constructor must be a
 * FlashCardActivity. Activity info goes through ActivityApi. The goods and boutique requests go
 * through ApiClient, wrapped in ActivityDataCallback or ActivityDataCallback2 around the shared
 * PromotionRepository.
 */
package app.home.presell;

import android.view.View;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.flash.FlashCardActivity;
import com.zendenor.pelvoto.mcs.home.flash.FlashGoodsAdapter;

import app.activity.ActivityApi;
import app.activity.ActivityDataCallback;
import app.activity.ActivityDataCallback2;
import app.activity.PromotionRepository;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.flash.ui.FlashBannerClickListener;
import app.flash.ui.FlashBitmapCallback;
import app.flash.ui.FlashCardSupplier;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ActivityInfo;
import app.order.model.FlashGoods;
import app.shared.contract.Dismissible;
import app.shared.contract.Refreshable;
import app.shared.contract.Selectable;

import java.util.HashMap;
import java.util.List;

public class FlashCardPresenter implements Dismissible {
    public Selectable view;
    /**
     * Always holds the process-wide PromotionRepository; the request methods cast it back to that
     * type.
     */
    public Refreshable repository;

    public FlashCardPresenter(Selectable view) {
        this.view = view;
        // The shared repository is created lazily by the first presenter built, and every later
        // presenter reuses that same instance.
        if (PromotionRepository.instance == null) {
            PromotionRepository.instance = new PromotionRepository();
        }
        repository = PromotionRepository.instance;
    }

    /**
     * Both failure paths put the page into its retry state and stop the refresh indicator; a
     * successful but null response leaves the page unchanged.
     */
    public void loadFlashCard(String id) {
        ResponseCallback2 callback = new ResponseCallback2<ActivityInfo>() {
            @Override
            public void onErrorResponse(int code, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, message));
                ((BaseActivity) view).setLoadErrorRetry();
                ((BaseActivity) view).setRefreshing(false);
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                ((BaseActivity) view).setLoadErrorRetry();
                ((BaseActivity) view).setRefreshing(false);
            }

            @Override
            public void onSuccessResponse(ActivityInfo data) {
                FlashCardActivity activity = (FlashCardActivity) view;
                if (data != null) {
                    // shareInfo is assigned before either image starts loading, so it is set even
                    // if both loads fail.
                    activity.shareInfo = data;
                    CommonUtils.loadImage(activity, data.getImage(), activity.topBgIv, R.mipmap.default_image);
                    // The share image is loaded as a bitmap and handed to FlashBitmapCallback,
                    // which holds the activity.
                    CommonUtils.loadImage(data.getShare_image(), new FlashBitmapCallback(activity));
                }
            }
        };
        ActivityApi.getInstance().getActivityInfo(id, callback);
    }

    /**
     * Fills the RecyclerView with flash goods; failures behave as in loadFlashCard.
     */
    public void loadFlashGoods(String id) {
        ResponseCallback2 callback = new ResponseCallback2<List<FlashGoods>>() {
            @Override
            public void onErrorResponse(int code, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, message));
                ((BaseActivity) view).setLoadErrorRetry();
                ((BaseActivity) view).setRefreshing(false);
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                ((BaseActivity) view).setLoadErrorRetry();
                ((BaseActivity) view).setRefreshing(false);
            }

            @Override
            public void onSuccessResponse(List<FlashGoods> data) {
                FlashCardActivity activity = (FlashCardActivity) view;
                // A user pull-to-refresh shows the "refresh succeeded" toast and clears the flag;
                // any other load just ends the refresh animation.
                if (activity.refreshing) {
                    CommonUtils.showToast(activity, "刷新成功");
                    activity.setRefreshing(false);
                } else {
                    activity.finishRefresh();
                }
                // An empty or null list creates no adapter, so whatever adapter the RecyclerView
                // already had stays in place.
                if (!CommonUtils.isEmpty(data)) {
                    // A new adapter replaces the old one on every successful load instead of
                    // updating it.
                    FlashGoodsAdapter adapter = new FlashGoodsAdapter(activity, data);
                    activity.recyclerView.setAdapter(adapter);
                    // The adapter has two click routes: clickListener for the buy action and the
                    // item listener for a tap on the row.
                    adapter.clickListener = (position, item) -> activity.onGoodsBuyClick(position, item);
                    adapter.setOnItemClickListener((itemView, position) -> activity.onGoodsItemClick(adapter, itemView, position));
                    // Ends both refresh states after content is shown, whichever branch ran above.
                    activity.finishRefresh();
                    activity.setRefreshing(false);
                }
            }
        };
        PromotionRepository promotionRepository = (PromotionRepository) repository;
        // Requests page 1 with a page size of 10000, so the whole list arrives in one call and no
        // further pages are fetched.
        HashMap map = new HashMap<>();
        map.put("page", "1");
        map.put("page_size", "10000");
        ApiClient.getInstance().request("/activity/flush/goods/list/" + id, map, new ActivityDataCallback(promotionRepository, callback));
    }

    /**
     * Builds the boutique carousel. Unlike the other two loads, its errors are only logged and
     * never touch the retry or refresh state.
     */
    public void loadBoutiqueGoods(String id) {
        ResponseCallback2 callback = new ResponseCallback2<List<FlashGoods>>() {
             @Override
             public void onErrorResponse(int code, String message) {
                 DebugLog.error(ApiClient.handleErrorForView(view, code, message));
             }

             @Override
             public void onNetErrorResponse(ApiException e) {
                 DebugLog.error(ApiClient.parseErrorForView(view, e));
             }

             @Override
             public void onSuccessResponse(List<FlashGoods> data) {
                 FlashCardActivity activity = (FlashCardActivity) view;
                 if (!CommonUtils.isEmpty(data)) {
                     // The holder is sized to the item count, e.g. 3 for three goods.
                     FlashCardActivity.BannerHolder holder = new FlashCardActivity.BannerHolder(data.size());
                     FlashCardSupplier supplier = new FlashCardSupplier(holder);
                     // Arrows and looping depend on the count: with 1 item both arrows are
                     // INVISIBLE (keeping their layout space) and looping is off; with 2 or more
                     // both are shown and the banner loops.
                     activity.preIv.setVisibility(data.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                     activity.nextIv.setVisibility(data.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                     activity.banner.setCanLoop(data.size() > 1);
                     activity.banner.setPages(supplier, data);
                     // The click handler receives the full list plus the tapped index, so the
                     // activity picks the item itself.
                     activity.banner.setOnItemClickListener(index -> activity.onBannerItemClick(data, index));
                     // The buy listener is set on the holder after setPages; the supplier wraps
                     // that same holder object.
                     holder.clickListener = (position, item) -> activity.onBannerBuyClick(position, item);
                     // One listener instance is shared by both arrow views.
                     FlashBannerClickListener listener = new FlashBannerClickListener(activity);
                     activity.preIv.setOnClickListener(listener);
                     activity.nextIv.setOnClickListener(listener);
                 }
             }
        };
        PromotionRepository promotionRepository = (PromotionRepository) repository;
        HashMap map = new HashMap<>();
        map.put("page", "1");
        map.put("page_size", "10000");
        ApiClient.getInstance().request("/activity/flush/boutique/goods/list/" + id, map, new ActivityDataCallback2(promotionRepository, callback));
    }
}
