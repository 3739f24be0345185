/*
 * Shows the details of one gift card, picked by cardId, which the ARouter injector fills from the
 * "id" intent extra. onCreate sizes the top image, creates the GiftCardPresenter and calls
 * loadDetail. loadDetail shows the loading prompt and asks the presenter's model, used as a
 * CardService, for the card. It passes a CardDetailCallback bound to the same presenter. A
 * MessageEvent with code 5 on the EventBus, or a tap on retry, runs loadDetail again. Confirming a
 * dialog with the positive button disables the tapped view, keeps it in pendingView and submits
 * the card through the presenter; clearPendingView later enables it again.
 */
package com.zendenor.pelvoto.mcs.my.card;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.operation.CouponCallback;
import app.operation.ProfileCallback;
import app.mall.presenter.GiftCardPresenter;
import app.mall.presenter.CardDetailCallback;
import app.activity.CardService;
import app.order.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/my/gift_card/detail")
public class GiftCardDetailActivity extends BaseActivity implements CouponCallback {
    @Autowired(name = "id")
    public String cardId;

    @BindView(R.id.scrollView) public ScrollView scrollView;
    @BindView(R.id.placeholder) public View placeholder;
    @BindView(R.id.topIv) public ImageView topIv;
    @BindView(R.id.cardTv) public TextView cardTv;
    @BindView(R.id.wishTv) public TextView wishTv;
    @BindView(R.id.givePeopleLayout) public View givePeopleLayout;
    @BindView(R.id.receiveTimeLayout) public View receiveTimeLayout;
    @BindView(R.id.receivePeopleLayout) public View receivePeopleLayout;
    @BindView(R.id.giveTimeLayout) public View giveTimeLayout;
    @BindView(R.id.givePeopleTv) public TextView givePeopleTv;
    @BindView(R.id.receiveTimeTv) public TextView receiveTimeTv;
    @BindView(R.id.receivePeopleTv) public TextView receivePeopleTv;
    @BindView(R.id.giveTimeTv) public TextView giveTimeTv;
    @BindView(R.id.hintSendTv) public TextView hintSendTv;
    @BindView(R.id.goodsTv) public TextView goodsTv;
    @BindView(R.id.goodsIncludeTv) public TextView goodsIncludeTv;
    @BindView(R.id.cardNumTv) public TextView cardNumTv;
    @BindView(R.id.indateTv) public TextView indateTv;
    @BindView(R.id.cardStatusTv) public TextView cardStatusTv;
    @BindView(R.id.orderLayout) public View orderLayout;
    @BindView(R.id.orderNumTv) public TextView orderNumTv;
    @BindView(R.id.buyTimeTv) public TextView buyTimeTv;
    @BindView(R.id.operationLayout) public View operationLayout;
    @BindView(R.id.btn1) public Button btn1;
    @BindView(R.id.btn2) public Button btn2;

    /**
     * Declared as ProfileCallback but assigned a GiftCardPresenter in onCreate; submitCard and
     * loadDetail both cast it back, so assigning any other type would make those casts throw.
     */
    public ProfileCallback presenter;
    /**
     * Holds the view disabled by the last positive dialog confirmation; it stays null until the
     * first one, so clearPendingView does nothing before then.
     */
    public View pendingView;

    @Override
    public String getTitleExtra() {
        return "礼卡详情";
    }

    @Override
    public void onToolbarReady(final Toolbar toolbar) {
        // The toolbar's right icon opens customer service; the debounced listener keeps rapid
        // repeat taps from firing it several times.
        setRightIcon(R.mipmap.my7_ic_toolbar_service, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                CommonUtils.contactCustomerService(activity);
            }
        });
    }

    /**
     * Enables the pending view but keeps the reference, so calling it again only re-enables the
     * same view.
     */
    public void clearPendingView() {
        if (pendingView != null) {
            pendingView.setEnabled(true);
        }
    }

    /**
     * Only BUTTON_POSITIVE submits; negative, neutral or any other value of which does nothing.
     * The view is disabled before submitCard, so it stays untappable until clearPendingView runs.
     */
    public void onConfirmDialog(View v, String card, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            pendingView = v;
            pendingView.setEnabled(false);
            ((GiftCardPresenter) presenter).submitCard(card);
        }
    }

    @SensorsDataInstrumented
    public void onRetryClick(View v) {
        loadDetail();
        // The click is reported to the analytics helper after the reload request has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Swaps the inherited prompt layout from its loading or error state back to the real content.
     */
    public void dismissProgress() {
        promptLayout.showContent();
    }

    public void scrollToTop() {
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onInitConfig() {
        // Sets the inherited flag for the prompt layout that loadDetail and dismissProgress drive.
        promptEnabled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail);
        EventBus.getDefault().register(this);
        // The image is 28dp narrower than the screen, and its height keeps a fixed width-to-height
        // ratio. Example: a 1080px screen at density 3 loses 84px, so width is 996 and height is
        // (int)(996 / 1.5772728) = 631.
        float width = CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 28f);
        topIv.getLayoutParams().height = (int) (width / 1.5772728f);
        // The presenter must exist before loadDetail, which casts it and reads its model.
        presenter = new GiftCardPresenter(this);
        loadDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed screen no longer receives
        // MessageEvents.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Only code 5 refreshes the detail; all other event codes are ignored here.
        if (event.getCode() == 5) {
            loadDetail();
        }
    }

    /**
     * Shows the loading prompt first; the CardDetailCallback routes the response back through the
     * presenter.
     */
    public final void loadDetail() {
        promptLayout.showLoading();
        // cardId is passed as it stands, so it is null when the launching intent had no "id"
        // extra.
        GiftCardPresenter giftCardPresenter = (GiftCardPresenter) presenter;
        ((CardService) giftCardPresenter.model).getCardDetail(cardId, new CardDetailCallback(giftCardPresenter));
    }

}
