/*
 * Renders a periodic (cycle) goods detail response onto PeriodGoodsDetailActivity. It sets the
 * collect icon from collect_id and the order button from goods_status. It preselects the first
 * SKU, first sub-price and first send day as selectedSpec, and starts loading the share image.
 * Errors are logged as in the other Period callbacks.
 */
package app.home.presell;

import android.view.View;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.period.PeriodGoodsDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.CycleGoodsDetail;
import d.j.a.a.k.period.PeriodGoodsDetailImageCallback;

import java.util.List;

public class PeriodGoodsDetailCallback extends ResponseCallback2<CycleGoodsDetail> {
    public final PeriodGoodsDetailPresenter presenter;

    public PeriodGoodsDetailCallback(PeriodGoodsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorCode(((BaseActivity) presenter.view).activity, code, message));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseError(((BaseActivity) presenter.view).activity, e));
    }

    @Override
    public void onSuccessResponse(CycleGoodsDetail data) {
        PeriodGoodsDetailActivity activity = (PeriodGoodsDetailActivity) presenter.view;
        // detail is assigned even when data is null, clearing any earlier detail.
        activity.detail = data;
        if (data != null) {
            String collectId = data.getCollect_id();
            // A non-empty collect_id other than "0" counts as collected; e.g. "12" shows the
            // collected icon, while "" or "0" shows the plain one.
            if (!CommonUtils.isEmptyText(collectId) && !"0".equals(collectId)) {
                activity.collectionTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.home_ic_collected, 0, 0);
            } else {
                activity.collectionTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.home_ic_collect, 0, 0);
            }
            // 1在售
            if (data.getGoods_status() == 1) {
                activity.operationBtn.setVisibility(View.VISIBLE);
                activity.operationBtn.setEnabled(true);
                activity.operationBtn.setText("订购");
                activity.operationBtn.setBackgroundResource(R.drawable.home_btn_red);
            } else {
                activity.operationBtn.setText("已下架");
                activity.operationBtn.setEnabled(false);
                activity.operationBtn.setBackgroundResource(R.drawable.home_btn_red_light);
            }
            // The first SKU becomes the default selection; an empty SKU list leaves selectedSpec
            // unchanged.
            List<CycleGoodsDetail.CycleSku> cycleSkuList = activity.detail.getSub();
            if (!CommonUtils.isEmpty(cycleSkuList)) {
                CycleGoodsDetail.CycleSku cycleSku = cycleSkuList.get(0);
                if (cycleSku != null) {
                    String spuId = cycleSku.getCycle_goods_sku_id();
                    CycleGoodsDetail.CycleSku.SkuSubPrice skuSubPrice = null;
                    // The sub-price id and send day default to "" when their lists are empty or
                    // their first entry is null.
                    String spubSubId = "";
                    List<CycleGoodsDetail.CycleSku.SkuSubPrice> skuSub = cycleSku.getSku_sub();
                    if (CommonUtils.isNotEmpty(skuSub)) {
                        skuSubPrice = skuSub.get(0);
                        if (skuSubPrice != null) {
                            spubSubId = skuSubPrice.getCycle_goods_sku_sub_id();
                        }
                    }
                    List<CycleGoodsDetail.CycleSku.SendDay> sendDayList = cycleSku.getSend_day();
                    CycleGoodsDetail.CycleSku.SendDay sendDay = null;
                    String sendDays = "";
                    if (CommonUtils.isNotEmpty(sendDayList)) {
                        sendDay = sendDayList.get(0);
                        if (sendDay != null) {
                            sendDays = sendDay.getDay();
                        }
                    }
                    // The selection combines the activity's goodsId with the first SKU id,
                    // sub-price id and send day found above.
                    activity.selectedSpec = new CycleGoodsDetail.SelectParams(activity.goodsId, spuId, spubSubId, sendDays);
                }
            }
            // 分享图片
            CycleGoodsDetail detail = activity.detail;
            if (detail != null) {
                CycleGoodsDetail.ShareInfo shareInfo = detail.getShare();
                if (shareInfo != null) {
                    // The WeChat share image is loaded only when share info is present, into a
                    // callback bound to the activity.
                    CommonUtils.loadImage(shareInfo.getWechat_image(), new PeriodGoodsDetailImageCallback(activity));
                }
            }
        }
    }
}
