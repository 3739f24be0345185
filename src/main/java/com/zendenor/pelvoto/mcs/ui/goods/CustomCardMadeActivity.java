/*
 * Lets the user build a custom card for a goods item: pick a card type, pick a card image from a
 * horizontal strip, fill in the blessing text and choose a friend's phone or themselves as
 * recipient. The presenter calls setData with the card types, blessing words and goods.
 * setCardSelectView then picks the preset or first card, and setCardImage records it as
 * currentCardInfo and shows it. Tapping next validates the form and asks the presenter to
 * submitDiy. Its callback, submitDiy(diyId), packs everything into DiySubmitData and routes to the
 * order screen.
 */
package com.zendenor.pelvoto.mcs.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.EventStatistic;
import com.zendenor.pelvoto.mcs.lib.bean.DIYInfo;
import com.zendenor.pelvoto.mcs.lib.bean.DIYOptions;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.ui.goods.adapter.CardSelectAdapter;
import com.zendenor.pelvoto.mcs.ui.goods.di.component.DaggerCustomCardMadeComponent;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.di.module.GoodsModule;
import com.zendenor.pelvoto.mcs.ui.goods.view.CardTypeSelect;
import com.zendenor.pelvoto.mcs.ui.goods.view.GiftOjectView;
import com.zendenor.pelvoto.mcs.ui.goods.view.SelectBlessingView;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.order.model.DiySubmitData;
import com.zendenor.pelvoto.mcs.ui.order.presenter.SubmitOrderPresenter;
import com.zendenor.pelvoto.mcs.ui.view.DividerItemDecoration;
import com.zendenor.pelvoto.mcs.ui.view.RatioLayout;
import com.zendenor.pelvoto.mcs.ui.view.round.RoundedImageView;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/ui/goods/CustomCardMadeActivity")
public class CustomCardMadeActivity extends ContentActivity<GoodsContract.CustomCardMadePresenter>
        implements GoodsContract.CustomCardMadeView {
    @BindView(R.id.sv_customcard_made)
    ScrollView scrollView;
    @BindView(R.id.cts)
    CardTypeSelect cardTypeSelect;
    @BindView(R.id.rv_customcard_made)
    RecyclerView recyclerView;
    @BindView(R.id.rl_ratio)
    RatioLayout ratioLayout;
    @BindView(R.id.diy_icon)
    RoundedImageView divIcon;
    @BindView(R.id.sbv)
    SelectBlessingView selectBlessingView;
    @BindView(R.id.gov)
    GiftOjectView giftOjectView;
    @Inject
    CardSelectAdapter cardSelectAdapter;

    /**
     * Set by setData; if it is still null when submitDiy runs, the goods id, name, description and
     * price are left unset.
     */
    private Goods goodsDetail;

    /**
     * The card shown in the preview; null when the current type has no cards, and in that case
     * tapping next does nothing.
     */
    private DIYOptions.CardInfo currentCardInfo;
    /**
     * Points at the live screen from onCreate until onDestroy and is null outside that window.
     */
    public static CustomCardMadeActivity instance;

    /**
     * Handed to GoodsModule below, which ties card taps in the injected adapter to this code. A
     * tap with no extra argument would fail on the params[0] cast.
     */
    private GenItemClickListener genItemClickListener = new GenItemClickListener<DIYOptions.CardInfo>() {
        @Override
        public void onItemClick(View view, DIYOptions.CardInfo cardInfo, int position, Object... params) {
            // params[0] is the previously selected card
            ((DIYOptions.CardInfo) params[0]).setSelected(false);
            cardInfo.setSelected(true);
            cardSelectAdapter.notifyDataChanged();
            setCardImage(cardInfo);
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // GoodsModule gets the click listener here. Because it is a field initializer, the
        // listener already exists before injection runs.
        DaggerCustomCardMadeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .provideView(this)
                .provideModule(new GoodsModule(genItemClickListener))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // Cleared before the base teardown so the static field no longer refers to a destroyed
        // activity.
        instance = null;
        super.onDestroy();
    }

    @Override
    public boolean useTranslucentStatusBar() {
        return false;
    }

    @Override
    public int getCusStatusBarRawColor() {
        return getResources().getColor(R.color.app_green);
    }

    @Override
    public UIHeader onCreateHeader(RelativeLayout header) {
        return new UIHeader.Builder(this, header)
                .leftBackWhite()
                .title(UIHeaderWidget.ViewType.TEXT_VIEW, getString(R.string.diy_edible))
                .build();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_customcard_made, null);
    }

    @Override
    public void initView() {
        super.initView();
        mUIHeader.setStatusBarVisible(false);

        // Gives the title side margins of one header widget width on each side, keeping its text
        // clear of the back button area.
        View title = mUIHeader.getView(UIHeaderWidget.Name.HW_TITLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.ui_header_widget_width),
                0, getResources().getDimensionPixelSize(R.dimen.ui_header_widget_width), 0);
        title.setLayoutParams(layoutParams);

        // Sending to a friend is the preset recipient choice.
        giftOjectView.setType(GiftOjectView.TYPE.FRIEND);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Puts white 15dp gaps between card thumbnails; dp2px turns the 15 into pixels for the
        // screen's density.
        RecyclerView.ItemDecoration itemDecoration = DividerItemDecoration.createHorizontal(this,
                getResources().getColor(R.color.app_white), ScreenUtil.dp2px(15));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(cardSelectAdapter);
        initListener();
    }

    private void initListener() {
        cardTypeSelect.setLisener(new CardTypeSelect.CallBack() {
            @Override
            public void clickItem(DIYOptions.CardType cardType) {
                // Switching type rebuilds the card strip and the preview from that type's
                // cardList.
                setCardSelectView(cardType.cardList);
            }
        });
        selectBlessingView.setLisener(new SelectBlessingView.CallBack() {
            @Override
            public void clickItem(DIYOptions.BlessWord blessWord) {

            }

            @Override
            public void onPopShowPre() {
                // Scrolls by the whole content height before the blessing popup opens; ScrollView
                // limits the scroll to the bottom, so the end of the form comes into view.
                scrollView.scrollBy(0, scrollView.getChildAt(0).getMeasuredHeight());
            }
        });
    }

    @OnClick({R.id.grb_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.grb_next:
                // Checks run in order: blessing fields, then the friend's phone when sending to a
                // friend, then a selected card. The first check that fails returns without
                // submitting.
                if (!selectBlessingView.checkData()) return;

                GiftOjectView.TYPE selectType = giftOjectView.getSelectType();
                DIYInfo.GiveType giveType = null;
                if (selectType == GiftOjectView.TYPE.FRIEND) {
                    giveType = DIYInfo.GiveType.OTHER;
                    String friendPhone = giftOjectView.getData();
                    if (StringUtil.isEmpty(friendPhone)) {
                        showToast(R.string.please_gift_friend_phone);
                        return;
                    } else {
                        // If checkPhoneNumber returns a different form of the typed number, the
                        // field is updated to show it, and that form is what isPhoneNumber then
                        // checks.
                        String phone = ConditionUtil.checkPhoneNumber(friendPhone);
                        if (!friendPhone.equals(phone)) {
                            giftOjectView.setPhoneData(phone);
                            friendPhone = phone;
                        }
                        if (!ConditionUtil.isPhoneNumber(friendPhone)) {
                            showToast(R.string.input_sure_phone);
                            return;
                        }
                    }
                } else if (selectType == GiftOjectView.TYPE.MINE) {
                    giveType = DIYInfo.GiveType.SELF;
                }

                // If the current type has no cards, the tap ends silently. giveType stays null
                // only when the gift view reports neither FRIEND nor MINE, and then nothing is
                // logged or sent.
                if (currentCardInfo == null) return;
                if (giveType != null) {
                    EventStatistic.onEvent(EventStatistic.Event.CLICK_NUTRITIONCRAD_CUSTOM_MADE_PRODUCE);
                    mPresenter.submitDiy(currentCardInfo.id, selectBlessingView.getReceiverName(),
                            selectBlessingView.getBlessWord(), selectBlessingView.getSendName(),
                            giftOjectView.getData(), giveType);
                }
                break;
        }
    }

    @Override
    public void setData(List<DIYOptions.CardType> cardTypes, List<DIYOptions.BlessWord> blessWords,
                        Goods goodsDetail) {
        // goodsDetail must be non-null because its name goes into the title. For example, a goods
        // named Tea gives the diy_edible text followed by "(Tea)". cardTypes must be non-empty,
        // since the first type's cards are shown at the start.
        this.goodsDetail = goodsDetail;
        setTitleText(0, getString(R.string.diy_edible) + "(" + this.goodsDetail.getName() + ")");
        cardTypeSelect.setData(cardTypes);
        setCardSelectView(cardTypes.get(0).cardList);
        setBlessingView(blessWords);
    }

    private void setBlessingView(List<DIYOptions.BlessWord> blessWords) {
        selectBlessingView.setData(blessWords);
    }

    /**
     * Picks the card whose id equals the presenter's preset cover id, otherwise the first card,
     * and clears the flag on every other card. A null or empty list hides the preview and clears
     * currentCardInfo. The list then goes to the adapter.
     */
    private void setCardSelectView(List<DIYOptions.CardInfo> cardList) {
        int position = 0;
        if (cardList == null || cardList.size() <= 0) {
            ratioLayout.setVisibility(View.GONE);
            currentCardInfo = null;
        } else {
            String presetCoverImgUrl = mPresenter.getPresetCoverImgId();
            DIYOptions.CardInfo selectCardInfo = null;
            for (DIYOptions.CardInfo cardInfo : cardList) {
                // With duplicate ids, every match is flagged and the last one becomes the
                // selection.
                if (presetCoverImgUrl != null && presetCoverImgUrl.equals(cardInfo.id)) {
                    cardInfo.setSelected(true);
                    selectCardInfo = cardInfo;
                } else {
                    cardInfo.setSelected(false);
                }
            }
            if (selectCardInfo == null) {
                selectCardInfo = cardList.get(0);
                selectCardInfo.setSelected(true);
            }
            setCardImage(selectCardInfo);
            position = cardList.indexOf(selectCardInfo);
        }
        cardSelectAdapter.setDataList(cardList, true);
        // Scrolls only when the selection is not first. For example, a preset match at index 3
        // scrolls to position 3, while index 0, or an empty list, leaves the strip where it is.
        if (position > 0) {
            recyclerView.scrollToPosition(position);
        }
    }


    /**
     * Called both for the first selection and for adapter taps. It shows the preview, records the
     * card as current and loads its coverImg, with default_image_big as the placeholder.
     */
    private void setCardImage(DIYOptions.CardInfo cardInfo) {
        ratioLayout.setVisibility(View.VISIBLE);
        currentCardInfo = cardInfo;
        ImagePlayer.get().displayImage(cardInfo.coverImg, divIcon,
                R.drawable.default_image_big);
    }


    @Override
    public void submitDiy(String diyId) {
        DiySubmitData diySubmitData = new DiySubmitData();
        if (goodsDetail != null) {
            diySubmitData.setGoodsId(goodsDetail.getGoodsId());
            diySubmitData.setGoodsName(goodsDetail.getName());
            diySubmitData.setGoodsShow(goodsDetail.getBriefDesc());
            diySubmitData.setPrice(goodsDetail.getDiscountPrice());
        }
        diySubmitData.setDiyId(diyId);
        diySubmitData.setImageUrl(currentCardInfo.coverImg);
        diySubmitData.setReceiverName(selectBlessingView.getReceiverName());
        diySubmitData.setContent(selectBlessingView.getBlessWord());
        diySubmitData.setSendName(selectBlessingView.getSendName());
        diySubmitData.setType(giftOjectView.getSelectType());
        diySubmitData.setGiftObjectPhone(giftOjectView.getData());

        Intent intent = new Intent();
        intent.putExtra("key_customcard_submit_type", SubmitOrderPresenter.PAGEFROM.DIYMADE);
        intent.putExtra("key_customcard_submit_diysubmitdata", diySubmitData);
        routing("/ui/order/SubmitOrderActivity", intent, false);
    }
}
