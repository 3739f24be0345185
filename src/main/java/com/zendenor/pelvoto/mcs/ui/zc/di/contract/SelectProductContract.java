/*
 * Defines the select-product screen's roles. Limit info and the product list are each loaded from
 * a RecomInfo, with results going to setCardData and setListData on the view. Creating an order
 * ends in createFinish, and btnEnabled lets the presenter toggle the view's action button.
 */
package com.zendenor.pelvoto.mcs.ui.zc.di.contract;

import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ZcLimitInfo;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ZcProduct;
import com.zendenor.pelvoto.mcs.mvp.IModel;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;
import com.zendenor.pelvoto.mcs.mvp.IView;
import com.zendenor.pelvoto.mcs.ui.zc.model.JCallback;

import java.util.List;

public interface SelectProductContract {
    interface View extends IView {
        void setListData(List<ZcProduct> list);

        void setCardData(ZcLimitInfo zcLimitInfo);

        void btnEnabled(boolean enabled);

        void createFinish(int payMethod, String orderNo);
    }

    interface Model extends IModel {
        void getLimitInfo(RecomInfo recomInfo, JCallback<ZcLimitInfo> callback);

        void getProductInfo(RecomInfo recomInfo, JCallback<List<ZcProduct>> callback);

        void createOrder(RecomInfo recomInfo, String addressId, String remark, JCallback<String> callback);
    }

    interface Presenter extends IPresenter {
        void getLimitInfo(RecomInfo recomInfo);

        void getProductInfo(RecomInfo recomInfo);

        /**
         * The signatures differ between the two layers: the presenter gets the pay method and the
         * chosen products, while the model's createOrder takes an address id and a remark. The
         * view later gets the pay method back together with the resulting order number.
         */
        void createOrder(int payMethod, RecomInfo recomInfo, List<ZcProduct> orderProduct);
    }
}
