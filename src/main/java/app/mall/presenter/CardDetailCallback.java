/*
 * Fills the gift card detail screen from one GiftCard2 server response, or shows a retryable load
 * error when the request fails. Every handler casts the presenter's view to GiftCardDetailActivity
 * and writes straight into its public widgets, so the presenter must hold that activity. On
 * success the code first hides all optional sections. It then picks one status branch, shows only
 * the sections and buttons that branch needs, and stores the matching pair of AfterSaleAction
 * values on the response. A single GiftCardDetailActionListener built from that response is then
 * attached to both buttons.
 */
package app.mall.presenter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.card.GiftCardDetailActivity;

import app.activity.ResponseCallback2;
import app.dialog.DateUtils;
import app.dialog.DebugLog;
import app.my.ui.card.GiftCardDetailActionListener;
import app.my.ui.card.GiftCardOrderDetailListener;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.operation.AfterSaleAction;
import app.order.model.GiftCard2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the presenter only to reach its view; it holds no other state between responses.
 */
public class CardDetailCallback extends ResponseCallback2<GiftCard2> {

    public final GiftCardPresenter presenter;

    public CardDetailCallback(GiftCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {
        // For a server-side error, the message built for the view is only logged here. The prompt
        // layout then switches to its error state, and tapping retry calls the activity's
        // onRetryClick.
        CharSequence msg = ApiClient.handleErrorForView(presenter.view, errorCode, errorMsg);
        DebugLog.error(msg);

        GiftCardDetailActivity v = (GiftCardDetailActivity) presenter.view;
        v.promptLayout.setLoadError(v::onRetryClick);

    }

    /**
     * A transport-level failure takes the same route as a server error; only the way the message
     * is derived from the ApiException differs.
     */
    @Override
    public void onNetErrorResponse(ApiException e) {
        CharSequence msg = ApiClient.parseErrorForView(presenter.view, e);
        DebugLog.error(msg);

        GiftCardDetailActivity v = (GiftCardDetailActivity) presenter.view;
        v.promptLayout.setLoadError(v::onRetryClick);

    }

    @Override
    public void onSuccessResponse(GiftCard2 response) {
        GiftCardDetailActivity v = (GiftCardDetailActivity) presenter.view;

        // Progress dismissal is posted with a 100 ms delay on the prompt layout instead of running
        // at once, so it runs later on the UI thread, after the fields below have been filled.
        v.promptLayout.postDelayed(v::dismissProgress, 100);

        CommonUtils.loadImage(v, response.getCard_image(), v.topIv, R.mipmap.default_image);

        v.cardTv.setText(response.getCard_name());
        v.goodsTv.setText(response.getGoods_name());
        v.goodsIncludeTv.setText(response.getGoods_comment());

        String cardNum = response.getCard_no();
        // When hasText rejects the card number, a fixed placeholder text is shown instead of a
        // blank field.
        if(CommonUtils.hasText(cardNum)) {
            v.cardNumTv.setText(cardNum);
        } else {
            v.cardNumTv.setText("卡号获取中");
        }

        // Both dates arrive as yyyy-MM-dd HH:mm:ss and are re-rendered as yyyy/MM/dd with the time
        // dropped, then joined as start~end in the validity field.
        Date startDate = DateUtils.parseDate(response.getStart_date(), "yyyy-MM-dd HH:mm:ss");
        String startText = DateUtils.formatDate(startDate, "yyyy/MM/dd");
        Date endDate = DateUtils.parseDate(response.getEnd_date(), "yyyy-MM-dd HH:mm:ss");
        String endText = DateUtils.formatDate(endDate, "yyyy/MM/dd");
        v.indateTv.setText(String.format("%s~%s", startText, endText));

        // All optional sections are hidden before branching, so sections left visible by an
        // earlier fill of these same views do not leak into the new state. Each branch below
        // re-shows only what it uses.
        v.wishTv.setVisibility(View.GONE);
        v.givePeopleLayout.setVisibility(View.GONE);
        v.receiveTimeLayout.setVisibility(View.GONE);
        v.receivePeopleLayout.setVisibility(View.GONE);
        v.giveTimeLayout.setVisibility(View.GONE);
        v.hintSendTv.setVisibility(View.GONE);
        v.orderLayout.setVisibility(View.GONE);
        v.placeholder.setVisibility(View.GONE);

        // The order number is made clickable and underlined for every card, but it only shows
        // where a branch makes orderLayout visible.
        v.orderNumTv.setOnClickListener(new GiftCardOrderDetailListener(v, response));
        CommonUtils.underline(v.orderNumTv);

        // Both times are shown as received, without the reformatting applied to the validity
        // range.
        final String sendTime = response.getSend_time();
        final String orderTime = response.getCreated_at();
        int channel = response.getChannel();
        // The wish text is only considered for gifted cards (channel 2) or cards of type 3; for
        // all others it stays hidden.
        if(channel == 2 || response.getType() == 3) {

            String wish = response.getDetail();
            if(!CommonUtils.hasText(wish)) {
                v.wishTv.setVisibility(View.GONE);
            } else {
                v.wishTv.setVisibility(View.VISIBLE);
                CommonUtils.applyFont(v, v.wishTv);
                // Long wishes get a smaller font: a 31-character wish is set to 16dip, a
                // 30-character one to 20dip.
                if(wish.length() > 30) v.wishTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                else v.wishTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                v.wishTv.setText(wish);
            }
        } else {
            v.wishTv.setVisibility(View.GONE);
        }

        // An expire status of 2 overrides the card status entirely. The switch below is skipped,
        // both actions become IGNORE, and the operation row is replaced by the placeholder.
        if(response.getExpire_status() == 2) {
            v.cardStatusTv.setText("已过期");
            v.cardStatusTv.setTextColor(ContextCompat.getColor(v.activity, R.color.my7_text_gray));

            // Channel 2 shows who gave the card and when it was received; channel 1 shows the
            // purchase order and buy time; any other channel shows neither. The same split recurs
            // for statuses 4, 5 and 6.
            if(channel == 2) {
                v.givePeopleLayout.setVisibility(View.VISIBLE);
                v.receiveTimeLayout.setVisibility(View.VISIBLE);
                v.givePeopleTv.setText(String.format("%s (%s)", response.getFrom_name(), response.getFrom_phone()));
                v.receiveTimeTv.setText(sendTime);
            } else if(channel == 1) {
                v.orderLayout.setVisibility(View.VISIBLE);
                v.orderNumTv.setText(response.getOrder_no());
                v.buyTimeTv.setText(orderTime);
            }

            v.operationLayout.setVisibility(View.GONE);
            v.placeholder.setVisibility(View.VISIBLE);

            response.setOperation1(AfterSaleAction.IGNORE);
            response.setOperation2(AfterSaleAction.IGNORE);

        } else {
            // Status values 1 to 6 each choose a label, a colour, the visible sections and the two
            // actions the buttons will trigger. Any other value falls through to default.
            switch (response.getStatus()) {
                // Unredeemed card. A received gift (channel 2) can only be exchanged, a purchased
                // card (channel 1) can be exchanged or given away, and any other channel gets the
                // single exchange button.
                case 1:
                    v.cardStatusTv.setText("可使用（未兑换）");
                    v.cardStatusTv.setTextColor(ContextCompat.getColor(v, R.color.my7_text_orange));

                    if(channel == 2) {
                        v.givePeopleLayout.setVisibility(View.VISIBLE);
                        v.receiveTimeLayout.setVisibility(View.VISIBLE);
                        v.givePeopleTv.setText(String.format("%s (%s)", response.getFrom_name(), response.getFrom_phone()));
                        v.receiveTimeTv.setText(sendTime);

                        v.btn1.setVisibility(View.VISIBLE);
                        v.btn2.setVisibility(View.GONE);
                        v.btn1.setText("去兑换");
                        v.btn1.setTextColor(ContextCompat.getColor(v.activity, R.color.home_text_white));
                        v.btn1.setBackgroundResource(R.drawable.my7_btn_red);
                        // Clears any share icon that an earlier fill put on btn2, since statuses 2
                        // and 3 set one.
                        v.btn2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

                        response.setOperation1(AfterSaleAction.EXCHANGE);
                        response.setOperation2(AfterSaleAction.IGNORE);

                    } else if(channel == 1) {
                        v.orderLayout.setVisibility(View.VISIBLE);
                        v.orderNumTv.setText(response.getOrder_no());
                        v.buyTimeTv.setText(orderTime);

                        v.btn1.setVisibility(View.VISIBLE);
                        v.btn2.setVisibility(View.VISIBLE);
                        v.btn1.setText("去兑换");
                        v.btn1.setTextColor(ContextCompat.getColor(v.activity, R.color.home_text_white));
                        v.btn1.setBackgroundResource(R.drawable.my7_btn_red);
                        v.btn2.setText("去赠送");
                        v.btn2.setTextColor(ContextCompat.getColor(v.activity, R.color.home_text_white));
                        v.btn2.setBackgroundResource(R.drawable.my7_btn_red_outline);
                        v.btn2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

                        response.setOperation1(AfterSaleAction.EXCHANGE);
                        response.setOperation2(AfterSaleAction.SEND);

                    } else {
                        v.btn1.setVisibility(View.VISIBLE);
                        v.btn2.setVisibility(View.GONE);
                        v.btn1.setText("去兑换");
                        v.btn1.setTextColor(ContextCompat.getColor(v.activity, R.color.home_text_white));
                        v.btn1.setBackgroundResource(R.drawable.my7_btn_red);

                        response.setOperation1(AfterSaleAction.EXCHANGE);
                        response.setOperation2(AfterSaleAction.IGNORE);
                    }

                    break;
                // The card is being given away and is not yet claimed. The sender can cancel the
                // gift or remind the recipient, and the send time is shown as the give time.
                case 2:
                    v.cardStatusTv.setText("赠送中(待领取)");
                    v.cardStatusTv.setTextColor(ContextCompat.getColor(v.activity, R.color.my7_text_orange));
                    v.receivePeopleLayout.setVisibility(View.GONE);
                    v.giveTimeLayout.setVisibility(View.VISIBLE);
                    v.hintSendTv.setVisibility(View.VISIBLE);
                    v.giveTimeTv.setText(sendTime);

                    v.orderLayout.setVisibility(View.VISIBLE);
                    v.orderNumTv.setText(response.getOrder_no());
                    v.buyTimeTv.setText(orderTime);

                    v.btn1.setVisibility(View.VISIBLE);
                    v.btn2.setVisibility(View.VISIBLE);
                    v.btn1.setText("取消赠送");
                    v.btn1.setTextColor(ContextCompat.getColor(v.activity, R.color.my7_text_red));
                    v.btn1.setBackgroundResource(R.drawable.home_btn_outline);
                    v.btn2.setText(R.string.my7_remind_receive);
                    v.btn2.setTextColor(ContextCompat.getColor(v.activity, R.color.home_text_white));
                    v.btn2.setBackgroundResource(R.drawable.my7_btn_red_outline);
                    // The share icon goes at the start of btn2 for the reminder action.
                    v.btn2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my7_ic_card_share, 0, 0, 0);

                    response.setOperation1(AfterSaleAction.CANCEL_SEND);
                    response.setOperation2(AfterSaleAction.NOTICE);

                    break;
                // The card was already given away; the older card status decides whether the
                // recipient has redeemed it yet.
                case 3:
                    v.receivePeopleLayout.setVisibility(View.VISIBLE);
                    v.giveTimeLayout.setVisibility(View.VISIBLE);
                    v.receivePeopleTv.setText(String.format("%s (%s)", response.getTo_name(), response.getTo_phone()));
                    v.giveTimeTv.setText(sendTime);

                    int s = response.getOlder_card_status();
                    // An older status of 1 means not yet redeemed. Only the reminder button stays,
                    // and the status text is shown in two colours.
                    if(s == 1) {
                        v.cardStatusTv.setTextColor(ContextCompat.getColor(v.activity, R.color.my7_text_red));

                        // colour the "(未兑换)" part of the status text differently
                        List<Map<String, Object>> spanInfos = new ArrayList<>();
                        int color = ContextCompat.getColor(v.activity, R.color.my7_text_orange);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                        Map<String, Object> colorSpanInfo = new HashMap<>();
                        colorSpanInfo.put("span", colorSpan);
                        // Red is the base colour of the whole text, and orange is laid over
                        // indices 3 to 8. The label has 8 characters, the first 3 being the given
                        // part, so the span covers exactly the bracketed 5-character part.
                        colorSpanInfo.put("start", 3);
                        colorSpanInfo.put("end", 8);
                        spanInfos.add(colorSpanInfo);

                        SpannableString sp = new SpannableString("已赠送(未兑换)");
                        for (Map<String, Object> spanInfo : spanInfos) {
                            Object span = spanInfo.get("span");
                            int start = (int) spanInfo.get("start");
                            int end = (int) spanInfo.get("end");
                            // SPAN_INCLUSIVE_INCLUSIVE would also colour text inserted at either
                            // edge of the span.
                            sp.setSpan(span, start , end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        v.cardStatusTv.setText(sp);

                        v.btn1.setVisibility(View.GONE);
                        v.btn2.setVisibility(View.VISIBLE);
                        v.btn2.setText(R.string.my7_remind_exchange);
                        v.btn2.setTextColor(ContextCompat.getColor(v.activity, R.color.home_text_white));
                        v.btn2.setBackgroundResource(R.drawable.my7_btn_red_outline);
                        v.btn2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my7_ic_card_share, 0, 0, 0);

                        response.setOperation1(AfterSaleAction.IGNORE);
                        response.setOperation2(AfterSaleAction.NOTICE);

                    } else {
                        v.cardStatusTv.setText("已赠送(已兑换)");
                        v.cardStatusTv.setTextColor(ContextCompat.getColor(v.activity, R.color.my7_text_red));

                        v.operationLayout.setVisibility(View.GONE);
                        v.placeholder.setVisibility(View.VISIBLE);

                        response.setOperation1(AfterSaleAction.IGNORE);
                        response.setOperation2(AfterSaleAction.IGNORE);
                    }

                    // These lines run for both sub-cases of status 3, showing the recipient, the
                    // order and the times however the redemption went.
                    v.receivePeopleTv.setVisibility(View.VISIBLE);
                    v.receivePeopleTv.setText(String.format("%s (%s)", response.getTo_name(), response.getTo_phone()));
                    v.orderLayout.setVisibility(View.VISIBLE);
                    v.orderNumTv.setText(response.getOrder_no());
                    v.buyTimeTv.setText(orderTime);
                    v.giveTimeTv.setText(sendTime);

                    break;
                // Statuses 4 and 5 share one branch with the awaiting-delivery label. Both offer
                // the exchange result and the logistics view.
                case 4:
                case 5:
                    v.cardStatusTv.setText("待收货");
                    v.cardStatusTv.setTextColor(ContextCompat.getColor(v.activity, R.color.my7_text_orange));
                    if(channel == 2) {
                        v.givePeopleLayout.setVisibility(View.VISIBLE);
                        v.receiveTimeLayout.setVisibility(View.VISIBLE);
                        v.givePeopleTv.setText(String.format("%s (%s)", response.getFrom_name(), response.getFrom_phone()));
                        v.receiveTimeTv.setText(sendTime);
                    } else if(channel == 1) {
                        v.orderLayout.setVisibility(View.VISIBLE);
                        v.orderNumTv.setText(response.getOrder_no());
                        v.buyTimeTv.setText(orderTime);
                    }
                    v.btn1.setVisibility(View.VISIBLE);
                    v.btn2.setVisibility(View.VISIBLE);
                    v.btn1.setText("查看兑换结果");
                    v.btn1.setTextColor(ContextCompat.getColor(v.activity, R.color.home_text_gray));
                    v.btn1.setBackgroundResource(R.drawable.my7_btn_gray);
                    v.btn1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    v.btn2.setText("查看物流");
                    v.btn2.setTextColor(ContextCompat.getColor(v.activity, R.color.my7_text_red));
                    v.btn2.setBackgroundResource(R.drawable.home_btn_outline);

                    response.setOperation1(AfterSaleAction.EXCHANGE_RESULT);
                    response.setOperation2(AfterSaleAction.LOGISTICS);

                    break;
                // Status 6 is the completed state. Its buttons and actions match statuses 4 and 5;
                // only the label and its colour differ.
                case 6:
                    v.cardStatusTv.setText("已完成");
                    v.cardStatusTv.setTextColor(ContextCompat.getColor(v.activity, R.color.my7_text_red));
                    if(channel == 2) {
                        v.givePeopleLayout.setVisibility(View.VISIBLE);
                        v.receiveTimeLayout.setVisibility(View.VISIBLE);
                        v.givePeopleTv.setText(String.format("%s (%s)", response.getFrom_name(), response.getFrom_phone()));
                        v.receiveTimeTv.setText(sendTime);
                    } else if(channel == 1) {
                        v.orderLayout.setVisibility(View.VISIBLE);
                        v.orderNumTv.setText(response.getOrder_no());
                        v.buyTimeTv.setText(orderTime);
                    }
                    v.btn1.setVisibility(View.VISIBLE);
                    v.btn2.setVisibility(View.VISIBLE);
                    v.btn1.setText("查看兑换结果");
                    v.btn1.setTextColor(ContextCompat.getColor(v.activity, R.color.home_text_gray));
                    v.btn1.setBackgroundResource(R.drawable.my7_btn_gray);
                    v.btn1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    v.btn2.setText("查看物流");
                    v.btn2.setTextColor(ContextCompat.getColor(v.activity, R.color.my7_text_red));
                    v.btn2.setBackgroundResource(R.drawable.home_btn_outline);

                    response.setOperation1(AfterSaleAction.EXCHANGE_RESULT);
                    response.setOperation2(AfterSaleAction.LOGISTICS);

                    break;
                // For an unknown status, the label is emptied, both actions are set to IGNORE, and
                // the operation row is replaced by the placeholder, so no button can trigger an
                // action.
                default:
                    v.cardStatusTv.setText("");
                    v.operationLayout.setVisibility(View.GONE);
                    v.placeholder.setVisibility(View.VISIBLE);
                    v.btn2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    response.setOperation1(AfterSaleAction.IGNORE);
                    response.setOperation2(AfterSaleAction.IGNORE);
            }
        }

        // One listener serves both buttons. It is built from the response after every branch above
        // has stored the operation pair on it, so both buttons act on the operations chosen here.
        final GiftCardDetailActionListener listener = new GiftCardDetailActionListener(v, response);
        v.btn1.setOnClickListener(listener);
        v.btn2.setOnClickListener(listener);

        // Scrolling to the top is posted to the scroll view's message queue, so it runs after this
        // callback has returned.
        v.scrollView.post(v::scrollToTop);
    }
}
