/*
 * Shows a cycle-purchase order before payment and drives its submission. onCreate fills the goods,
 * delivery and price views from the injected orderBean, and requests the address list through
 * PeriodCommitPresenter. The address picked on the list screen comes back through onActivityResult
 * into showAddress. Submit shows a loading dialog and either creates the order through
 * /cycle/order/create with a PeriodPayOrderCallback carrying the chosen method, or calls
 * presenter.pay when orderNo is already set. Alipay results return through payHandler and are
 * verified with OrderApi, while EventBus MessageEvents with code 2 either close the dialog or
 * finish the screen with result 1.
 */
package com.zendenor.pelvoto.mcs.home.period;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ui.debounce.DebouncedClickListener;
import app.dialog.DialogHelper;
import app.net.CommonUtils;
import app.helper.EventPoster;
import app.activity.AddressListService;
import app.activity.OrderDataHandler;
import app.activity.SharedInstanceProvider;
import app.activity.OrderApi;
import app.order.model.AddressBean;
import app.order.model.CycleGoodsDetail;
import app.order.model.MessageEvent;
import app.shared.contract.Submittable;
import app.shared.contract.Validatable;
import app.home.presell.PeriodAddressCallback;
import app.home.presell.PeriodAliPayResultCallback;
import app.home.presell.PeriodCommitPresenter;
import app.home.presell.PeriodPayOrderCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/period/commit_order")
public class PeriodCommitOrderActivity extends BaseActivity implements Submittable {

  /**
   * Filled from the "bean" intent extra by the matching Autowired injector; when it is null,
   * onCreate renders no goods or price details and submit returns without doing anything.
   */
  @Autowired(name = "bean") public CycleGoodsDetail orderBean;

  @BindView(R.id.address_info_layout) public View addressInfoLayout;
  @BindView(R.id.hint_empty_address) public View hintEmptyAddressView;
  @BindView(R.id.name_tv) public TextView nameTv;
  @BindView(R.id.phone_tv) public TextView phoneTv;
  @BindView(R.id.address_tv) public TextView addressTv;
  @BindView(R.id.anchor) public View anchor;

  @BindView(R.id.goods_name_tv) public TextView goodsNameTv;
  @BindView(R.id.sku_tv) public TextView specTv;
  @BindView(R.id.time_tv) public TextView timeTv;
  @BindView(R.id.cost_tv) public TextView costTv;
  @BindView(R.id.cost_hint_tv) public TextView costHintTv;
  @BindView(R.id.send_time_tv) public TextView sendTimeTv;
  @BindView(R.id.first_send_time_tv) public TextView firstSendTimeTv;
  @BindView(R.id.ali_checkbox) public AppCompatCheckBox aliCb;
  @BindView(R.id.wx_checkbox) public AppCompatCheckBox wxCb;
  @BindView(R.id.pay_money) public TextView payMoneyTv;

  /**
   * Declared as Validatable, but every use casts it to PeriodCommitPresenter, so it must hold that
   * type.
   */
  public Validatable presenter;
  /**
   * The current delivery address; null means none is chosen, and then submit shows a toast instead
   * of ordering.
   */
  public AddressBean address;
  /**
   * When non-empty, submit skips order creation and pays for this existing order; it is also the
   * order number checked after Alipay returns.
   */
  public String orderNo;
  /**
   * Set on each submit and closed through dismissDialog, which tolerates it being null or already
   * hidden.
   */
  public AlertDialog loadingDialog;
  public IWXAPI wxApi;

  /**
   * Receives Alipay results that payByAlipay posts with what 1, on the thread the activity was
   * created on. It pulls resultStatus out of the result map, maps the known statuses to a local
   * code, and then either stops with a toast or asks the server for the actual payment state.
   */
  @SuppressLint("HandlerLeak")
  public Handler payHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what != 1) return;
      Map<String, String> result = (Map<String, String>) msg.obj;
      String resultStatus = null;
      String resultInfo = null;
      if (result != null) {
        for (String key : result.keySet()) {
          if (TextUtils.equals(key, "resultStatus")) {
            resultStatus = result.get(key);
          } else if (TextUtils.equals(key, "result")) {
            resultInfo = result.get(key);
          } else if (TextUtils.equals(key, "memo")) {
            String memo = result.get(key);
          }
        }
      }
      // Statuses 5000 and 6001 map to 0 and 1, which end the attempt locally with a toast and a
      // closed dialog. Every other status, including an unlisted one that leaves code at -1, falls
      // to the default branch and is verified with OrderApi.checkPayResult.
      int code = -1;
      switch (resultStatus) {
        case "9000":
          code = 3;
          break;
        case "8000":
          code = 2;
          break;
        case "4000":
          code = 4;
          break;
        case "5000":
          code = 0;
          break;
        case "6001":
          code = 1;
          break;
        case "6002":
          code = 5;
          break;
        case "6004":
          code = 6;
          break;
      }
      switch (code) {
        case 0:
          CommonUtils.showToast(PeriodCommitOrderActivity.this, "请勿重复请求");
          dismissDialog();
          break;
        case 1:
          CommonUtils.showToast(PeriodCommitOrderActivity.this, "取消支付");
          dismissDialog();
          break;
        default:
          OrderApi.getInstance().checkPayResult(2, 2, orderNo, new PeriodAliPayResultCallback((PeriodCommitPresenter) presenter));
      }
    }
  };

  @Override public String getTitleExtra() { return "周期购订购"; }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_period_commit_order);
    // Used only to check that the WeChat app is installed before a WeChat payment is started.
    wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
    // Registered here and unregistered in onDestroy, so paySucceed receives MessageEvents only
    // while the screen exists.
    EventBus.getDefault().register(this);
    presenter = new PeriodCommitPresenter(this);
    // Keeps the two payment boxes mutually exclusive: checking one unchecks the other, and
    // unchecking the only checked box checks it again. The nested setChecked calls re-enter this
    // listener, but on re-entry the other box is already in its final state, so nothing more
    // changes.
    CompoundButton.OnCheckedChangeListener check = (buttonView, isChecked) -> {
      if (isChecked) {
        if (buttonView == aliCb) {
          wxCb.setChecked(false);
        } else {
          aliCb.setChecked(false);
        }
      } else if (!aliCb.isChecked() && !wxCb.isChecked()) {
        buttonView.setChecked(true);
      }
      // Reports every state change to Sensors Data as a click on that box, including the nested
      // changes.
      SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    };
    aliCb.setOnCheckedChangeListener(check);
    wxCb.setOnCheckedChangeListener(check);

    if (orderBean != null) {
      CycleGoodsDetail.SelectParams params = orderBean.getSelectParams();
      if (params != null) {
        // sku and subPrice come from the selected spec and sub-spec ids; if either is missing, the
        // goods section stays unfilled.
        CycleGoodsDetail.CycleSku sku = CommonUtils.findSku(orderBean, params.getSpecId());
        CycleGoodsDetail.CycleSku.SkuSubPrice subPrice = CommonUtils.findSkuSubPrice(orderBean, params.getSpecId(), params.getSpecSubId());
        String specId = params.getSpecId();
        String sendDay = params.getSendDay();
        // look up the selected delivery day among the sku's delivery days
        CycleGoodsDetail.CycleSku.SendDay sendDayItem = null;
        // Matches the chosen sendDay string against the sku's delivery days, skipping null entries
        // and stopping at the first equal one.
        if (specId != null && sendDay != null) {
          CycleGoodsDetail.CycleSku daySku = CommonUtils.findSku(orderBean, specId);
          if (daySku != null) {
            List<CycleGoodsDetail.CycleSku.SendDay> sendDays = daySku.getSend_day();
            if (!CommonUtils.isListEmpty(sendDays)) {
              for (CycleGoodsDetail.CycleSku.SendDay day : sendDays) {
                if (day != null && sendDay.equals(day.getDay())) {
                  sendDayItem = day;
                  break;
                }
              }
            }
          }
        }

        // All three lookups must succeed; otherwise the goods, time and price views keep their
        // layout contents.
        if (sku != null && subPrice != null && sendDayItem != null) {
          goodsNameTv.setText(orderBean.getGoods_name());
          specTv.setText(sku.getSku_name());
          sendTimeTv.setText(String.format("派送节点： 每月【%s号】派送1次，每次%s份", sendDayItem.getDay(), sku.getSend_day_amount()));
          firstSendTimeTv.setText(String.format("首次派送日期：%s", sendDayItem.getFirst_date()));
          // is_first_price 1 selects first_price, and any other value selects cycle_price. The
          // value is divided by 100 before display, so a first_price of "9900" shows as
          // formatPrice(99.0) in both the cost line and the pay total.
          float price = subPrice.getIs_first_price() == 1 ? CommonUtils.parseFloat(subPrice.getFirst_price()) : CommonUtils.parseFloat(subPrice.getCycle_price());
          float amount = price / 100;
          String priceStr = CommonUtils.formatPrice(amount);
          costTv.setText(String.format("资费：  ¥%s", priceStr));
          payMoneyTv.setText(String.format("¥%s", priceStr));
          // The saving compares the chosen price with the sku price times the cycle's month count:
          // month 1, quarterly 3, half_year 6, year 12. For quarterly with a sku price of "3000"
          // and a price of 8000, total is 9000 and save is 1000, so the hint shows
          // formatPrice(10.0). An unknown cycle_type clears the duration and leaves total at 0, so
          // the hint hides for any positive price.
          float simplePrice = CommonUtils.parseFloat(sku.getPrice());
          String cycleType = subPrice.getCycle_type();
          float total = 0;
          if (CommonUtils.isNotEmpty(cycleType)) {
            switch (cycleType) {
              default:
                timeTv.setText("");
                break;
              case "month":
                timeTv.setText("1个月");
                total = simplePrice * 1;
                break;
              case "quarterly":
                timeTv.setText("3个月");
                total = simplePrice * 3;
                break;
              case "year":
                timeTv.setText("12个月");
                total = simplePrice * 12;
                break;
              case "half_year":
                timeTv.setText("6个月");
                total = simplePrice * 6;
                break;
            }
            float save = total - price;
            if (save > 0) {
              costHintTv.setVisibility(View.VISIBLE);
              costHintTv.setText(String.format("（本次优惠订购将为你节省¥%s）", CommonUtils.formatPrice(save / 100)));
            } else {
              costHintTv.setVisibility(View.GONE);
            }
          }else {
            costHintTv.setVisibility(View.GONE);
          }
        }
      }
    }

    // Runs whether or not orderBean rendered; PeriodAddressCallback hands the result to the
    // presenter.
    AddressListService.getInstance().getAddressList(new PeriodAddressCallback((PeriodCommitPresenter) presenter));
  }

  @Override public void onDestroy() {
    // Undoes the registration made in onCreate and closes any open loading dialog before the
    // window goes away.
    EventBus.getDefault().unregister(this);
    dismissDialog();
    super.onDestroy();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 100 is the one onClick uses to open the address list; only result code 1 with a
    // "bean" extra replaces the shown address.
    if (requestCode == 100) {
      if (resultCode == 1) {
        if (data != null) {
          AddressBean bean = (AddressBean) data.getSerializableExtra("bean");
          showAddress(bean);
        }
      }
    }
  }

  /**
   * Stores the address even when it is null, which makes submit refuse to order; null shows the
   * empty-address hint instead of the details.
   */
  public void showAddress(AddressBean address) {
    this.address = address;
    if (address == null) {
      addressInfoLayout.setVisibility(View.GONE);
      hintEmptyAddressView.setVisibility(View.VISIBLE);
      return;
    }
    addressInfoLayout.setVisibility(View.VISIBLE);
    hintEmptyAddressView.setVisibility(View.GONE);
    // Posted so that anchor has been laid out and its width is known; the name's width is then
    // capped at that value.
    anchor.post(() -> nameTv.setMaxWidth(anchor.getWidth()));
    nameTv.setText(address.getName());
    phoneTv.setText(address.getPhone());
    // Province, city, area and detail are joined with no separator.
    addressTv.setText(String.format("%s%s%s%s", address.getProvince(), address.getCity(), address.getArea(), address.getDetail()));
  }

  @OnClick({R.id.address_click_view, R.id.submit}) public void onClick(View v) {
    // Drops clicks that arrive too soon after a previous one, on top of the debouncing done in the
    // view binding.
    if (!DebouncedClickListener.tryAcquireClick()) return;
    if (v.getId() == R.id.address_click_view) {
      // Opens the address list with flag true and the current address id if there is one, and
      // expects the answer under request 100.
      Postcard postcard = ARouter.getInstance().build("/my/address/list").withBoolean("flag", true);
      if (address != null) postcard.withString("id", address.getId());
      postcard.navigation(activity, 100);
    } else if (v.getId() == R.id.submit) {
      // The checks run in this order: address, orderBean and its select params, then, for WeChat,
      // that the app is installed. Each failure returns before the loading dialog appears.
      if (address == null) {
        CommonUtils.showToast(this, "请选择收货地址");
        return;
      }
      if (orderBean == null) return;
      CycleGoodsDetail.SelectParams params = orderBean.getSelectParams();
      if (params == null) return;
      String addressId = address.getId();
      boolean isPayByAli = aliCb.isChecked();
      if (!isPayByAli) {
        if (!wxApi.isWXAppInstalled()) {
          CommonUtils.showToast(this, getString(R.string.toast_wx_not_installed));
          return;
        }
      }
      // The dialog stays up until dismissDialog runs, for example from payHandler, paySucceed or
      // onDestroy.
      View contentView = getLayoutInflater().inflate(R.layout.dialog_loading, null);
      DialogHelper dialogHelper = DialogHelper.createWithTheme(activity, R.style.dialog);
      dialogHelper.builder.setView(contentView);
      loadingDialog = dialogHelper.show();
      // Without an order number, the order is created first from goods, sku, sub-sku, delivery day
      // and address id, and the callback is told which pay method was chosen. With one, the
      // presenter pays for that order directly.
      if (CommonUtils.isEmpty(orderNo)) {
        PeriodCommitPresenter commitPresenter = (PeriodCommitPresenter) presenter;
        String goodsId = params.getGoodsId();
        String specId = params.getSpecId();
        String specSubId = params.getSpecSubId();
        String sendDay = params.getSendDay();
        SharedInstanceProvider model = (SharedInstanceProvider) commitPresenter.model;
        PeriodPayOrderCallback callback = new PeriodPayOrderCallback(commitPresenter, isPayByAli);
        HashMap map = EventPoster.of("cycle_goods_id", goodsId, "cycle_goods_sku_id", specId);
        map.put("cycle_goods_sku_sub_id", specSubId);
        EventPoster.putParams(map, "send_day", sendDay, "addr_id", addressId).post("/cycle/order/create", map, new OrderDataHandler(model, callback));
      } else {
        ((PeriodCommitPresenter) presenter).pay(isPayByAli, orderNo);
      }
    }
  }

  public void dismissDialog() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  /**
   * payV2 returns Alipay's result map once the pay flow ends, and the map is handed to payHandler
   * as message 1 so that handling runs on the handler's thread.
   */
  public void payByAlipay(String orderInfo) {
    PayTask alipay = new PayTask(activity);
    Map<String, String> result = alipay.payV2(orderInfo, true);
    Message msg = new Message();
    msg.what = 1;
    msg.obj = result;
    payHandler.sendMessage(msg);
  }

  /**
   * Acts only on code 2 events: flag true just closes the loading dialog and keeps the screen
   * open, while flag false sets result 1 and finishes.
   */
  @Subscribe public void paySucceed(MessageEvent event) {
    if (event.getCode() == 2) {
      if (event.isFlag()) {
        dismissDialog();
      } else {
        setResult(1);
        finish();
      }
    }
  }
}
