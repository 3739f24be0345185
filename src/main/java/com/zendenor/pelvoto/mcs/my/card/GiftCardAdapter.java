/*
 * Fills the rows of a gift card list: image, name, status, a giver or receiver line, a time line
 * and up to two buttons. bindContentItem picks all of these from the card's status and channel
 * codes. It also writes the matching pair of AfterSaleAction values onto the card itself through
 * setOperation1 and setOperation2. The button and row listeners created right after receive that
 * same card object, so they see the actions of the latest bind. onConfirmClick takes a dialog
 * button code; on the positive button it disables the pressed view and asks CardService to cancel
 * the given order.
 */
package com.zendenor.pelvoto.mcs.my.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseItemClickAdapter;
import app.net.CommonUtils;
import app.activity.CardService;
import app.order.model.GiftCard;
import app.my.ui.card.GiftCardButtonResetCallback;
import app.my.ui.card.GiftCardItemClickListener;
import app.my.ui.card.GiftCardOpenDetailListener;
import app.operation.AfterSaleAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 礼品卡列表适配器
public class GiftCardAdapter extends BaseItemClickAdapter<GiftCard> {

	/**
	 * Assigned only through setOnOperationListener and null until then; no method of this class
	 * calls it.
	 */
	public OperationListener operationListener;

	public void setOnOperationListener(OperationListener listener) {
		this.operationListener = listener;
	}


	/**
	 * Turns on the inherited hasFooter flag for every instance. bindContentItem later reads cards
	 * from this.items by position.
	 */
	public GiftCardAdapter(Context c, List<GiftCard> list) {
		super(c, list);
		this.hasFooter = true;
	}


	/**
	 * The row layout must contain all seven ids ViewHolder looks up, since ButterKnife treats each
	 * of them as required.
	 */
	@Override
	public int getLayoutId() {
		return R.layout.item_my_gift_card;
	}

	// 绑定列表项数据
	@SuppressLint("SetTextI18n")
	@Override
	public void bindContentItem(RecyclerView.ViewHolder baseViewHolder, int position) {
		// The cast holds because onCreateViewHolder returns this ViewHolder type. A null card
		// returns before any view is updated or any listener is attached.
		ViewHolder holder = (ViewHolder) baseViewHolder;
		GiftCard card = this.items.get(position);
		if (card == null) return;
		holder.nameTv.setText(card.getCard_name());
		CommonUtils.loadImage(this.context, card.getCard_image(), holder.imageIv, R.mipmap.default_image);
		String send_time = card.getSend_time();
		String created_at = card.getCreated_at();
		int channel = card.getChannel();
		// giveTv and both buttons need no reset before the switch: every branch below sets their
		// visibility itself, so a reused holder does not keep the previous card's state.
		holder.timeTv.setVisibility(View.VISIBLE);
		// Codes 1 to 7 each get their own status text and colour, with 4 and 5 sharing one branch;
		// any other code blanks the row and hides both buttons.
		switch (card.getStatus()) {
			case 1:
				// 可使用
				holder.statusTv.setText("可使用");
				holder.statusTv.setTextColor(ContextCompat.getColor(this.context, R.color.my7_text_orange));
				// Channel 2 shows the giver and send_time, channel 1 hides the giver and shows
				// created_at, and any other channel hides both lines. The same three-way choice
				// repeats for statuses 4 to 7.
				if (channel == 2) {
					// 收卡
					holder.giveTv.setVisibility(View.VISIBLE);
					holder.giveTv.setText("赠卡人：" + card.getFrom_name());
					holder.timeTv.setText("收卡时间：" + send_time);
					holder.btn1.setVisibility(View.VISIBLE);
					holder.btn2.setVisibility(View.GONE);
					holder.btn1.setText("去兑换");
					holder.btn1.setTextColor(ContextCompat.getColor(this.context, R.color.home_text_white));
					holder.btn1.setBackgroundResource(R.drawable.my7_btn_red);
					// btn2 is hidden here, but a share icon left by a status 2 or 3 bind on this
					// reused holder is still cleared.
					holder.btn2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
					// The action pair is stored on the card, not the holder. Each IGNORE in this
					// switch goes with a hidden button.
					card.setOperation1(AfterSaleAction.EXCHANGE);
					card.setOperation2(AfterSaleAction.IGNORE);

				} else if (channel == 1) {
					// 购卡
					holder.giveTv.setVisibility(View.GONE);
					holder.timeTv.setText("购卡时间：" + created_at);
					holder.btn1.setVisibility(View.VISIBLE);
					holder.btn2.setVisibility(View.VISIBLE);
					holder.btn1.setText("去兑换");
					holder.btn1.setTextColor(ContextCompat.getColor(this.context, R.color.home_text_white));
					holder.btn1.setBackgroundResource(R.drawable.my7_btn_red);
					holder.btn2.setText("去赠送");
					holder.btn2.setTextColor(ContextCompat.getColor(this.context, R.color.home_text_white));
					holder.btn2.setBackgroundResource(R.drawable.my7_btn_red_outline);
					holder.btn2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
					card.setOperation1(AfterSaleAction.EXCHANGE);
					card.setOperation2(AfterSaleAction.SEND);
				} else {
					// 不显示
					holder.giveTv.setVisibility(View.GONE);
					// timeTv is hidden here; it is set back to VISIBLE before the switch for every
					// card, so a recycled holder does not keep it hidden.
					holder.timeTv.setVisibility(View.GONE);
					holder.btn1.setVisibility(View.VISIBLE);
					holder.btn2.setVisibility(View.GONE);
					holder.btn1.setText("去兑换");
					holder.btn1.setTextColor(ContextCompat.getColor(this.context, R.color.home_text_white));
					holder.btn1.setBackgroundResource(R.drawable.my7_btn_red);
					card.setOperation1(AfterSaleAction.EXCHANGE);
					card.setOperation2(AfterSaleAction.IGNORE);

				}
				break;
			case 2:
				// 赠送中
				holder.statusTv.setText("赠送中");
				holder.statusTv.setTextColor(ContextCompat.getColor(this.context, R.color.my7_text_orange));
				holder.giveTv.setVisibility(View.GONE);
				holder.timeTv.setText("赠卡时间：" + send_time);
				holder.btn1.setVisibility(View.VISIBLE);
				holder.btn2.setVisibility(View.VISIBLE);
				holder.btn1.setText("取消赠送");
				holder.btn1.setTextColor(ContextCompat.getColor(this.context, R.color.my7_text_red));
				holder.btn1.setBackgroundResource(R.drawable.home_btn_outline);
				holder.btn2.setText(R.string.my7_remind_receive);
				holder.btn2.setTextColor(ContextCompat.getColor(this.context, R.color.home_text_white));
				holder.btn2.setBackgroundResource(R.drawable.my7_btn_red_outline);
				// The share icon sits at the start edge, which is the left side in left-to-right
				// layouts.
				holder.btn2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my7_ic_card_share, 0, 0, 0);
				card.setOperation1(AfterSaleAction.CANCEL_SEND);
				card.setOperation2(AfterSaleAction.NOTICE);
				break;
			case 3:
				// 赠送完成
				if (card.getOlder_card_status() == 1) {
					// 未兑换
					holder.statusTv.setTextColor(ContextCompat.getColor(this.context, R.color.my7_text_red));
					List<Map<String, Object>> spanList = new ArrayList<>();
					// 颜色
					int red = ContextCompat.getColor(this.context, R.color.my7_text_orange);
					ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(red);
					Map<String, Object> span = new HashMap<>();
					span.put("span", foregroundColorSpan);
					// The whole text is coloured with my7_text_red first, then this span recolours
					// part of it. In "赠送完成(未兑换)" indexes 4 to 9 cover the last five characters,
					// the bracketed part, so they show in my7_text_orange while the first four
					// stay red.
					span.put("start", 4);
					span.put("end", 9);
					spanList.add(span);
					// 添加 span
					SpannableString string = new SpannableString("赠送完成(未兑换)");
					for (Map<String, Object> map : spanList) {
						// The int casts unbox the Integer values stored under "start" and "end";
						// each map entry must hold all three keys.
						string.setSpan(map.get("span"), (int) map.get("start"), (int) map.get("end"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					}
					holder.statusTv.setText(string);
					holder.btn1.setVisibility(View.GONE);
					holder.btn2.setVisibility(View.VISIBLE);
					holder.btn2.setText(R.string.my7_remind_receive);
					holder.btn2.setTextColor(ContextCompat.getColor(this.context, R.color.home_text_white));
					holder.btn2.setBackgroundResource(R.drawable.my7_btn_red_outline);
					holder.btn2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my7_ic_card_share, 0, 0, 0);
					card.setOperation1(AfterSaleAction.IGNORE);
					card.setOperation2(AfterSaleAction.NOTICE);
				} else {
					// 已兑换
					holder.statusTv.setText("赠送完成(已兑换)");
					holder.statusTv.setTextColor(ContextCompat.getColor(this.context, R.color.my7_text_red));
					holder.btn1.setVisibility(View.VISIBLE);
					holder.btn2.setVisibility(View.GONE);
					holder.btn1.setText("查看详情");
					holder.btn1.setTextColor(ContextCompat.getColor(this.context, R.color.my7_text_red));
					holder.btn1.setBackgroundResource(R.drawable.home_btn_outline);
					holder.btn2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
					card.setOperation1(AfterSaleAction.DETAIL);
					card.setOperation2(AfterSaleAction.IGNORE);
				}
				// Runs after both older_card_status variants, so status 3 always shows the
				// receiver name and the send time.
				holder.giveTv.setVisibility(View.VISIBLE);
				holder.giveTv.setText("收卡人：" + card.getTo_name());
				holder.timeTv.setText("赠卡时间：" + send_time);
				break;
			case 4:
			case 5:
				// 待收货
				holder.statusTv.setText("待收货");
				holder.statusTv.setTextColor(ContextCompat.getColor(this.context, R.color.my7_text_orange));
				if (channel == 2) {
					// 收卡
					holder.giveTv.setVisibility(View.VISIBLE);
					holder.giveTv.setText("赠卡人：" + card.getFrom_name());
					holder.timeTv.setText("收卡时间：" + send_time);
				} else if (channel == 1) {
					// 购卡
					holder.giveTv.setVisibility(View.GONE);
					holder.timeTv.setText("购卡时间：" + created_at);
				} else {
					// 不显示
					holder.giveTv.setVisibility(View.GONE);
					holder.timeTv.setVisibility(View.GONE);
				}
				holder.btn1.setVisibility(View.VISIBLE);
				holder.btn2.setVisibility(View.GONE);
				holder.btn1.setText("查看物流");
				holder.btn1.setTextColor(ContextCompat.getColor(this.context, R.color.my7_text_red));
				holder.btn1.setBackgroundResource(R.drawable.home_btn_outline);
				holder.btn2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
				card.setOperation1(AfterSaleAction.LOGISTICS);
				card.setOperation2(AfterSaleAction.IGNORE);
				break;
			// Statuses 4 to 7 differ only in status text, colour, btn1's label and btn1's action:
			// 4, 5 and 6 use LOGISTICS, 7 uses DETAIL.
			case 6:
				// 已完成
				holder.statusTv.setText("已完成");
				holder.statusTv.setTextColor(ContextCompat.getColor(this.context, R.color.my7_text_red));
				if (channel == 2) {
					// 收卡
					holder.giveTv.setVisibility(View.VISIBLE);
					holder.giveTv.setText("赠卡人：" + card.getFrom_name());
					holder.timeTv.setText("收卡时间：" + send_time);
				} else if (channel == 1) {
					// 购卡
					holder.giveTv.setVisibility(View.GONE);
					holder.timeTv.setText("购卡时间：" + created_at);
				} else {
					// 不显示
					holder.giveTv.setVisibility(View.GONE);
					holder.timeTv.setVisibility(View.GONE);
				}
				holder.btn1.setVisibility(View.VISIBLE);
				holder.btn2.setVisibility(View.GONE);
				holder.btn1.setText("查看物流");
				holder.btn1.setTextColor(ContextCompat.getColor(this.context, R.color.my7_text_red));
				holder.btn1.setBackgroundResource(R.drawable.home_btn_outline);
				holder.btn2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
				card.setOperation1(AfterSaleAction.LOGISTICS);
				card.setOperation2(AfterSaleAction.IGNORE);
				break;
			case 7:
				// 已过期
				holder.statusTv.setText("已过期");
				holder.statusTv.setTextColor(ContextCompat.getColor(this.context, R.color.my7_text_gray));
				if (channel == 2) {
					// 收卡
					holder.giveTv.setVisibility(View.VISIBLE);
					holder.giveTv.setText("赠卡人：" + card.getFrom_name());
					holder.timeTv.setText("收卡时间：" + send_time);
				} else if (channel == 1) {
					// 购卡
					holder.giveTv.setVisibility(View.GONE);
					holder.timeTv.setText("购卡时间：" + created_at);
				} else {
					// 不显示
					holder.giveTv.setVisibility(View.GONE);
					holder.timeTv.setVisibility(View.GONE);
				}
				holder.btn1.setVisibility(View.VISIBLE);
				holder.btn2.setVisibility(View.GONE);
				holder.btn1.setText("查看详情");
				holder.btn1.setTextColor(ContextCompat.getColor(this.context, R.color.my7_text_red));
				holder.btn1.setBackgroundResource(R.drawable.home_btn_outline);
				holder.btn2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
				card.setOperation1(AfterSaleAction.DETAIL);
				card.setOperation2(AfterSaleAction.IGNORE);
				break;
			// timeTv stays visible from before the switch but shows empty text, and statusTv keeps
			// whatever colour it last had.
			default:
				holder.statusTv.setText("");
				holder.giveTv.setVisibility(View.GONE);
				holder.timeTv.setText("");
				holder.btn1.setVisibility(View.GONE);
				holder.btn2.setVisibility(View.GONE);
				holder.btn2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
				card.setOperation1(AfterSaleAction.IGNORE);
				card.setOperation2(AfterSaleAction.IGNORE);
		}

		// 按钮点击
		GiftCardItemClickListener listener = new GiftCardItemClickListener(this, holder, card);
		// A new listener is built on each bind so a reused holder's buttons act on the card now
		// shown. Both buttons share this one instance.
		holder.btn1.setOnClickListener(listener);
		holder.btn2.setOnClickListener(listener);
		// Item 点击
		holder.itemView.setOnClickListener(new GiftCardOpenDetailListener(this, card));

	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
		// Building the holder runs the ButterKnife lookups, so a missing id fails when the holder
		// is created, not while binding.
		return new ViewHolder(itemView);
	}


	/**
	 * Field names and ids must stay in step with GiftCardAdapter$ViewHolder_ViewBinding, which
	 * assigns these public fields directly.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.card_image_iv)
		public ImageView imageIv;
		@BindView(R.id.card_name_tv)
		public TextView nameTv;
		@BindView(R.id.card_give_tv)
		public TextView giveTv;
		@BindView(R.id.card_time_tv)
		public TextView timeTv;
		@BindView(R.id.card_status_tv)
		public TextView statusTv;
		@BindView(R.id.card_btn1)
		public Button btn1;
		@BindView(R.id.card_btn2)
		public Button btn2;


		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}


	/**
	 * Its parameters are a view, one of the AfterSaleAction values bindContentItem stores on
	 * cards, and the card.
	 */
	public interface OperationListener {

		void onOperation(View view, AfterSaleAction operation, GiftCard card);

	}

	// 对话框点击确定后提交请求
	public void onConfirmClick(View view, String orderId, DialogInterface dialog, int which) {
		// Only BUTTON_POSITIVE does anything; any other button code returns without touching the
		// view. A disabled view takes no clicks while cancelCard runs, and nothing here enables it
		// again. The view and this adapter are handed to GiftCardButtonResetCallback.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			view.setEnabled(false);
			CardService service = CardService.getInstance();
			service.cancelCard(orderId, new GiftCardButtonResetCallback(this, view));
		}
	}

}
