/*
 * Recomputes the selection totals whenever the goods adapter reports a quantity change. It stores
 * the adapter's list on the activity and sums each item's number and number times discount price.
 * It then passes the count and the formatted price to showStockSummary as a two-element array.
 */
package app.presell.ui;

import com.zendenor.pelvoto.mcs.home.presell.PresellElectronicActivity;
import com.zendenor.pelvoto.mcs.home.presell.PresellElectronicGoodsAdapter;

import app.net.CommonUtils;
import app.order.model.GoodsDetail2;

import java.util.List;

public class PresellElectronicTotalsListener implements PresellElectronicGoodsAdapter.OnItemSelectListener {

    public final PresellElectronicActivity activity;

    public PresellElectronicTotalsListener(PresellElectronicActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onGoodsNumbersChanged(List<GoodsDetail2> orderItems, int position, GoodsDetail2 goodsDetail)
    {
        activity.goodsList = orderItems;
        // 汇总已选商品的总数量和总价（单位：分）
        final String[] summary;
        // An empty or null list reports "0" for both the count and the price.
        if (CommonUtils.isListEmpty(orderItems)) {
            summary = new String[]{"0", "0"};
        } else {
            float totalPrice = 0.0F;
            int totalNumber = 0;
            for (GoodsDetail2 item : orderItems) {
                totalNumber += item.getNumber();
                totalPrice += CommonUtils.parseFloat(item.getDiscount_price()) * item.getNumber();
            }
            // Two items of "1250" plus one of "500" give count 3 and 3000 / 100 = 30 before
            // formatPrice.
            summary = new String[]{String.valueOf(totalNumber), CommonUtils.formatPrice(totalPrice / 100.0F)};
        }
        activity.showStockSummary(summary);
    }
}
