/*
 * Screen for redeeming a milk exchange card. It shows the card number and a verification phone,
 * lets the user pick a delivery address and enter an SMS code, and submits both to take the goods.
 * Picking an address opens the address list for a result, and the presenter pushes values back
 * through setCardInfo and setAddress. Sending a code starts the countdown button before asking the
 * presenter to send, and resetSendTimer stops it. After a take-goods attempt, toTakeGoodResult
 * shows a one-button dialog; only on success does confirming it go on to the presenter's
 * toExchangeResult.
 */
package com.zendenor.pelvoto.mcs.ui.user;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.EventStatistic;
import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.bean.Gift;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.kit.TimerButton;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.user.di.component.DaggerMilkExchangeComponent;
import com.zendenor.pelvoto.mcs.ui.user.di.contract.UserContract;
import com.zendenor.pelvoto.mcs.ui.user.view.SelectAddressView;
import com.zendenor.pelvoto.mcs.ui.view.WhiteRoundInput;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;

@Route(path = "/ui/order/MilkExchangeActivity")
public class MilkExchangeActivity extends ContentActivity<UserContract.MilkExchangePresenter>
		implements UserContract.MilkExchangeView {

	@BindView (R.id.tv_milk_exchange_number)
	TextView tvCardNumber;
	@BindView (R.id.sav_milk)
	SelectAddressView selectAddressView;
	@BindView (R.id.tv_vc_phone)
	TextView tvVcPhone;
	@BindView (R.id.et_sms_code)
	WhiteRoundInput whiteRoundInput;
	@BindView (R.id.bt_send_veri_code)
	TimerButton btSendVeriCode;

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		super.setupActivityComponent(appComponent);
		DaggerMilkExchangeComponent.builder()
				.provideAppComponent(appComponent)
				.proivdeView(this)
				.build().inject(this);
	}

	@Override
	public UIHeader onCreateHeader(RelativeLayout layout) {
		return new UIHeader.Builder(this, layout)
				.leftBackWhite()
				.title(UIHeaderWidget.ViewType.TEXT_VIEW, getString(R.string.milk_exchange))
				.build();
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.activity_milk_exchange, null);
	}

	@Override
	public void initView() {
		super.initView();
		selectAddressView.setListener(new SelectAddressView.CallBack() {
			@Override
			public void click() {
				// Opens the address list with the key_select_address extra set to true, and
				// request code 1000 marks the returned result.
				routingForResult("/ui/user/AddressListActivity",
						new Intent().putExtra("key_select_address", true), 1000);
			}
		});
		// The phone shown here comes from the presenter, and the send-code branch of onClick reads
		// this same text back.
		tvVcPhone.setText(mPresenter.getVcMobileNo());
	}

	@OnClick({ R.id.bt_send_veri_code, R.id.grb })
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bt_send_veri_code:
				String phoneNum = tvVcPhone.getText().toString();
				// An empty phone label stops the request before the timer starts, so the button
				// does not start counting down.
				if (StringUtil.isEmpty(phoneNum)) {
					showToast(R.string.select_receiver_address);
				} else {
					btSendVeriCode.start();
					mPresenter.sendSMS(phoneNum);
				}
				break;
			case R.id.grb:
				// Checks run in order: the address first, then the SMS code. The statistic is
				// logged and the request sent only when both pass.
				if (selectAddressView.getData() == null) {
					showToast(R.string.select_receiver_address);
				} else if (StringUtil.isEmpty(whiteRoundInput.getText().toString())){
					showToast(R.string.phone_code_no_empty);
				} else {
					EventStatistic.onEvent(EventStatistic.Event.CLICK_NUTRITIONCRAD_EXCHANGE_TAKE_GOODS);
					mPresenter.toTakeGood(selectAddressView.getData(), whiteRoundInput.getText().toString());
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void resetSendTimer() {
		// btSendVeriCode is set to null when the view binding is unbound, so a call after that
		// does nothing instead of failing.
		if (btSendVeriCode != null) {
			btSendVeriCode.stop();
		}
	}

	@Override
	public void toTakeGoodResult(boolean result, String msg, Gift.CardExchangedInfo info) {
		// On failure the caller's msg is shown unchanged. On success it is replaced. For example,
		// with one goods item the text is the product line, the count line, an empty line, then
		// the success text. With no items it is just the success text.
		if (result) {
			if (StringUtil.isEmpty(getMessage(info))) {
				msg = getString(R.string.take_goods_success);
			} else {
				msg = getMessage(info) + "\n" + getString(R.string.take_goods_success);
			}
		}
		showSimpleDialog(
				getResources().getString(R.string.remind),
				msg,
				getString(R.string.sure),
				null,
				false,
				false,
				new SimpleUiDialog.Callback() {
					@Override
					public void clickConfirm(View view, @NonNull DialogCommand command) {
						command.dismiss();
						if (result) {
							mPresenter.toExchangeResult();
						}
					}

					@Override
					public void clickCancel(View view, @NonNull DialogCommand command) {
						// ignored
					}

					@Override
					public void onPostShow(int id, @NonNull DialogCommand command) {
						// ignored
					}

				}
		);
	}

	private String getMessage(Gift.CardExchangedInfo info) {
		StringBuilder msg = new StringBuilder();
		for (int i = 0; i < info.goodsInfo.size(); i++) {
			Gift.CardExchangedInfo.GoodsInfo item = info.goodsInfo.get(i);
			msg.append(getString(R.string.product_name_colon))
					.append(item.goodsName)
					.append("\n")
					.append(getString(R.string.count_colon))
					.append(item.goodsCount)
					.append("\n");
		}
		return msg.toString();
	}

	@Override
	public void setCardInfo(Gift.CardInfo cardInfo) {
		tvCardNumber.setText(cardInfo.cardNumber);
	}

	@Override
	public void setAddress(Address address) {
		selectAddressView.setData(address);
	}
}
