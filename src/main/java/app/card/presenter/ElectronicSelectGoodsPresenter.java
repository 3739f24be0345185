package app.card.presenter;

import app.activity.BaseApiHolder;
import app.handler.marker.IElectronicSelectGoodsModel;
import app.handler.marker.IElectronicSelectGoodsPresenter;
import app.handler.marker.IElectronicSelectGoodsView;
import app.net.CommonUtils;
import app.order.model.CardGoods;

import java.util.List;

public class ElectronicSelectGoodsPresenter implements IElectronicSelectGoodsPresenter {
    public IElectronicSelectGoodsModel model;
    public IElectronicSelectGoodsView view;

    public ElectronicSelectGoodsPresenter(IElectronicSelectGoodsView electronicSelectGoodsView) {
        this.view = electronicSelectGoodsView;
        this.model = new BaseApiHolder();
    }

    /**
     * Returns {total count, total price}; e.g. 2 at "150" plus 1 at "300" gives {"3", 6.00
     * formatted}.
     */
    @Override
    public String[] summarize(List<CardGoods> list) {
        if (CommonUtils.isEmpty(list)) {
            // An empty or null list gives zero strings instead of a formatted price.
            return new String[]{"0", "0"};
        }
        int i = 0;
        float f = 0.0f;
        for (CardGoods cardGoods : list) {
            i += cardGoods.getNumber();
            f += CommonUtils.parseFloat(cardGoods.getDiscount_price()) * ((float) cardGoods.getNumber());
        }
        // Discount prices are in cents, so the sum is divided by 100 before formatting.
        return new String[]{String.valueOf(i), CommonUtils.formatPrice(f / 100.0f)};
    }
}
