/*
 * Shows a list of custom card goods, lets the user pick one, and sends the pick on to the
 * card-making screen. The presenter calls setData with the goods list and an optional id to
 * preselect. setData marks one item selected, fills the detail area through setGood, and then
 * hands the list to DIYListView. Taps in the list come back through the callback set in
 * initListener and refill the same detail area. The make button reads the list's current selection
 * and routes to "/ui/goods/CustomCardMadeActivity" with that goods id and the "key_img_id" extra
 * copied from this screen's own intent.
 */
package com.zendenor.pelvoto.mcs.ui.goods;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.kit.EventStatistic;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.goods.di.component.DaggerCustomCardSelectComponent;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.view.DIYListView;
import com.zendenor.pelvoto.mcs.ui.goods.view.PriceView;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeaderWidget;
import com.zendenor.pelvoto.mcs.ui.view.GrayRoundButton;
import com.zendenor.pelvoto.mcs.ui.view.SpanTextView;

import java.util.Iterator;
import java.util.List;

@Route(path = "/ui/goods/CustomCardSelectActivity")
public class CustomCardSelectActivity
        extends ContentActivity<GoodsContract.CustomCardSelectPresenter>
        implements GoodsContract.CustomCardSelectView {
    @BindView(R.id.diy_icon)
    ImageView diyIcon;
    @BindView(R.id.tv_staff_buy_icon)
    TextView tv_staff_buy_icon;
    @BindView(R.id.price_view)
    PriceView priceView;
    @BindView(R.id.ll_original_price)
    LinearLayout ll_original_price;
    @BindView(R.id.tv_original_price)
    SpanTextView tvOriginalPrice;
    @BindView(R.id.tv_diy_des)
    TextView tvDiyDes;
    /**
     * The field has the same name as its type. In a plain expression like DIYListView.setLisener
     * the name resolves to this field. In new DIYListView.CallBack() it resolves to the type's
     * nested interface.
     */
    @BindView(R.id.catagory_view)
    DIYListView DIYListView;
    /**
     * Badge laid over the detail when the shown goods cannot be bought. setGood sets both its text
     * and its visibility.
     */
    @BindView(R.id.grb_nogoods)
    GrayRoundButton grbNoGoods;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Runs after super so the base setup comes first. inject fills mPresenter and the
        // UI-thread observable through CustomCardSelectActivity_MembersInjector, and
        // provideView(this) gives this activity to the component as the view.
        DaggerCustomCardSelectComponent.builder()
                .appComponent(appComponent)
                .provideView(this)
                .build()
                .inject(this);
    }

    @Override
    public UIHeader onCreateHeader(RelativeLayout rlHeader) {
        return new UIHeader.Builder(this, rlHeader).leftBackWhite()
                .title(UIHeaderWidget.ViewType.TEXT_VIEW, getString(R.string.diy_edible)).build();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_customcard_select, null);
    }

    @Override
    public void initView() {
        super.initView();
        priceView.setLookObvious();
        initListener();
    }

    private void initListener() {
        // Both list taps and setData go through setGood, so the detail area looks the same
        // whichever way an item is chosen.
        DIYListView.setLisener(new DIYListView.CallBack() {
            @Override
            public void clickItem(Goods good) {
                setGood(good);
            }
        });
    }

    @OnClick({R.id.grb_make})
    public void onClick(View view) {
        // A null selection means the user has not picked a category yet. In that case only a toast
        // is shown and nothing is routed.
        Goods goods = DIYListView.getSelectItem();
        if (goods != null) {

            EventStatistic.onEvent(EventStatistic.Event.CLICK_NUTRITIONCRAD_CUSTOM_SELECT_START_MADE);
            // The image id is passed through unchanged. If this screen's intent has no
            // "key_img_id", the next screen gets a null extra.
            routing("/ui/goods/CustomCardMadeActivity", new Intent()
                    .putExtra("key_customcard_made_goods_id", goods.getGoodsId())
                    .putExtra("key_img_id",
                            getActivityIntent().getStringExtra("key_img_id")), false);
        } else {
            showToast(R.string.please_select_catagory);
        }
    }

    @Override
    public void setData(List<Goods> goodsList, @Nullable String selectGoodsId) {
        // Set before the empty check, so the staff badge matches the presenter's mode even when
        // the list is empty.
        tv_staff_buy_icon.setVisibility(mPresenter.isInnerStaffBuyMode() ? View.VISIBLE : View.GONE);
        // A null or empty list shows the empty view and returns. The detail views and DIYListView
        // keep whatever they showed before.
        if (ConditionUtil.isNullOrZero(goodsList)) {
            emptyView(true);
            return;
        }
        emptyView(false);
        Goods selectedGoods = null;
        // Linear search by id. If ids repeat, the first match wins.
        if (!StringUtil.isEmpty(selectGoodsId)) {
            Iterator<Goods> iterator = goodsList.iterator();
            while (iterator.hasNext()) {
                Goods goods = iterator.next();
                if (selectGoodsId.equals(goods.getGoodsId())) {
                    selectedGoods = goods;
                    break;
                }
            }
        }

        // Falls back to the first item when no id was given or none matched. For ids [A, B, C],
        // "B" selects B and "X" selects A.
        if (null == selectedGoods) {
            selectedGoods = goodsList.get(0);
        }
        // Only this item's flag is set here; the other items keep the flags they arrived with.
        // This happens before the list receives the data.
        selectedGoods.setSelected(true);
        setGood(selectedGoods);
        DIYListView.setData(goodsList);
    }

    private void setGood(Goods good) {
        ImagePlayer.get().displayImage(good.getCoverImg(), diyIcon, R.drawable.default_image_big);
        priceView.setText(good.getDiscountPrice());
        // An empty original price hides the whole original-price row instead of showing a blank
        // value.
        if (StringUtil.isEmpty(good.getPrice())) {
            ll_original_price.setVisibility(View.GONE);
        } else {
            ll_original_price.setVisibility(View.VISIBLE);
            tvOriginalPrice.setText(good.getPrice());
        }
        tvDiyDes.setText(good.getBriefDesc());
        // Only ON_SALE with stock hides the badge. Out of stock, off sale and NONE each show their
        // own reason text. A null state would throw NullPointerException at this enum switch.
        switch (good.getGoodsState()) {
            case ON_SALE:
                if (good.isInStock()) {
                    grbNoGoods.setVisibility(View.GONE);
                } else {
                    grbNoGoods.setText(getString(R.string.no_goods));
                    grbNoGoods.setVisibility(View.VISIBLE);
                }
                break;
            case OFF_SALE:
                grbNoGoods.setText(getString(R.string.off_sale));
                grbNoGoods.setVisibility(View.VISIBLE);
                break;
            case NONE:
                grbNoGoods.setText(getString(R.string.none));
                grbNoGoods.setVisibility(View.VISIBLE);
                break;
        }
    }
}
