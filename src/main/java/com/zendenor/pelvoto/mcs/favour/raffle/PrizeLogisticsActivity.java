/*
 * Reuses the wish-logistics screen for a prize record. onReload requests the prize's logistics
 * with the id held in logisticsId, and showLogistics turns the answer into the parcel display. A
 * null answer shows the empty prompt. An address with no logistics steps shows "待发货" with no
 * tracking line and no step list, and otherwise the carrier, the tracking number and a step list
 * are shown with the address.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.favour.welfare.WishLogisticsActivity;

import app.activity.PlainDataHandler;
import app.activity.WishApi;
import app.favour.raffle.ui.PrizeLogisticsAdapter;
import app.favour.raffle.ui.PrizeLogisticsCallback;
import app.helper.EventPoster;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.ShippingAddress;

/**
 * 描述：奖品物流，路由参数 id 为中奖记录；界面与愿望物流相同，只是数据来自奖品
 */
@Route(path = "/favour/raffle/prize_logistics")
public class PrizeLogisticsActivity extends WishLogisticsActivity {

    /**
     * Shows the shipping address and, once shipped, the parcel's steps; no answer shows the empty
     * prompt.
     */
    public static void showLogistics(PrizeLogisticsActivity activity, ShippingAddress addr) {
        if (addr == null) {
            activity.promptLayout.showEmpty();
            return;
        }
        // The six address parts are combined by the inherited addressOf into one display string
        // that both branches below use.
        String address = addressOf(addr.getName(), addr.getPhone(), addr.getProvince(), addr.getCity(), addr.getArea(), addr.getAddr_detail());
        ShippingAddress.ShippingLogistics logistics = addr.getLogistics();
        // A missing logistics object and an empty step list are treated the same: the parcel shows
        // as not yet shipped, with a null adapter.
        if (logistics == null || CommonUtils.isEmpty(logistics.getProcessList())) {
            activity.showParcel("待发货", "", address, null);
        } else {
            activity.showParcel(String.format("物流公司：%s", logistics.getCompany()), String.format("物流单号：%s", logistics.getOrderNum()),
                    address, new PrizeLogisticsAdapter(activity, logistics.getProcessList()));
        }
    }

    /** The route's id here is the prize record. */
    @Override
    public void onReload() {
        // Only the endpoint differs from the wish screen; PlainDataHandler decodes the answer and
        // passes it to PrizeLogisticsCallback.
        ApiClient.getInstance().request("/special/prizedraw/logistics", EventPoster.mapOf("id", logisticsId),
                new PlainDataHandler(WishApi.getInstance(), new PrizeLogisticsCallback(this)));
    }
}
