/*
 * Order confirmation screen. It shows the receiver's name, phone and address taken from the "bean"
 * extra, asks the presenter to send a verification code to that phone, and submits the order id
 * from "id" together with the typed code. The presenter answers through codeSucceed, which starts
 * the countdown on the code button, and paySucceed, which returns Result.SUCCEED to the caller and
 * closes the screen. All button handling goes through onClick, which checks its input before any
 * presenter call.
 */
package com.zendenor.pelvoto.mcs.ui.zc;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.jLib.TextUtil;
import com.zendenor.pelvoto.mcs.lib.jLib.bean.ReceivingInfo;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.kit.TimerButton;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.zc.constants.Result;
import com.zendenor.pelvoto.mcs.ui.zc.di.component.DaggerCommitOrderComponent;
import com.zendenor.pelvoto.mcs.ui.zc.di.contract.CommitOrderContract;

/**
 * 功能描述：确认下单，收货信息、短信验证码、支付（认筹订单由线下结算，验证码确认后订单即提交）
 */
@Route(path = "/zc/commit_order")
public class CommitOrderActivity extends ContentActivity<CommitOrderContract.Presenter>
        implements CommitOrderContract.View {

    /**
     * Order id from the "id" extra. It is passed as is to the presenter's pay, with no check of
     * its own.
     */
    @SuppressWarnings("NullableProblems")
    @Autowired(name = "id")
    String orderId;
    /**
     * Receiver details from the "bean" extra. When it is null the address block stays unfilled,
     * and the code button shows a toast instead of requesting a code.
     */
    @SuppressWarnings("NullableProblems")
    @Autowired(name = "bean")
    ReceivingInfo receivingInfo;

    @BindView(R.id.name_tv)
    TextView        nameTv;       //姓名
    @BindView(R.id.phone_tv)
    TextView        phoneTv;      //电话
    @BindView(R.id.site_tv)
    TextView        siteTv;       //地址
    @BindView(R.id.code_et)
    EditText        codeEt;       //验证码
    @BindView(R.id.code_btn)
    TimerButton     codeBtn;      //获取验证码
    @BindView(R.id.pay_btn)
    Button          payBtn;       //支付

    @Override
    public UIHeader onCreateHeader(RelativeLayout layout) {
        return new UIHeader.Builder(this, layout)
                .leftBackWhite()
                .title(UIHeaderWidget.ViewType.TEXT_VIEW, "确认下单")
                .build();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_zc_commit_order, null);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerCommitOrderComponent.builder()
                .appComponent(appComponent)
                .provideView(this)
                .builder()
                .inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        codeBtn.setTextPre("获取验证码");
        codeBtn.setTextDoing("秒后重新获取");
        if (receivingInfo != null) {
            nameTv.setText(receivingInfo.getUserName());
            phoneTv.setText(receivingInfo.getPhone());
            siteTv.setText(receivingInfo.getAddress());
        }
    }

    @OnClick({R.id.code_btn, R.id.pay_btn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.code_btn:
                // A code can only be sent to the receiver's phone, so no request is made without
                // one.
                if (receivingInfo == null || TextUtil.isEmpty(receivingInfo.getPhone())) {
                    showToast("缺少收货人手机号");
                    return;
                }
                mPresenter.getVerificationCode(receivingInfo.getPhone());
                break;
            case R.id.pay_btn:
                // Trimmed so that a code of only spaces counts as empty and is rejected before it
                // reaches the presenter.
                String code = codeEt.getText().toString().trim();
                if (TextUtil.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                mPresenter.pay(orderId, code);
                break;
        }
    }

    @Override
    public void codeSucceed() {
        showToast("验证码已发送");
        // The countdown starts only once the presenter reports that the code was sent.
        codeBtn.start();
    }

    @Override
    public void paySucceed() {
        showToast("提交成功");
        // 上一页据此刷新
        setResult(Result.SUCCEED);
        // setResult comes first so that the result is in place when the screen closes.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // codeBtn is null if the views were never bound or were already unbound. Otherwise this
        // stops any running countdown along with the screen.
        if (codeBtn != null) {
            codeBtn.stop();
        }
    }
}
