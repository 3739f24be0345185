/*
 * Lists the member's addresses and reloads them through AddressListPresenter on every onResume, so
 * coming back from the editor shows the changes. The add button opens the editor with flag true
 * when addressCount is 0, so the first address starts as the default; add and edit both open it
 * with request code 101. Row clicks arrive at onAddressItemClick and onAddressViewClick; setting a
 * default posts to the server and reloads on success, while errors are passed to ApiClient and
 * logged.
 */
package com.zendenor.pelvoto.mcs.my.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.AddressListService;
import app.activity.BoolResultCallback;
import app.activity.ResponseCallback2;
import app.decor.SpacingItemDecoration;
import app.dialog.DebugLog;
import app.helper.EventPoster;
import app.mall.presenter.AddressListPresenter;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.operation.AddressEditCallback;
import app.operation.CartItemCallback;
import app.order.model.AddressBean;
import app.ui.debounce.DebouncedClickListener;

import java.util.List;

/**
 * 收货地址: the member's addresses. Opened with "flag" true it is a picker: a tap on a row returns
 * that address as "bean" with result code 1 ("id" names the address chosen before).
 */
@Route(path = "/my/address/list")
public class MyAddressActivity extends BaseActivity implements AddressEditCallback {
    public RecyclerView recyclerView;
    public View emptyLayout;

    public List<AddressBean> addressList;
    /**
     * Read when add is tapped; 0 makes the new address start as the default.
     */
    public int addressCount;
    public boolean selectMode;
    public String selectedId;

    /**
     * Typed as CartItemCallback but holds an AddressListPresenter, which onReload casts back.
     */
    public CartItemCallback presenter;

    @Override
    public void onParseIntent(Intent intent) {
        selectMode = intent.getBooleanExtra("flag", false);
        selectedId = intent.getStringExtra("id");
    }

    @Override
    public String getTitleExtra() {
        return selectMode ? "选择收货地址" : "收货地址";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        recyclerView = findViewById(R.id.recycler_view);
        emptyLayout = findViewById(R.id.empty_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Puts 10 dp of spacing between rows.
        recyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtils.dp2px(this, 10.0F)));
        findViewById(R.id.add_btn).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // flag is true only when no address exists yet, e.g. addressCount 0 gives true and
                // 2 gives false.
                ARouter.getInstance().build("/my/address/edit")
                        .withBoolean("flag", addressCount == 0)
                        .navigation(activity, 101);
            }
        });
        presenter = new AddressListPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on the first resume after onCreate, so the initial list load happens here.
        onReload();
    }

    @Override
    public void onReload() {
        ((AddressListPresenter) presenter).loadAddresses();
    }

    /**
     * In picker mode the tapped address goes back to the caller.
     */
    public void onAddressItemClick(List<AddressBean> dataList, AddressListAdapter.ViewHolder holder, int position) {
        // Guards against stale positions such as -1 from a row that has already left the adapter.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("bean", dataList.get(position));
        // The result code is 1, not RESULT_OK, so the caller has to check for 1.
        setResult(1, data);
        finish();
    }

    /**
     * The edit view opens the editor with the address; the "default" view makes it the default.
     */
    public void onAddressViewClick(List<AddressBean> dataList, View clicked, int viewId, int position) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        AddressBean bean = dataList.get(position);
        if (viewId == R.id.edit_tv) {
            ARouter.getInstance().build("/my/address/edit")
                    .withSerializable("bean", bean)
                    .navigation(activity, 101);
        } else if (viewId == R.id.default_tv && bean.getIs_default() != 1) {
            ApiClient.getInstance().post("/member/address/default", EventPoster.mapOf("id", bean.getId()),
                    new BoolResultCallback(AddressListService.getInstance(), new ResponseCallback2<Boolean>() {
                        @Override
                        public void onSuccessResponse(Boolean response) {
                            // Reloads so every row's default label is read again from the server.
                            onReload();
                        }

                        @Override
                        public void onErrorResponse(int errorCode, String msg) {
                            // ApiClient builds the error text for this screen from the code and
                            // message, and that text is logged.
                            DebugLog.error(ApiClient.handleErrorForView(MyAddressActivity.this, errorCode, msg));
                        }

                        @Override
                        public void onNetErrorResponse(ApiException error) {
                            DebugLog.error(ApiClient.parseErrorForView(MyAddressActivity.this, error));
                        }
                    }));
        }
    }
}
