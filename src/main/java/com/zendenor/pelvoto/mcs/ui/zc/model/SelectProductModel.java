/*
 * Backs the product-selection screen with three server calls that all address one activity and
 * organisation, taken from a RecomInfo. getLimitInfo fetches the activity's limit information and
 * getProductInfo fetches its goods list, both with GET. createOrder posts the chosen goods and
 * total cost and returns the new order's id. Each call sends the logged-in user's uid and reports
 * through the same pattern: data on REQUEST_OK, the server's code and message on any other code,
 * and the exception on a transport failure.
 */
package com.zendenor.pelvoto.mcs.ui.zc.model;

import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.BaseBean;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ZcLimitInfo;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ZcProduct;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseCallback;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseException;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResult;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestAPI;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestClient;
import com.zendenor.pelvoto.mcs.main.di.scope.ActivityScope;
import com.zendenor.pelvoto.mcs.mvp.base.BaseModel;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.SelectProductContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SelectProductModel extends BaseModel implements SelectProductContract.Model{
    @Inject
    public SelectProductModel() {
    }

    @Override
    public void getLimitInfo(RecomInfo recomInfo, final JCallback<ZcLimitInfo> callback) {
        Map<String, String> param = new HashMap<>();
        param.put("uid", getLoginUser().getUid());
        // act_id and org_id are read from the RecomInfo on every call, so all three requests for
        // one RecomInfo target the same activity and organisation.
        param.put("act_id", recomInfo.getAct_id());
        param.put("org_id", recomInfo.getOrg_id());
        RequestClient.getInstance().getCommon("/activity/app-act-info", param, new JResponseCallback<BaseBean<ZcLimitInfo>>() {
            @Override
            public void onSuccessResponse(BaseBean<ZcLimitInfo> bean, JResult<BaseBean<ZcLimitInfo>> result) {
                if (bean.getCode() == RequestAPI.REQUEST_OK) {
                    callback.onSuccessResponse(bean.getData());
                } else {
                    callback.onErrorResponse(bean.getCode(),bean.getMsg());
                }
            }

            @Override
            public void onErrorResponse(JResponseException e) {
                callback.onNetErrorResponse(e);
            }
        });
    }

    @Override
    public void getProductInfo(RecomInfo recomInfo, final JCallback<List<ZcProduct>> callback) {
        Map<String, String> param = new HashMap<>();
        param.put("uid", getLoginUser().getUid());
        param.put("act_id", recomInfo.getAct_id());
        param.put("org_id", recomInfo.getOrg_id());
        RequestClient.getInstance().getCommon("/goods/app-goods-list", param, new JResponseCallback<BaseBean<List<ZcProduct>>>() {
            @Override
            public void onSuccessResponse(BaseBean<List<ZcProduct>> bean, JResult<BaseBean<List<ZcProduct>>> result) {
                if (bean.getCode() == RequestAPI.REQUEST_OK) {
                    callback.onSuccessResponse(bean.getData());
                } else {
                    callback.onErrorResponse(bean.getCode(),bean.getMsg());
                }
            }

            @Override
            public void onErrorResponse(JResponseException e) {
                callback.onNetErrorResponse(e);
            }
        });
    }

    @Override
    public void createOrder(RecomInfo recomInfo, String products, String total, final JCallback<String> callback) {
        Map<String, String> param = new HashMap<>();
        param.put("uid", getLoginUser().getUid());
        param.put("act_id", recomInfo.getAct_id());
        param.put("org_id", recomInfo.getOrg_id());
        // products and total are sent exactly as passed in, so the caller must already have
        // encoded the goods list and the cost as the strings the server expects.
        param.put("o_goods_detail", products);
        param.put("c_cost", total);
        RequestClient.getInstance().postCommon("/order/app-order-add", param, new JResponseCallback<BaseBean<Map<String, String>>>() {
            @Override
            public void onSuccessResponse(BaseBean<Map<String, String>> bean, JResult<BaseBean<Map<String, String>>> result) {
                if (bean.getCode() == RequestAPI.REQUEST_OK) {
                    // The reply data is a string map, and only its id entry is forwarded. If the
                    // map has no id key, Map.get returns null and the callback receives null.
                    callback.onSuccessResponse(bean.getData().get("id"));
                } else {
                    callback.onErrorResponse(bean.getCode(),bean.getMsg());
                }
            }

            @Override
            public void onErrorResponse(JResponseException e) {
                callback.onNetErrorResponse(e);
            }
        });
    }
}
