/*
 * Lists the logged-in user's orders of one status and reloads them from the server on every
 * resume. From the list the user can open an order's details, pay, view shipping, or cancel. The
 * status filter lives in the state field: responseSwitch changes it and reloads at once while the
 * fragment is resumed, and otherwise the next onResume reloads. loadData and deleteOrder both
 * start their request parameters from userParams, and a successful cancel ends in loadData. Each
 * network callback first checks isAdded, because an answer can arrive after the fragment has left
 * its activity.
 */
package com.zendenor.pelvoto.mcs.ui.zc;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Order;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.jLib.adapter.JBaseRecyclerAdapter;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.BaseBean;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ReceivingInfo;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ZcOrder;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseCallback;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResponseException;
import com.zendenor.pelvoto.mcs.lib.jLib.net.JResult;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestAPI;
import com.zendenor.pelvoto.mcs.lib.jLib.net.request.RequestClient;
import com.zendenor.pelvoto.mcs.lib.jLib.util.DialogUtil;
import com.zendenor.pelvoto.mcs.lib.jLib.util.T;
import com.zendenor.pelvoto.mcs.main.BaseApplication;
import com.zendenor.pelvoto.mcs.ui.zc.adapter.ZcOrderAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：我的订单中的中超订单列表（全部、待付款、已完成）
 */
public class ZcOrderFragment extends Fragment {

    /**
     * Created in onCreateView with an empty list; loadData replaces its rows.
     */
    private ZcOrderAdapter adapter;
    private TextView emptyTv;
    /**
     * 当前列表类型，与普通订单的切换保持一致
     */
    private Order.State state = Order.State.ALL;

    public static ZcOrderFragment newInstance() {
        return new ZcOrderFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zc_order, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv);
        emptyTv = view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty. The rows come from loadData, which runs in onResume after this view
        // exists.
        adapter = new ZcOrderAdapter(getContext(), new ArrayList<ZcOrder>());
        adapter.setOnItemClickListener(new JBaseRecyclerAdapter.OnItemClickListener<RecyclerView.ViewHolder>() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // Drops clicks whose position is outside the order data, such as -1 or any row
                // past the last order.
                if (position >= 0 && position < adapter.size()) {
                    // Opens the detail screen through ARouter with request code 1, passing only
                    // the order id.
                    ARouter.getInstance().build("/zc/commit_order_detail")
                            .withString("id", adapter.get(position).getId())
                            .navigation(getActivity(), 1);
                }
            }
        });
        adapter.setOnHandleCallback(new ZcOrderAdapter.OnHandleCallback() {
            @Override
            public void cancelOrder(int position, final ZcOrder order) {
                DialogUtil.init(getContext())
                        .setInfo(getString(R.string.tips), getString(R.string.confirm_cancel_order))
                        .setButton(getString(R.string.confirm), getString(R.string.cancel), new DialogUtil.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the confirm button cancels the order; any other button does
                                // nothing.
                                if (which == DialogUtil.POSITIVE) {
                                    deleteOrder(order);
                                }
                            }
                        })
                        .show();
            }

            // Opens CommitOrderActivity with the order id and the receiver's name, address and
            // phone, under the "id" and "bean" keys that its intent injector reads. It is started
            // from the activity with request code 1, so the result goes to the activity, not to
            // this fragment.
            @Override
            public void goPay(int position, ZcOrder order) {
                // /zc/commit_order and /zc/logistics_info are version A's screens in the route
                // table: this version's are opened by their class.
                getActivity().startActivityForResult(new Intent(getActivity(), CommitOrderActivity.class)
                        .putExtra("id", order.getId())
                        .putExtra("bean", new ReceivingInfo(order.getName(), order.getAddress(), order.getPhone())), 1);
            }

            @Override
            public void lookLogistics(int position, ZcOrder order) {
                // Passes only the id, so LogisticsActivity asks its presenter for the shipment
                // details.
                startActivity(new Intent(getActivity(), LogisticsActivity.class)
                        .putExtra("id", order.getId()));
            }
        });
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * 每次回到列表（支付、详情、物流返回）都重新加载
     */
    @Override
    public void onResume() {
        super.onResume();
        // This also covers the first display, since onResume follows onCreateView.
        loadData();
    }

    /**
     * 切换列表类型：全部、待付款、已完成
     */
    public void responseSwitch(Order.State state) {
        // A null state falls back to ALL, so the switch in loadData never sees null.
        this.state = state == null ? Order.State.ALL : state;
        // When the fragment is not resumed, nothing loads now, and the next onResume loads with
        // the new state.
        if (isResumed()) {
            loadData();
        }
    }

    /**
     * Builds a new map on each call, so each caller can add keys without affecting the others.
     * When no user is logged in, uid is left out.
     */
    private Map<String, String> userParams() {
        Map<String, String> params = new HashMap<>();
        User user = BaseApplication.getInstance().getLibrary().getLoginUser();
        if (user != null) {
            params.put("uid", user.getUid());
        }
        return params;
    }

    private void loadData() {
        Map<String, String> params = userParams();
        // UN_PAID sends status=1 and FINISHED sends status=4. ALL, and any other state, sends no
        // status key.
        switch (state) {
            case UN_PAID:
                params.put("status", "1");
                break;
            case FINISHED:
                params.put("status", "4");
                break;
            default:
                break;
        }
        RequestClient.getInstance().getCommon(RequestAPI.ZC_ORDER_LIST, params, new JResponseCallback<BaseBean<List<ZcOrder>>>() {
            @Override
            public void onSuccessResponse(BaseBean<List<ZcOrder>> bean, JResult<BaseBean<List<ZcOrder>>> result) {
                // The answer may come after the fragment was detached, and calling getString or
                // touching the views at that point would fail.
                if (!isAdded()) {
                    return;
                }
                if (bean.getCode() == RequestAPI.REQUEST_OK) {
                    // A null data list counts as empty, so the adapter still gets a list and the
                    // empty text shows.
                    List<ZcOrder> list = bean.getData() == null ? new ArrayList<ZcOrder>() : bean.getData();
                    adapter.setData(list);
                    // The whole list arrives in one request, so the footer always says there is
                    // nothing more to load.
                    adapter.setFooterMessage(getString(R.string.no_more_data), false);
                    emptyTv.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // On a server error code, the old rows and the empty text are left as they
                    // were.
                    T.show(getContext(), bean.getMsg());
                }
            }

            @Override
            public void onErrorResponse(JResponseException e) {
                if (isAdded()) {
                    T.show(getContext(), e.message());
                }
            }
        });
    }

    /**
     * 取消（删除）未支付的订单，成功后刷新列表
     */
    private void deleteOrder(ZcOrder order) {
        Map<String, String> params = userParams();
        // o_id names the order to cancel and is sent next to the uid from userParams.
        params.put("o_id", order.getId());
        RequestClient.getInstance().postCommon(RequestAPI.ZC_CANCEL_ORDER, params, new JResponseCallback<BaseBean>() {
            @Override
            public void onSuccessResponse(BaseBean bean, JResult<BaseBean> result) {
                if (!isAdded()) {
                    return;
                }
                if (bean.getCode() == RequestAPI.REQUEST_OK) {
                    T.show(getContext(), getString(R.string.order_cancel));
                    // Reloads so the cancelled order leaves the list under the current filter.
                    loadData();
                } else {
                    T.show(getContext(), bean.getMsg());
                }
            }

            @Override
            public void onErrorResponse(JResponseException e) {
                if (isAdded()) {
                    T.show(getContext(), e.message());
                }
            }
        });
    }
}
