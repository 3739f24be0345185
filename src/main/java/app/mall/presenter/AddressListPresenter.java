/*
 * Loads the member's address list and renders it into MyAddressActivity. loadAddresses shows a
 * loading state and asks AddressListService for the list. On failure it puts the screen into a
 * retryable error state. On success it stores the list and count on the activity, switches between
 * the empty layout and the list, and ends the refresh. The view is cast to both BaseActivity and
 * MyAddressActivity, so it must be both.
 */
package app.mall.presenter;

import android.view.View;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.my.address.AddressListAdapter;
import com.zendenor.pelvoto.mcs.my.address.MyAddressActivity;

import app.activity.AddressListService;
import app.activity.ResponseCallback2;
import ui.adapter.BaseListAdapter2;
import app.net.ApiException;
import app.net.CommonUtils;
import app.dialog.DebugLog;
import app.network.ApiClient;
import app.operation.AddressEditCallback;
import app.operation.CartItemCallback;
import app.operation.ReviewDetailCallback;
import app.order.model.AddressBean;

import java.util.List;

public class AddressListPresenter implements CartItemCallback {
    /**
     * Created as an AddressListService in the constructor and cast back to that type when loading.
     */
    public ReviewDetailCallback dataSource;
    //页面控制逻辑
    public AddressEditCallback view;

    public AddressListPresenter(AddressEditCallback view) {
        this.view = view;
        dataSource = new AddressListService();
    }

    public void loadAddresses() {
        ((BaseActivity) this.view).showLoading();
        ((AddressListService) dataSource).getAddressList(new ResponseCallback2<List<AddressBean>>() {
            @Override
            public void onErrorResponse(int code, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, msg));
                ((BaseActivity) view).setLoadErrorRetry();
            }

            @Override
            public void onNetErrorResponse(ApiException cause) {
                DebugLog.error(ApiClient.parseErrorForView(view, cause));
                ((BaseActivity) view).setLoadErrorRetry();
            }

            @Override
            public void onSuccessResponse(List<AddressBean> dataList) {
                MyAddressActivity activity = (MyAddressActivity) view;
                activity.addressList = dataList;
                // A null list and an empty list both count as no addresses, so the count is 0 and
                // only the empty layout shows.
                if (CommonUtils.isEmpty(dataList)) {
                    activity.addressCount = 0;
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                    activity.recyclerView.setVisibility(View.GONE);
                } else {
                    activity.addressCount = dataList.size();
                    activity.emptyLayout.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    // A fresh adapter is built on every successful load, replacing the previous
                    // one along with its listeners.
                    BaseListAdapter2 adapter = new AddressListAdapter(activity, dataList);
                    activity.recyclerView.setAdapter(adapter);
                    adapter.setOnViewClickListener((clicked, holder, position) -> activity.onAddressViewClick(dataList, clicked, holder, position));
                    // Row clicks are wired only in select mode; clicks on views inside rows are
                    // wired either way.
                    if (activity.selectMode) {
                        adapter.setOnItemClickListener((BaseListAdapter2.OnItemClickListener<AddressListAdapter.ViewHolder>) (holder, position) -> activity.onAddressItemClick(dataList,
                                holder, position));
                    }
                }
                ((BaseActivity) view).finishRefresh();
            }
        });
    }
}
