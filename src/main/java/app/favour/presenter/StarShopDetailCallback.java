/*
 * Renders a star shop detail reply into the StarShopDetailFragment that is the presenter's view.
 * It fills in the name, a banner pager of publicity images, an explain label and the background
 * color. It also fills up to three goods sections (flash, physical, and one custom banner), with
 * divider lines between them. On failure, the view is cast to BaseFragment; on success, it is cast
 * to StarShopDetailFragment, so the presenter must be built with a view of that type. A null
 * result leaves the fragment unchanged.
 */
package app.favour.presenter;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.star.StarShopBannerAdapter;
import com.zendenor.pelvoto.mcs.favour.star.StarShopCardAdapter;
import com.zendenor.pelvoto.mcs.favour.star.StarShopDetailFragment;

import app.activity.ResponseCallback2;
import app.decor.SpacingItemDecoration;
import app.dialog.DebugLog;
import app.favour.star.listener.StarShopDetailCardClickListener;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.CelebrityDetail;
import app.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class StarShopDetailCallback extends ResponseCallback2<CelebrityDetail> {
    public final PresenterBase presenter;

    public StarShopDetailCallback(PresenterBase presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        // Both failure paths log the text ApiClient returns and switch the fragment to its retry
        // state.
        DebugLog.error(ApiClient.handleErrorForView(presenter.view, code, message));
        ((BaseFragment) presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException error) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view, error));
        ((BaseFragment) presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onSuccessResponse(CelebrityDetail result) {
        StarShopDetailFragment fragment = (StarShopDetailFragment) presenter.view;
        if (result != null) {
            fragment.shopDetail = result;
            fragment.nameTv.setText(result.getName());
            List<String> images = result.getPublicity_img();
            if (!CommonUtils.isEmpty(images)) {
                // The list holds the whole detail once per image, so its size equals the image
                // count; for 3 images it holds result three times.
                ArrayList<CelebrityDetail> bannerList = new ArrayList();
                for (int i = 0; i < images.size(); i++) {
                    bannerList.add(result);
                }
                StarShopBannerAdapter adapter = new StarShopBannerAdapter(fragment.context, bannerList);
                fragment.shopVp.setAdapter(adapter);
                fragment.shopVp.setPageMargin(CommonUtils.dp2px(fragment.context, 7.0f));
                adapter.bannerClickListener = (position, data) -> fragment.onJumpLinkClicked(position, data);
                int space = CommonUtils.dp2px(fragment.context, 24.0f);
                fragment.shopVp.setPadding(space, 0, space, 0);
                // With more than one entry, the pager starts deep in its index range: 3 images
                // give page 3000, a multiple of the size. A single image starts at 0.
                int initialPage = bannerList.size() > 1 ? bannerList.size() * 1000 : 0;
                // The first load defers the page change with post, so it runs from the view's
                // message queue after the adapter, margin and padding set above. Later loads set
                // the page at once.
                if (fragment.isFirstLoad) {
                    fragment.isFirstLoad = false;
                    fragment.shopVp.post(() -> fragment.setCurrentPage(initialPage));
                } else {
                    fragment.shopVp.setCurrentItem(initialPage);
                }
            }
            // An explain_status of 1 shows the detail text; any other value hides it.
            fragment.detailTv.setVisibility((result.getExplain_status() == 1) ? View.VISIBLE : View.GONE);
            int defaultColor = fragment.getColorCompat(R.color.home_text_white);
            // parseColor throws if the background string is null or not a valid color, and the
            // home_text_white fallback then stays.
            try {
                defaultColor = Color.parseColor(result.getBackground());
            } catch (Exception ignored) {
            }
            fragment.bgContainer.setBackgroundColor(defaultColor);
            CommonUtils.setCornerRadius(fragment.bgContainer, fragment.toPx(18.0f));
            CelebrityDetail.GoodsGroup goodsGroup = result.getGoods_list();
            if (goodsGroup != null) {
                List<CelebrityDetail.GoodsGroup.FlashGoods> flashs = goodsGroup.getFlash();
                List<CelebrityDetail.GoodsGroup.FlashGoods> physicals = goodsGroup.getPhysical();
                List<CelebrityDetail.GoodsGroup.ActivityBanner> customBanners = goodsGroup.getCustom();
                if (CommonUtils.isNotEmpty(flashs)) {
                    fragment.flashCardLayout.setVisibility(View.VISIBLE);
                    // The flash list is laid out vertically with 10 toDp spacing; the physical
                    // list below follows the same pattern with its own layout.
                    fragment.flashRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.context));
                    fragment.flashRecyclerView.addItemDecoration(new SpacingItemDecoration(fragment.toDp(10.0f)));
                    fragment.flashRecyclerView.setAdapter(new StarShopCardAdapter(fragment.context, flashs));
                } else {
                    fragment.flashCardLayout.setVisibility(View.GONE);
                }
                if (CommonUtils.isNotEmpty(physicals)) {
                    fragment.entityCardLayout.setVisibility(View.VISIBLE);
                    fragment.entityRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.context));
                    fragment.entityRecyclerView.addItemDecoration(new SpacingItemDecoration(fragment.toDp(10.0f)));
                    fragment.entityRecyclerView.setAdapter(new StarShopCardAdapter(fragment.context, physicals));
                } else {
                    fragment.entityCardLayout.setVisibility(View.GONE);
                }
                // Only the first custom banner is used; an empty list or a null first entry hides
                // the electronic card.
                if (CommonUtils.isEmpty(customBanners)) {
                    fragment.electronicCardLayout.setVisibility(View.GONE);
                } else {
                    CelebrityDetail.GoodsGroup.ActivityBanner customBanner = customBanners.get(0);
                    if (customBanner == null) {
                        fragment.electronicCardLayout.setVisibility(View.GONE);
                    } else {
                        fragment.electronicCardLayout.setVisibility(View.VISIBLE);
                        // The banner height is derived from its width. If the screen is 1080 wide
                        // and toDp(40) gives 120, the width is 960, and 960 / 2.4814816 is cut to
                        // a height of 386.
                        float bannerWidth = ((float) CommonUtils.getScreenWidth(fragment.context)) - fragment.toDp(40.0f);
                        // banner aspect ratio (width / height)
                        fragment.electronicIv.getLayoutParams().height = (int) (bannerWidth / 2.4814816f);
                        CommonUtils.loadImage(fragment.context, customBanner.getActivity_banner(), fragment.electronicIv, R.mipmap.default_image);
                        // Tapping the banner goes to StarShopDetailCardClickListener with the
                        // fragment and this banner.
                        fragment.electronicIv.setOnClickListener(new StarShopDetailCardClickListener(fragment, customBanner));
                    }
                }
                // Without a usable custom banner, the flash line is hidden, and the entity line is
                // hidden too when there are no flash goods. This method never sets either line
                // back to visible.
                if (CommonUtils.isEmpty(customBanners) || customBanners.get(0) == null) {
                    fragment.flashLine.setVisibility(View.GONE);
                    if (CommonUtils.isEmpty(flashs)) {
                        fragment.entityLine.setVisibility(View.GONE);
                    }
                }
                // Only an exact, case-insensitive match on #ffffff gets light divider lines; any
                // other value, including null, gets blue ones.
                if ("#ffffff".equalsIgnoreCase(result.getBackground())) {
                    fragment.flashLine.setBackgroundColor(fragment.getColorCompat(R.color.favour_line_light));
                    fragment.entityLine.setBackgroundColor(fragment.getColorCompat(R.color.favour_line_light));
                } else {
                    fragment.flashLine.setBackgroundColor(fragment.getColorCompat(R.color.home_text_blue));
                    fragment.entityLine.setBackgroundColor(fragment.getColorCompat(R.color.home_text_blue));
                }
            }
        }
    }
}
