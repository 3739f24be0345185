/*
 * Edits one delivery address: the form starts empty (with the default box set from flag) or filled
 * from the passed bean, the area picker supplies codes and names, and save validates the form and
 * then posts to add or edit. The presenter is created as an AddressDeletePresenter and cast back
 * for saving, deleting and loading the stored area codes, and its dataSource is cast to
 * AddressListService for the request callbacks.
 */
package com.zendenor.pelvoto.mcs.my.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.SelectAreaView;

import app.activity.AddressListService;
import app.activity.BoolResultCallback;
import app.activity.OrderResultCallback;
import app.dialog.DialogHelper;
import app.helper.EventPoster;
import app.mall.presenter.AddressAddCallback;
import app.mall.presenter.AddressAreaCallback;
import app.mall.presenter.AddressDeletePresenter;
import app.mall.presenter.AddressSaveCallback;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.operation.LogisticsDetailCallback;
import app.operation.OrderActionListener;
import app.order.model.AddressBean;
import app.ui.debounce.DebouncedClickListener;

import java.util.HashMap;

/**
 * 编辑收货地址: a new address, or with "bean" the one to change or delete. "flag" true (the first
 * address) starts it as the default.
 */
@Route(path = "/my/address/edit")
public class AddressEditActivity extends BaseActivity implements LogisticsDetailCallback {
    public EditText nameEt;
    public EditText phoneEt;
    public SelectAreaView selectAreaView;
    public EditText detailEt;
    public CheckBox defaultCb;

    /**
     * Null means a new address; getTitleExtra and onCreate branch on it.
     */
    public AddressBean bean;
    public boolean firstAddress;
    /**
     * The codes stay null until the picker or the info request fills them, and save requires
     * provinceCode.
     */
    public String provinceCode, cityCode, areaCode;
    public String province, city, area;

    public OrderActionListener presenter;

    @Override
    public void onParseIntent(Intent intent) {
        bean = (AddressBean) intent.getSerializableExtra("bean");
        firstAddress = intent.getBooleanExtra("flag", false);
    }

    @Override
    public void onInitConfig() {
        promptEnabled = false;
    }

    @Override
    public String getTitleExtra() {
        return bean == null ? "新增收货地址" : "编辑收货地址";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        nameEt = findViewById(R.id.name_et);
        phoneEt = findViewById(R.id.phone_et);
        selectAreaView = findViewById(R.id.select_area_view);
        detailEt = findViewById(R.id.detail_et);
        defaultCb = findViewById(R.id.default_cb);
        View deleteBtn = findViewById(R.id.delete_btn);
        presenter = new AddressDeletePresenter(this);

        // Each array holds three entries: index 0 is the province, 1 the city and 2 the area.
        selectAreaView.setOnSelectListener((statusArray, ids, codes, names) -> {
            provinceCode = codes[0];
            cityCode = codes[1];
            areaCode = codes[2];
            province = names[0];
            city = names[1];
            area = names[2];
        });
        if (bean == null) {
            // A new address starts as default only when it is the first one.
            defaultCb.setChecked(firstAddress);
            deleteBtn.setVisibility(View.GONE);
        } else {
            nameEt.setText(bean.getName());
            phoneEt.setText(bean.getPhone());
            detailEt.setText(bean.getDetail());
            defaultCb.setChecked(bean.getIs_default() == 1);
            // Only the names come from the bean; until the info request or the picker sets the
            // codes, save stops at the area check.
            province = bean.getProvince();
            city = bean.getCity();
            area = bean.getArea();
            // Shows the stored names separated by spaces, the same names that save sends back.
            selectAreaView.setText(String.format("%s %s %s", province, city, area));
            deleteBtn.setVisibility(View.VISIBLE);
            // The delete button is shown and wired only for an existing address, since deleting
            // needs bean's id.
            deleteBtn.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    confirmDelete();
                }
            });
            // The codes of the stored address, so that saving unchanged areas sends them again.
            AddressDeletePresenter deletePresenter = (AddressDeletePresenter) presenter;
            // Asks for the stored address by its id.
            ApiClient.getInstance().get("/member/address/info", EventPoster.mapOf("id", bean.getId()),
                    new OrderResultCallback((AddressListService) deletePresenter.dataSource, new AddressAreaCallback(deletePresenter)));
        }
        findViewById(R.id.save_btn).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                save();
            }
        });
    }

    /**
     * Checks the form, then adds the address or saves the changes.
     */
    public void save() {
        // Trimming makes a name made only of spaces count as empty.
        String name = nameEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        String detail = detailEt.getText().toString().trim();
        if (CommonUtils.isEmpty(name)) {
            showToast("请输入收货人姓名");
            return;
        }
        // The whole string must be 11 digits starting with 1: "13800138000" passes, while
        // "+8613800138000" and "1380013800" fail.
        if (!phone.matches("1\\d{10}")) {
            showToast("请输入正确的手机号");
            return;
        }
        // Only the province code is checked; the city and area codes arrive from the same picker
        // callback.
        if (CommonUtils.isEmpty(provinceCode)) {
            showToast("请选择所在地区");
            return;
        }
        if (CommonUtils.isEmpty(detail)) {
            showToast("请输入详细地址");
            return;
        }
        HashMap<String, String> map = EventPoster.mapOf("name", name, "phone", phone);
        map.put("province", province);
        map.put("province_code", provinceCode);
        map.put("city", city);
        map.put("city_code", cityCode);
        map.put("area", area);
        map.put("area_code", areaCode);
        map.put("detail", detail);
        // The server receives "1" or "0", the same encoding getIs_default() compares against 1.
        map.put("is_default", defaultCb.isChecked() ? "1" : "0");
        AddressDeletePresenter deletePresenter = (AddressDeletePresenter) presenter;
        AddressListService service = (AddressListService) deletePresenter.dataSource;
        if (bean == null) {
            ApiClient.getInstance().post("/member/address/add", map, new BoolResultCallback(service, new AddressAddCallback(deletePresenter)));
        } else {
            // Editing sends the same fields plus the id of the address being changed.
            map.put("id", bean.getId());
            ApiClient.getInstance().post("/member/address/edit", map, new BoolResultCallback(service, new AddressSaveCallback(deletePresenter)));
        }
    }

    public void confirmDelete() {
        DialogHelper.createWithTheme(activity, R.style.DialogStyle)
                .buildConfirmDialog("提示", "确定删除该收货地址吗？", (dialog, which) -> {
                    // Only the positive button deletes; any other button just closes the dialog.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        ((AddressDeletePresenter) presenter).deleteAddress(bean.getId());
                    }
                })
                .show();
    }

    public void finishWithResult() {
        // RESULT_OK tells the screen that started this one that the address was saved or deleted.
        setResult(RESULT_OK);
        finish();
    }
}
