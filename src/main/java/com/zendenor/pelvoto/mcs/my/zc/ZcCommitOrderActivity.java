/*
 * Confirms and pays one order of the partner channel. onParseIntent reads the order id, act and
 * org ids and an optional AddressList; onCreate shows that as the recipient, sends the address
 * row, the SMS button and submit to onViewClick, and asks the ActivityService behind a
 * CommitOrderPresenter for the activity info through a CommitOrderCallback. showAddresses keeps
 * the partner's addresses and fills an empty recipient. A picked address returns through
 * onActivityResult under request 1, and submit posts the code and shown recipient to /order/pay.
 */
package com.zendenor.pelvoto.mcs.my.zc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.TimerButton;

import app.activity.ActivityService;
import app.activity.OkCallback;
import app.common.UserIdHelper;
import app.mall.presenter.CommitOrderCallback;
import app.mall.presenter.CommitOrderPresenter;
import app.mall.presenter.ShowDialogCallback;
import app.mall.presenter.VerifyCodeCallback;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.operation.RecordDetailCallback;
import app.operation.RefundDetailCallback;
import app.order.model.AddressList;
import app.ui.callbacks.CountdownTask;
import app.ui.debounce.DebouncedClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

/**
 * 提交订单 of the partner channel: the recipient (one of the partner's addresses), an SMS code to
 * the partner's phone, and paying the order ("id"). A paid order ends the screen with result 1.
 */
@Route(path = "/zc/commit_order")
public class ZcCommitOrderActivity extends BaseActivity implements RefundDetailCallback {
    public TextView nameTv;
    public TextView phoneTv;
    public TextView addressTv;
    public EditText codeEt;
    public TimerButton getVerifyBtn;

    public String orderId;
    public String actId;
    public String orgId;
    /**
     * The recipient passed in by the caller; when null the labels stay empty until showAddresses
     * fills them.
     */
    public AddressList bean;
    /**
     * Null until showAddresses runs; the address row opens the picker only when it holds at least
     * one entry.
     */
    public ArrayList<AddressList.AddressInfo> addressList;
    /**
     * Declared as the callback interface but assigned a CommitOrderPresenter in onCreate, which
     * onCreate and onViewClick cast back to reach its model.
     */
    public RecordDetailCallback presenter;

    @Override
    public void onParseIntent(Intent intent) {
        orderId = intent.getStringExtra("id");
        actId = intent.getStringExtra("act_id");
        orgId = intent.getStringExtra("org_id");
        bean = (AddressList) intent.getSerializableExtra("bean");
    }

    @Override
    public void onInitConfig() {
        promptEnabled = false;
    }

    @Override
    public String getTitleExtra() {
        return "提交订单";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zc_commit_order);
        nameTv = findViewById(R.id.name_tv);
        phoneTv = findViewById(R.id.phone_tv);
        addressTv = findViewById(R.id.address_tv);
        codeEt = findViewById(R.id.code_et);
        getVerifyBtn = findViewById(R.id.get_verify_btn);
        presenter = new CommitOrderPresenter(this);
        if (bean != null) {
            setRecipient(bean.getUserName(), bean.getPhone(), bean.getAddress());
        }
        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onViewClick(v);
            }
        };
        findViewById(R.id.address_layout).setOnClickListener(listener);
        getVerifyBtn.setOnClickListener(listener);
        findViewById(R.id.submit_btn).setOnClickListener(listener);
        CommitOrderPresenter commitPresenter = (CommitOrderPresenter) presenter;
        ((ActivityService) commitPresenter.model).fetchActivityInfo(new CommitOrderCallback(commitPresenter));
    }

    /**
     * The partner's addresses; the first becomes the recipient when none was given.
     */
    public void showAddresses(AddressList list) {
        if (list == null) {
            return;
        }
        addressList = list.getAddressList();
        // A recipient already set from the intent or the picker is kept; only an empty name is
        // replaced by the list's own details.
        if (CommonUtils.isEmpty(nameTv.getText())) {
            setRecipient(list.getUserName(), list.getPhone(), list.getAddress());
        }
    }

    public void setRecipient(String name, String phone, String address) {
        nameTv.setText(name);
        phoneTv.setText(phone);
        addressTv.setText(address);
    }

    public void onViewClick(View view) {
        int id = view.getId();
        CommitOrderPresenter commitPresenter = (CommitOrderPresenter) presenter;
        ActivityService service = (ActivityService) commitPresenter.model;
        if (id == R.id.address_layout) {
            if (CommonUtils.isNotEmpty(addressList)) {
                // Request code 1 matches the check in onActivityResult; the whole list goes along
                // as a Serializable extra.
                ARouter.getInstance().build("/zc/select_address")
                        .withSerializable("list", addressList)
                        .navigation(this, 1);
            }
        } else if (id == R.id.get_verify_btn) {
            HashMap<String, String> map = new HashMap<>();
            // Only the uid is sent, not the phone shown on screen; the answer goes to a
            // VerifyCodeCallback on the presenter.
            map.put("uid", UserIdHelper.getUserId());
            ApiClient.getInstance().post(ApiUrls.getApiUrl("/send_sms"), map, new OkCallback(service, new VerifyCodeCallback(commitPresenter)));
        } else if (id == R.id.submit_btn) {
            String code = codeEt.getText().toString().trim();
            // An empty name label means no recipient has been set from the intent, the list or the
            // picker.
            if (CommonUtils.isEmpty(nameTv.getText())) {
                showToast("请选择收货地址");
                return;
            }
            if (CommonUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("uid", UserIdHelper.getUserId());
            map.put("id", orderId);
            map.put("code", code);
            // The recipient is sent as the labels' current text, so whatever address they show at
            // tap time is used.
            map.put("name", nameTv.getText().toString());
            map.put("phone", phoneTv.getText().toString());
            map.put("address", addressTv.getText().toString());
            // The payment answer goes to a ShowDialogCallback on the presenter.
            ApiClient.getInstance().post(ApiUrls.getApiUrl("/order/pay"), map, new OkCallback(service, new ShowDialogCallback(commitPresenter)));
        }
    }

    /**
     * Counts the resend button down once a second; it takes no taps meanwhile.
     */
    public void startVerifyTimer() {
        // Any running timer is cancelled first so two tasks never count the same button.
        getVerifyBtn.cancelTimers();
        // The count restarts from countSec; with a countSec of 60 the ticks go 60, 59 and on down.
        getVerifyBtn.remainingSec = getVerifyBtn.countSec;
        // Whether the button takes taps while counting comes from its enableOnDoing flag.
        getVerifyBtn.setEnabled(getVerifyBtn.enableOnDoing);
        getVerifyBtn.timer = new Timer();
        getVerifyBtn.timerTask = new CountdownTask(getVerifyBtn);
        // A delay of 0 runs the first tick at once, then one each 1000 ms, on the Timer's own
        // background thread rather than the UI thread.
        getVerifyBtn.timer.schedule(getVerifyBtn.timerTask, 0, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1 from request 1 with data is taken; other results leave the recipient
        // unchanged.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            AddressList.AddressInfo info = (AddressList.AddressInfo) data.getSerializableExtra("bean");
            if (info != null) {
                setRecipient(info.getName(), info.getPhone(), info.getAddress());
            }
        }
    }
}
