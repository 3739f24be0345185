/*
 * Lists the user's saved addresses and lets each row be edited or, when the presenter is in select
 * mode, picked and returned to the caller. An item click listener is built with the activity and
 * handed to the Dagger module, and initView attaches the injected adapter to the RecyclerView. The
 * presenter pushes data through setAddressList, which switches between the list and an empty
 * placeholder. A separate button opens the screen for creating a new address.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.kit.state.EmptyDataView;
import com.zendenor.pelvoto.mcs.ui.user.adapter.AddressListAdapter;
import com.zendenor.pelvoto.mcs.ui.user.di.component.DaggerAddressListComponent;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.di.module.UserModule;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/ui/user/AddressListActivity")
public class AddressListActivity extends ContentActivity<UserContract.AddressListPresenter> implements UserContract.AddressListView {

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.edv)
    EmptyDataView emptyDataView;

    @Inject
    AddressListAdapter addressListAdapter;

    /**
     * Created as a field initializer, so it already exists when setupActivityComponent passes it
     * to UserModule. The same extra key carries the address both for editing and for returning a
     * selection.
     */
    private GenItemClickListener genItemClickListener = new GenItemClickListener<Address>() {
        @Override
        public void onItemClick(View view, Address item, int position, Object... args) {
            switch (view.getId()) {
                case R.id.iv_edit://编辑地址
                    routing("/ui/user/UpdateAddressActivity", new Intent().putExtra("key_address_data", item), false);
                    break;
                case R.id.ll_item://选择地址 如果是选择模式
                    // Outside select mode a row tap does nothing; in select mode the chosen
                    // address goes back with RESULT_OK and this screen closes.
                    if (mPresenter.isSelectAddressMode()) {
                        AddressListActivity.this.setResult(Activity.RESULT_OK, new Intent().putExtra("key_address_data", item));
                        AddressListActivity.this.finishActivity();
                    }
                    break;
            }
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);

        // The module carries the click listener into the component built below.
        UserModule userModule = new UserModule(genItemClickListener);

        DaggerAddressListComponent.builder().proivdeView(this).provideAppComponent(appComponent).proivdeModule(userModule).build().inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Vertical and not reversed, so the first address is shown at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(addressListAdapter);

        emptyDataView.setRefreshListener(null);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public UIHeader onCreateHeader(RelativeLayout parent) {

        UIHeader build = new UIHeader.Builder(this, parent)
                .leftBackWhite()
                .title(UIHeaderWidget.ViewType.TEXT_VIEW, getResources().getString(R.string.reward_address))
                .build();

        return build;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {

        return inflater.inflate(R.layout.activity_address_list, null);
    }


    @Override
    public void setAddressList(List<Address> data) {

        // A null or empty list shows the placeholder and leaves the adapter as it was. For
        // example, three addresses show the list and hand all three to the adapter, while an empty
        // list hides the list.
        if (data != null && data.size() > 0) {
            emptyView(false);
            addressListAdapter.setDataList(data, true);
        } else {
            emptyView(true);
        }
    }

    @Override
    public void emptyView(boolean tag) {
        // After each call exactly one of the placeholder and the list is visible.
        if (tag) {
            emptyDataView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyDataView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.ll_add_address})
    public void onClick(View view) {
        // Only the add row is bound to this handler; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.ll_add_address://创建新地址
                routing("/ui/user/CreateAddressActivity", null, false);
                break;
        }
    }

}
