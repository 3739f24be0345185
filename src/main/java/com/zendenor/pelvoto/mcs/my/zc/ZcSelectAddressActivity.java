/*
 * Shows the addresses received through the "list" extra in a ListView, with an AddressAdapter over
 * that list and an AddressPickListener handling item taps.
 */
package com.zendenor.pelvoto.mcs.my.zc;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.order.model.AddressList;
import app.my.zc.ui.AddressAdapter;
import app.my.zc.ui.AddressPickListener;

import java.util.ArrayList;

@Route(path = "/zc/select_address")
public class ZcSelectAddressActivity extends BaseActivity {
    @BindView(R.id.list_view)
    public ListView listView;
    /**
     * The ARouter injector sets this from the "list" extra before onCreate reads it. It stays null
     * when the caller sends no list, and the adapter is then built over null.
     */
    @Autowired(name = "list")
    public ArrayList<AddressList.AddressInfo> addressList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zc_address_list);

        AddressAdapter adapter = new AddressAdapter(this, addressList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AddressPickListener(this));
    }

    @Override
    public void onInitConfig() {
        statusBarMode = 8;
        contentBgRes = R.drawable.bg_white_linear;
    }

    @Override
    public String getTitleExtra() {
        return "收货地址";
    }
}
