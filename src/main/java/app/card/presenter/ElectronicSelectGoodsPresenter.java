/*
 * Pairs the electronic goods selection view with a BaseApiHolder model and totals the chosen goods
 * for display.
 */
package app.card.presenter;

import app.activity.BaseApiHolder;
import app.handler.marker.GoodsMarkerG;
import app.handler.marker.GoodsMarkerH;
import app.handler.marker.GoodsMarkerI;
import app.net.CommonUtils;
import app.order.model.GoodsDetail2;

import java.util.List;

public class ElectronicSelectGoodsPresenter implements GoodsMarkerH {
    public GoodsMarkerG model;
    public GoodsMarkerI view;

    public ElectronicSelectGoodsPresenter(GoodsMarkerI electronicSelectGoodsView) {
        this.view = electronicSelectGoodsView;
        this.model = new BaseApiHolder();
    }

    /**
     * Returns the item count and the formatted total. Each discount_price is parsed as a float,
     * multiplied by its number, summed, then divided by 100. For example, "1250" x2 and "300" x1
     * give count 3 and 2800 / 100 = 28.0 before formatting. An empty list gives {"0", "0"}.
     */
    public String[] summarize(List<GoodsDetail2> list) {
        if (CommonUtils.isEmpty(list)) {
            return new String[]{"0", "0"};
        }
        int count = 0;
        float totalPrice = 0.0f;
        for (GoodsDetail2 cardGoods : list) {
            count += cardGoods.getNumber();
            totalPrice += CommonUtils.parseFloat(cardGoods.getDiscount_price()) * ((float) cardGoods.getNumber());
        }
        return new String[]{String.valueOf(count), CommonUtils.formatPrice(totalPrice / 100.0f)};
    }
}
