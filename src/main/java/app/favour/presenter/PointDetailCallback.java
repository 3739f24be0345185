/*
 * Fills the points-goods detail screen from a PromotionInfo response, for a presenter view that
 * must be a PointGoodsDetailActivity and a BaseActivity. Errors log a message and switch the
 * screen to a retry state. Success ends the refresh and stores the detail on the activity, then
 * sets the banner, name, point cost, limit, stock, notice, rule text and exchange button. A null
 * response still ends the refresh and sets activity.detail to null, but it leaves every view as it
 * was.
 */
package app.favour.presenter;

import android.text.Html;
import android.view.View;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.point.PointGoodsDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.PromotionInfo;

import java.util.List;

public class PointDetailCallback extends ResponseCallback2<PromotionInfo> {

    public final PointDetailPresenter presenter;

    public PointDetailCallback(PointDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view,code,msg));
        ((BaseActivity)presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view,e));
        ((BaseActivity)presenter.view).setLoadErrorRetry();
    }

    @Override
    public void onSuccessResponse(PromotionInfo data) {
        ((BaseActivity)presenter.view).finishRefresh();
        PointGoodsDetailActivity activity = (PointGoodsDetailActivity)presenter.view;
        // Assigned before the null check, so a null response replaces any earlier detail with
        // null.
        activity.detail = data;
        if (data != null) {
            List<String> carouselImg = data.getCarousel_img();
            // When there are no images the banner is hidden outright, so no empty pager shows.
            if (CommonUtils.isEmpty(carouselImg)) {
                activity.banner.setVisibility(View.GONE);
            } else {
                // a single image neither loops nor shows indicators
                if (carouselImg.size() == 1) {
                    activity.banner.setCanLoop(false);
                    activity.banner.setPageIndicator(new int[]{0, 0});
                } else {
                    activity.banner.setCanLoop(true);
                    activity.banner.setPageIndicator(new int[]{R.drawable.shape_radius_16_corner1_selected, R.drawable.shape_radius_16_corner1});
                }
                activity.banner.setPages(activity.bannerHolderCreator, carouselImg);
            }
            activity.nameTv.setText(data.getName());
            activity.pointTv.setText(String.valueOf(data.getIntegral()));
            // A limit of 0 or less hides the label; e.g. a limit of 3 shows the label with 3 in
            // its text.
            if (data.getLimits() > 0) {
                activity.limitTv.setVisibility(View.VISIBLE);
                activity.limitTv.setText(String.format("限兑%s件", Integer.valueOf(data.getLimits())));
            } else {
                activity.limitTv.setVisibility(View.GONE);
            }
            activity.residueTv.setText(String.format("剩余%s件", Integer.valueOf(data.getStock())));
            String remark = data.getRemark();
            if (CommonUtils.isNotEmpty(remark)) {
                activity.noticeLayout.setVisibility(View.VISIBLE);
                activity.noticeTv.setText(remark);
            } else {
                activity.noticeLayout.setVisibility(View.GONE);
            }
            // Rule text is parsed as HTML, so markup in it is rendered rather than shown
            // literally.
            activity.ruleTv.setText(Html.fromHtml(data.getRule()));
            // Stock is checked before status, so an item with zero stock and status 2 gets the
            // sold-out label. The button is enabled only when stock is above 0 and status is not
            // 2.
            if (data.getStock() <= 0) {
                activity.exchangeBtn.setEnabled(false);
                activity.exchangeBtn.setText("已兑光");
            } else if (data.getStatus() == 2) {
                activity.exchangeBtn.setEnabled(false);
                activity.exchangeBtn.setText("已下架");
            } else {
                activity.exchangeBtn.setEnabled(true);
                activity.exchangeBtn.setText("兑换");
            }
        }
    }
}
