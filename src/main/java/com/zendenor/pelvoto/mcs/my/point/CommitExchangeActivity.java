/*
 * Screen for redeeming points for one goods item. It shows the unit points, quantity and total, an
 * optional delivery address and a verification-code field, then posts the exchange request.
 * onCreate renders from the injected goods and starts an address-list fetch built around the
 * presenter. A different address comes back through onActivityResult with request code 100 and is
 * applied by setAddress. The code button requests an SMS code for the profile's phone.
 * countdownHandler relabels that button on each tick and re-enables it at zero. Submit checks
 * goods, profile, address and code, in that order, before posting.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import com.alibaba.android.arouter.launcher.ARouter;
import app.helper.EventPoster;
import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.dialog.DebugLog;
import app.activity.AddressListService;
import app.activity.BooleanResultCallback;
import app.activity.DefaultRepository;
import app.activity.HomeApi;
import app.order.model.AddressBean;
import app.order.model.PromotionInfo;
import app.order.model.UserProfile;
import app.operation.CouponListCallback;
import app.operation.OrderReceiveCallback;
import app.point.list.VerifyCodeCallback;
import app.mall.presenter.AddressListCallback;
import app.mall.presenter.CommitExchangePresenter;
import app.mall.presenter.ExchangeSuccessCallback;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Timer;

/**
 * desc: 提交兑换
 */
@Route(path = "/my/points/commit_exchange")
public class CommitExchangeActivity extends BaseActivity implements OrderReceiveCallback {

    @BindView(R.id.delivery_address_layout)
    public View deliveryAddressLayout;//配送地址布局
    @BindView(R.id.address_info_layout)
    public View addressInfoLayout;//地址信息布局
    @BindView(R.id.hint_empty_address_view)
    public View hintEmptyAddressView;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.phone_tv)
    public TextView phoneTv;
    @BindView(R.id.address_tv)
    public TextView addressTv;
    @BindView(R.id.anchor)
    public View anchor;
    @BindView(R.id.goods_iv)
    public ImageView goodsIv;
    @BindView(R.id.goods_tv)
    public TextView goodsTv;
    @BindView(R.id.point_tv)
    public TextView pointTv;//单价
    @BindView(R.id.count_tv)
    public TextView countTv;//数量
    @BindView(R.id.total_point_tv)
    public TextView totalPointTv;//总积分
    @BindView(R.id.verify_phone_tv)
    public TextView verifyPhoneTv;
    @BindView(R.id.vercode_et)
    public EditText vercodeEt;
    @BindView(R.id.get_vercode_tv)
    public TextView getVercodeTv;
    @BindView(R.id.hint_tv)
    public TextView hintTv;
    @BindView(R.id.bottom_point_tv)
    public TextView bottomPointTv;

    /**
     * Null when the "bean" extra is absent; every product view then keeps its layout default and
     * submit stops at the first check.
     */
    @Autowired(name = "bean")
    public PromotionInfo goods;

    /**
     * Written only by setAddress. Null shows the empty hint and makes submit ask for an address
     * with a toast.
     */
    public AddressBean address;
    /**
     * Always a CommitExchangePresenter, created in onCreate; onClick casts it back to reach its
     * model for the submit request.
     */
    public CouponListCallback presenter;

    /**
     * Cancelled and set to null both when the handler sees zero and in onDestroy, so a cancelled
     * Timer is never kept around.
     */
    public Timer countdownTimer;//倒计时计时器
    public int countdownSeconds = 60;//倒计时60秒
    /**
     * The %s receives the remaining seconds from msg.what; for example, 45 gives 重新发送 (45s).
     */
    public String resendTextFormat = "重新发送 (%ss)";
    /**
     * Created with no Looper argument, so it uses the looper of the thread that builds the
     * activity. Each Message carries the seconds left in its what field.
     */
    public Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {//return true if no further handling is needed
            // Every tick, including zero, formats the countdown label first; at zero the label is
            // overwritten just below.
            getVercodeTv.setText(String.format(resendTextFormat, msg.what));
            if (msg.what == 0) {//结束倒计时
                // The null check keeps a repeated zero message, or one arriving after onDestroy,
                // from calling cancel on a null timer.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                getVercodeTv.setText("重发验证码");
                getVercodeTv.setEnabled(true);
            }
            // Returning false also passes the message on to Handler.handleMessage, which does
            // nothing in a plain Handler.
            return false;
        }
    });

    @Override
    public String getTitleExtra() {
        return "提交兑换";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_exchange);

        // Without goods, the product, phone and tip views are left untouched, but the presenter
        // and the address fetch below are still set up.
        if (goods != null) {
            int type = goods.getType();
            // 类型为1时显示配送地址
            deliveryAddressLayout.setVisibility(type == 1 ? View.VISIBLE : View.GONE);

            CommonUtils.loadImage(this, goods.getCover_img(), goodsIv, R.mipmap.placeholder_square_small);
            goodsTv.setText(goods.getName());
            pointTv.setText(String.format("%s积分", goods.getIntegral()));
            countTv.setText(String.format("×%s", goods.getSelNumber()));
            // The total is unit points times quantity; for example, 200 points with quantity 3
            // gives 600积分 on both total labels.
            totalPointTv.setText(String.format("%s积分", goods.getIntegral() * goods.getSelNumber()));
            bottomPointTv.setText(String.format("%s积分", goods.getIntegral() * goods.getSelNumber()));

            UserProfile userInfo = CommonUtils.getUserProfile(this);
            // A missing profile shows the label with an empty phone instead of failing.
            String phone = userInfo == null ? "" : userInfo.getPhone();
            verifyPhoneTv.setText(String.format("验证手机号：%s", phone));

            if (CommonUtils.isEmpty(goods.getTip())) {
                hintTv.setVisibility(View.GONE);
            } else {
                hintTv.setVisibility(View.VISIBLE);
                // The 0..2 range passed with 1.17f covers just the two-character 提示 heading before
                // the newline; the tip text follows it.
                SpannableString text = CommonUtils.relativeSizeSpan(String.format("提示\n%s", goods.getTip()), 1.17f, 0, 2);
                hintTv.setText(text);
            }
        }

        // Created before the fetch because AddressListCallback is constructed around this
        // presenter.
        presenter = new CommitExchangePresenter(this);
        // 获取收货地址列表
        AddressListService.getInstance().getAddressList(new AddressListCallback((CommitExchangePresenter) presenter));
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so it stops producing ticks for a screen that is being destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker opened with request code 100 and returning result code 1 is handled; any
        // other result keeps the current address.
        if (requestCode == 100 && resultCode == 1 && data != null) {
            // A result with no "bean" extra yields null here, which setAddress turns into the
            // empty-address state.
            AddressBean address = (AddressBean) data.getSerializableExtra("bean");
            setAddress(address);
        }
    }

    /**
     * The only place that updates the address field. It switches between the address card and the
     * empty hint and fills the card's texts.
     */
    public void setAddress(AddressBean address) {
        this.address = address;

        if (address == null) {
            addressInfoLayout.setVisibility(View.GONE);
            hintEmptyAddressView.setVisibility(View.VISIBLE);
        } else {
            addressInfoLayout.setVisibility(View.VISIBLE);
            hintEmptyAddressView.setVisibility(View.GONE);

            // Posted so the width is read after anchor has been laid out; read immediately, it can
            // still be 0 before the first layout pass.
            anchor.post(() -> { //nameTv最大宽度取anchor的宽度
                nameTv.setMaxWidth(anchor.getWidth());
            });
            nameTv.setText(address.getName());
            phoneTv.setText(address.getPhone());
            // Joins province, city, area and detail with no separators.
            addressTv.setText(String.format("%s%s%s%s", address.getProvince(), address.getCity(), address.getArea(), address.getDetail()));
        }
    }

    @OnClick({R.id.delivery_address_layout, R.id.get_vercode_tv, R.id.submit_tv})
    public void onClick(View v) {
        // Drops the click when tryAcquireClick refuses it; this applies on top of ButterKnife's
        // debouncing listener.
        if (!DebouncedClickListener.tryAcquireClick()) return;
        switch (v.getId()) {
            case R.id.delivery_address_layout:
                // The current address id is passed along when one is set; the picked address
                // returns through onActivityResult.
                Postcard card = ARouter.getInstance().build("/my/address/list").withBoolean("flag", true);
                if (address != null) {
                    card.withString("id", address.getId());
                }
                card.navigation(activity, 100);//请求码100-跳转收货地址页
                break;
            case R.id.get_vercode_tv:
                UserProfile userInfo = CommonUtils.getUserProfile(this);
                // With no profile, no code is requested and nothing is shown to the user.
                if (userInfo != null) {
                    HomeApi.getInstance().sendPhoneCode(userInfo.getPhone(), "integral", new VerifyCodeCallback(this));
                }
                break;
            case R.id.submit_tv:
                // Checks run in the order goods, profile, address, code. The first two only log,
                // and the last two show a toast.
                if (goods == null) {
                    DebugLog.error("goodsDetail is null");
                    return;
                }
                userInfo = CommonUtils.getUserProfile(this);
                if (userInfo == null) {
                    DebugLog.error("userInfo is null");
                    return;
                }

                if (address == null) {
                    CommonUtils.showToast(this, "请选择收货地址");
                    return;
                }

                String vercode = vercodeEt.getText().toString();
                // Only emptiness is checked here; the code's format and correctness are left to
                // the server.
                if (CommonUtils.isEmpty(vercode)) {
                    CommonUtils.showToast(this, "请输入正确的验证码");
                    return;
                }
                // 提交兑换：商品、收货地址、数量、手机号和验证码
                String addressId = address.getId();
                CommitExchangePresenter commitPresenter = (CommitExchangePresenter) presenter;
                ExchangeSuccessCallback callback = new ExchangeSuccessCallback(commitPresenter);
                DefaultRepository repository = (DefaultRepository) commitPresenter.model;
                HashMap params = EventPoster.mapOf("integral_goods_id", goods.getId(), "member_addr_id", addressId);
                // Quantity is sent as a string; for example, selNumber 3 becomes "3". The phone
                // comes from the profile fetched just above.
                params.put("amount", String.valueOf(goods.getSelNumber()));
                params.put("codephone", userInfo.getPhone());
                params.put("code", vercode);
                // The response is handled by BooleanResultCallback, built from the presenter's
                // model and the success callback wrapping the presenter.
                ApiClient.getInstance().post("/integral/goods/get", params, new BooleanResultCallback(repository, callback));
                break;
        }
    }
}
