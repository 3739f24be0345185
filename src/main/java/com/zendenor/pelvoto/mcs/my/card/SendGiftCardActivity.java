/*
 * Lets the user build a gift card to send. A category wheel loads that category's covers into a
 * horizontal list, and picking a cover shows it in a large preview image. A wish wheel fills the
 * editable text. onCreate starts three requests through the presenter's CardService model: card
 * detail, cover categories and blessing words. The create button, wired in the binding, opens a
 * preview with request code 100. When that preview returns result 1, this screen posts an event
 * and closes. cardId, selectedCoverUrl, cardDetail and wishEt are shared with the binding's click
 * handler.
 */
package com.zendenor.pelvoto.mcs.my.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.SpinnerWheel;
import com.zendenor.pelvoto.mcs.R;

import app.net.CommonUtils;
import app.operation.CouponStatus;
import app.operation.RecordCallback;
import app.operation.RefundCallback;
import app.operation.ShipStatus;
import app.my.ui.card.SendGiftCardTextWatcher;
import app.mall.presenter.CardCoverCallback;
import app.mall.presenter.CardListCallback;
import app.mall.presenter.GiftCardListCallback;
import app.mall.presenter.GiftCardPresenter3;
import app.activity.CardService;
import app.activity.CardInfoHandler;
import app.activity.RewardCallback;
import app.order.model.CardOption;
import app.order.model.GiftCard2;
import app.order.model.MessageEvent;
import app.order.model.WishItem;
import app.network.ApiClient;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/my/gift_card/send")
public class SendGiftCardActivity extends BaseActivity implements RefundCallback {
    /**
     * Injected by ARouter from the "id" extra; the create button refuses to continue while it is
     * empty.
     */
    @Autowired(name = "id")
    public String cardId;
    @BindView(R.id.spinner_wheel1)
    public SpinnerWheel cardWheel;
    @BindView(R.id.gift_card_covers_recycler)
    public RecyclerView cardRecycler;
    @BindView(R.id.card_cover_iv)
    public ImageView cardCoverIv;
    @BindView(R.id.card_name_tv)
    public TextView cardNameTv;
    @Autowired(name = "url")
    public String url;
    @BindView(R.id.spinner_wheel2)
    public SpinnerWheel wishWheel;
    @BindView(R.id.wish_et)
    public EditText wishEt;
    /**
     * Declared as RecordCallback, but onCreate always assigns a GiftCardPresenter3, and every cast
     * in this class relies on that.
     */
    public RecordCallback presenter;
    /**
     * 卡包类型
     */
    public List<CardOption> cardCategories;
    /**
     * 祝福语
     */
    public List<WishItem> wishList;
    @BindView(R.id.statistics_tv)
    public TextView statisticsTv;
    /**
     * Stays null until a cover is picked; the create button requires it.
     */
    public String selectedCoverUrl;
    /**
     * The create button aborts silently while this is null.
     */
    public GiftCard2 cardDetail;//礼品卡详情
    public GiftCardCoverAdapter coverAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gift_card_send);

        // Must run before the listeners and requests below, which cast this field.
        presenter = new GiftCardPresenter3(this);

        // The height keeps a fixed width-to-height ratio. For example, a 1080px screen at density
        // 3 loses 84px, giving a width of 996 and a height of 996 / 1.5772728 ≈ 631.
        float width = CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 28.0F);
        final float ratio = 1.5772728F;
        ViewGroup.LayoutParams cardLayout = cardCoverIv.getLayoutParams();
        cardLayout.height = (int) (width / ratio);

        cardRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        coverAdapter = new GiftCardCoverAdapter(activity, new ArrayList<>());
        cardRecycler.setAdapter(coverAdapter);
        // Stores the chosen URL first so showCover loads the new image.
        coverAdapter.setOnSelectListener((position, coverUrl) -> {
            selectedCoverUrl = coverUrl;
            showCover();
        });

        cardWheel.setOnSelectListener((wheelView, position, s) -> {
            // Position indexes cardCategories directly, so the wheel's items must be in the same
            // order as that list.
            if (CommonUtils.isNotEmpty(cardCategories)) {
                ((GiftCardPresenter3) presenter).loadCardCovers(cardCategories.get(position).getId());
            }
        });

        // Seeds index 0 with a custom entry holding the default wish, matching the single title
        // given to the wheel below.
        wishList = new ArrayList<>();
        WishItem item = new WishItem();
        item.setTitle("自定义");
        item.setDetail(getString(R.string.my7_default_wish));
        wishList.add(item);
        wishWheel.setOnSelectListener(this::onWishSelected);
        List<String> titles = new ArrayList<>();
        titles.add("自定义");
        wishWheel.setItems(titles, true);

        // Shows 0/100 until the count is refreshed at the end of onCreate.
        statisticsTv.setText(String.format("%s/100", 0));
        wishEt.addTextChangedListener(new SendGiftCardTextWatcher(this));
        //礼品卡详情
        GiftCardPresenter3 detailPresenter = (GiftCardPresenter3) presenter;
        ((CardService) detailPresenter.model).getCardDetail(cardId, new CardCoverCallback(detailPresenter));
        //卡包封面分类
        GiftCardPresenter3 coverPresenter = (GiftCardPresenter3) presenter;
        CardListCallback coverCallback = new CardListCallback(coverPresenter);
        CardService coverService = (CardService) coverPresenter.model;
        // Cover categories are fetched with no parameters and handed to CardListCallback.
        ApiClient.getInstance().get("/card/cover/cate", null, new CardInfoHandler(coverService, coverCallback));
        //祝福语
        GiftCardPresenter3 wishPresenter = (GiftCardPresenter3) presenter;
        GiftCardListCallback wishCallback = new GiftCardListCallback(wishPresenter);
        ApiClient.getInstance().get("/blessingWords", null, new RewardCallback((CardService) wishPresenter.model, wishCallback));
        //统计字数
        statisticsTv.setText(String.format("%s/100", wishEt.length()));
    }

    /**
     * Ignores an index past the end of wishList; a null item or a null detail clears the text
     * instead.
     */
    public void onWishSelected(SpinnerWheel wheel, int index, String value) {
        if (wishList == null || index >= wishList.size()) {
            return;
        }
        WishItem item = wishList.get(index);
        if (item != null) {
            String detail = item.getDetail();
            wishEt.setText(detail != null ? detail : "");
        } else {
            wishEt.setText("");
        }
    }

    /**
     * Shows R.mipmap.default_image as the placeholder while loading or when no URL is set.
     */
    public final void showCover() {
        CommonUtils.loadImage(activity, selectedCoverUrl, cardCoverIv, R.mipmap.default_image);
    }

    @Override
    public String getTitleExtra() {
        return "赠送礼卡";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one the create button passes to the preview; only result code 1
        // triggers the event and finish.
        if (requestCode == 100 && resultCode == 1) {
            MessageEvent event = new MessageEvent(5);
            event.setObj1(CouponStatus.SEND);
            event.setObj2(ShipStatus.SENDING);
            EventBus.getDefault().post(event);
            finish();
        }
    }
}
