/*
 * Backs a product selection screen: it loads limit data and the product list for a RecomInfo, then
 * turns the chosen quantities into an order. createOrder builds a JSON array of the selected items
 * and a decimal total, sends both to the model, and keeps the view's button disabled while the
 * request runs.
 */
package com.zendenor.pelvoto.mcs.ui.zc.presenter;

import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ZcLimitInfo;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ZcProduct;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseException;
import com.zendenor.pelvoto.mcs.lib.jLib.util.ParseUtil;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.SelectProductContract;
import com.zendenor.pelvoto.mcs.ui.zc.model.JCallback;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ActivityScope
public class SelectProductPresenter extends JBasePresenter<SelectProductContract.View, SelectProductContract.Model>
    implements SelectProductContract.Presenter {

  @Inject
  public SelectProductPresenter(SelectProductContract.View _View,
      SelectProductContract.Model _Model) {
    super(_View, _Model);
  }

  @Override
  public void getLimitInfo(RecomInfo recomInfo) {
    mModel.getLimitInfo(recomInfo, new JCallback<ZcLimitInfo>() {
      @Override
      public void onSuccessResponse(ZcLimitInfo zcLimitInfo) {
        mRootView.setCardData(zcLimitInfo);
      }

      @Override
      public void onNetErrorResponse(JResponseException ex) {
        mRootView.showToast(ex.message());
      }

      @Override
      public void onErrorResponse(int code, String message) {
        mRootView.showToast(message);
      }
    });
  }

  @Override
  public void getProductInfo(RecomInfo recomInfo) {
    mModel.getProductInfo(recomInfo, new JCallback<List<ZcProduct>>() {
      @Override
      public void onSuccessResponse(List<ZcProduct> zcProductList) {
        mRootView.setListData(zcProductList);
      }

      @Override
      public void onNetErrorResponse(JResponseException ex) {
        mRootView.showToast(ex.message());
      }

      @Override
      public void onErrorResponse(int code, String message) {
        mRootView.showToast(message);
      }
    });
  }

  @Override
  public void createOrder(final int gotoActivity, RecomInfo recomInfo, List<ZcProduct> productList) {
    // Disabled first so that a second tap cannot start another order. It is enabled again on the
    // empty-selection return and in each callback branch below.
    mRootView.btnEnabled(false);
    boolean hasProduct = false;
    BigDecimal amount = BigDecimal.ZERO;
    JSONArray orderProList = new JSONArray();
    for (ZcProduct product : productList) {
      if (product.getNumber() > 0) {
        hasProduct = true;
        // Total is count times parsed unit price, summed in decimal; e.g. 2 at "3.5" plus 1 at "4"
        // gives 11.0.
        amount = amount.add(new BigDecimal(Float.toString(ParseUtil.parseFloat(product.getUnitPrice())))
            .multiply(BigDecimal.valueOf(product.getNumber())));
        // Each selected item becomes one object holding id, name, spec, the sale price as its
        // original string, and the count.
        JSONObject jsonObject = new JSONObject();
        try {
          jsonObject.put("g_id", product.getGoodsId());
          jsonObject.put("g_name", product.getName());
          jsonObject.put("g_spec", product.getSpec());
          jsonObject.put("g_sale_price", product.getUnitPrice());
          jsonObject.put("g_num", product.getNumber());
        } catch (JSONException e) {
          e.printStackTrace();
        }
        orderProList.put(jsonObject);
      }
    }

    // With nothing selected, no request is sent; the view shows a prompt and the button is enabled
    // again.
    if (!hasProduct) {
      mRootView.showToast("请选择商品");
      mRootView.btnEnabled(true);
      return;
    }


    // The total is sent as the string of its float value, so the 11.0 total from the example above
    // goes out as "11.0".
    mModel.createOrder(recomInfo, orderProList.toString(), String.valueOf(amount.floatValue()), new JCallback<String>() {
      @Override
      public void onSuccessResponse(String o) {
        // The caller's gotoActivity code and the returned string reach createFinish before the
        // button is re-enabled.
        mRootView.createFinish(gotoActivity, o);
        mRootView.btnEnabled(true);
      }

      @Override
      public void onNetErrorResponse(JResponseException ex) {
        mRootView.showToast(ex.message());
        mRootView.btnEnabled(true);
      }

      @Override
      public void onErrorResponse(int code, String message) {
        mRootView.showToast(message);
        mRootView.btnEnabled(true);
      }
    });
  }

}
