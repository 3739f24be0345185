/*
 * Shows the staff purchase area: a top and a bottom promotional image, with two goods blocks
 * between them, one for physical cards and one for custom virtual cards. The Dagger component
 * injects the presenter. showData, a view-contract method, takes a RecomInfoData, hides or fills
 * each promotional frame, and passes the two goods lists to the blocks. Taps on the text links and
 * promotional images go through onClick to routing. The blocks report their taps through
 * mBlockCallback, which either shows an explanation dialog or routes to a card page with the goods
 * id in the intent.
 */
package com.zendenor.pelvoto.mcs.ui.goods;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.facade.data.RecomInfoData;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.goods.di.component.DaggerStaffBuyAreaComponent;
import com.zendenor.pelvoto.mcs.ui.goods.di.contract.GoodsContract;
import com.zendenor.pelvoto.mcs.ui.goods.view.StaffBuyAreaGoodsBlockLayout;
import com.zendenor.pelvoto.mcs.ui.kit.AutoAdaptionImageView;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;
import com.zendenor.pelvoto.mcs.ui.view.dialog.SimpleUiDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;

import java.util.List;

/**
 * ARouter maps this path to the activity, so changing it changes the address any caller has to
 * use.
 */
@Route(path = /* 员工专区 */"/ui/goods/StaffBuyAreaActivity")
public class StaffBuyAreaActivity extends ContentActivity<GoodsContract.StaffBuyAreaPresenter> implements GoodsContract.StaffBuyAreaView {

    @BindView(R.id.tv_promotion_introduce)
    TextView tv_promotion_introduce; // 促销活动介绍
    @BindView(R.id.tv_prize_member_list)
    TextView tv_prize_member_list; // 中奖人员名单
    @BindView(R.id.fl_top_recom)
    FrameLayout fl_top_recom; // 上部推荐广告容器
    @BindView(R.id.iv_top_recom)
    AutoAdaptionImageView iv_top_recom; // 上部推荐广告
    @BindView(R.id.layout_real_card)
    StaffBuyAreaGoodsBlockLayout layout_real_card; // 实体卡
    @BindView(R.id.layout_virtual_card)
    StaffBuyAreaGoodsBlockLayout layout_virtual_card; // 自定义虚拟卡
    @BindView(R.id.fl_bottom_recom)
    FrameLayout fl_bottom_recom; // 底部推荐广告容器
    @BindView(R.id.iv_bottom_recom)
    AutoAdaptionImageView iv_bottom_recom; // 底部推荐广告

    /**
     * The promotions currently shown in the top and bottom frames, or null when a frame is hidden.
     * onClick reads them to decide where a tap on the image leads.
     */
    private RecomInfo mTopRecoInfo;
    private RecomInfo mBottomRecoInfo;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the goods component from the app component and this view, then injects the
        // activity, which sets the presenter and the UI-thread Observable.
        DaggerStaffBuyAreaComponent
                .builder()
                .appComponent(appComponent)
                .provideView(this)
                .build()
                .inject(this);
    }

    @Override
    public UIHeader onCreateHeader(RelativeLayout baseHeader) {
        return new UIHeader.Builder(this, baseHeader)
                .leftBackWhite()
                .normalTitle(getString(R.string.staff_buy_area))
                .build();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout attributes are not resolved against a
        // container here.
        return inflater.inflate(R.layout.activity_staff_buy_area, null);
    }

    @Override
    public void initView() {
        super.initView();

        // Each block gets a title and an intro label. The same intro strings are reused as dialog
        // titles in mBlockCallback.
        layout_real_card.setTitleIntroText(getString(R.string.milk_card), getString(R.string.physical_remind));
        layout_virtual_card.setTitleIntroText(getString(R.string.diy_edible), getString(R.string.custom_remind));
        // Both blocks share one callback, which tells them apart by comparing the caller with
        // these two fields.
        layout_real_card.setCallback(mBlockCallback);
        layout_virtual_card.setCallback(mBlockCallback);

    }

    @Override
    public void showData(RecomInfoData infoData) {

        List<RecomInfo> physicalList = infoData.getStaffBuyAreaRealGoodsList();
        List<RecomInfo> customList = infoData.getStaffBuyVirtualGoodsList();

        List<RecomInfo> topList = infoData.getStaffBuyTop();
        List<RecomInfo> bottoList = infoData.getStaffBuyBottom();
        // 上部广告
        if (ConditionUtil.isNullOrZero(topList) || topList.get(0) == null) {
            fl_top_recom.setVisibility(View.GONE);
            mTopRecoInfo = null;
        } else {
            fl_top_recom.setVisibility(View.VISIBLE);
            mTopRecoInfo = topList.get(0);
            // The image is clickable only when the promotion has a URL. onClick checks the URL
            // again before routing.
            iv_top_recom.setClickable(!StringUtil.isEmpty(mTopRecoInfo.getUrl()));
            iv_top_recom.display(mTopRecoInfo.getCoverImg(), null);
        }
        // 底部广告
        if (ConditionUtil.isNullOrZero(bottoList) || bottoList.get(0) == null) {
            fl_bottom_recom.setVisibility(View.GONE);
            mBottomRecoInfo = null;
        } else {
            fl_bottom_recom.setVisibility(View.VISIBLE);
            mBottomRecoInfo = bottoList.get(0);
            iv_bottom_recom.setClickable(!StringUtil.isEmpty(mBottomRecoInfo.getUrl()));
            iv_bottom_recom.display(mBottomRecoInfo.getCoverImg(), null);
        }
        // 中部实体和自定义
        layout_real_card.setData(physicalList);
        layout_virtual_card.setData(customList);

    }

    @OnClick({R.id.tv_promotion_introduce, R.id.tv_prize_member_list, R.id.iv_top_recom, R.id.iv_bottom_recom})
    public void onClick(View v) {
        // One handler serves the four views listed in @OnClick. The two text links open fixed
        // pages, and the two images open their promotion's URL.
        switch (v.getId()) {
            case R.id.tv_promotion_introduce: // 促销活动介绍
                routing(/* 活动说明 */"/EPAactivityDescription.html", null, false);
                break;
            case R.id.tv_prize_member_list: // 中奖人员名单
                routing(/* 中奖人员名单 */"/EPAwinningList.html", null, false);
                break;
            case R.id.iv_top_recom:
                // Returns when the frame is hidden or the promotion has no URL, matching the
                // clickable flag set in showData.
                if (mTopRecoInfo == null || StringUtil.isEmpty(mTopRecoInfo.getUrl())) return;
                routing(mTopRecoInfo.getUrl(), null, false);
                break;
            case R.id.iv_bottom_recom:
                if (mBottomRecoInfo == null || StringUtil.isEmpty(mBottomRecoInfo.getUrl())) return;
                routing(mBottomRecoInfo.getUrl(), null, false);
                break;
        }
    }

    /**
     * Created when the field is initialized, before initView registers it with both blocks.
     * Because it is an inner class, it reaches the layout fields through the activity.
     */
    private StaffBuyAreaGoodsBlockLayout.Callback mBlockCallback = new StaffBuyAreaGoodsBlockLayout.Callback() {

        @Override
        public void onClickIntro(StaffBuyAreaGoodsBlockLayout caller, View view) {
            // The identity comparison picks which explanation to show. A caller that is neither
            // block gets no dialog.
            if (caller == layout_real_card) { // 实体卡
                showSingleKeyDialog(getString(R.string.physical_remind),
                        getString(R.string.what_physical_card_response),
                        getString(R.string.sure),
                        new SimpleUiDialog.Callback() {
                            @Override
                            public void clickConfirm(View v, @NonNull DialogCommand command) {
                                // Both buttons only dismiss the dialog, so it has no other effect.
                                command.dismiss();
                            }

                            @Override
                            public void clickCancel(View v, @NonNull DialogCommand command) {
                                command.dismiss();
                            }

                            @Override
                            public void onPostShow(int dialogId, @NonNull DialogCommand command) {
                            }
                        });
            } else if (caller == layout_virtual_card) { // 自定义虚拟卡
                showSingleKeyDialog(getString(R.string.custom_remind),
                        getString(R.string.what_custom_card_response),
                        getString(R.string.sure),
                        new SimpleUiDialog.Callback() {
                            @Override
                            public void clickConfirm(View v, @NonNull DialogCommand command) {
                                command.dismiss();
                            }

                            @Override
                            public void clickCancel(View v, @NonNull DialogCommand command) {
                                command.dismiss();
                            }

                            @Override
                            public void onPostShow(int dialogId, @NonNull DialogCommand command) {
                            }
                        });
            }
        }

        @Override
        public void onItemClick(View itemView, RecomInfo item, int pos, Object... extra) {
            // Items with no goods or an empty goods id are ignored, since both routes need that
            // id.
            if (item.getGoods() == null || StringUtil.isEmpty(item.getGoods().getGoodsId())) return;
            // Goods types other than the two cards below do nothing.
            switch (item.getGoodsType()) {
                case REALCARD: // 实体卡
                    // The detail page gets the goods id under key_goods_id.
                    routing(/* 实体卡详情 */"/ui/goods/RealCardDetailActivity", new Intent()
                            .putExtra("key_goods_id", item.getGoods().getGoodsId()), false);
                    break;
                case CUSTOMCARD: // 自定义虚拟卡
                    // The custom card page opens in staff mode with the goods id preset, so it
                    // gets key_inner_staff_mode true plus key_preset_goods_id.
                    routing(/* 自定义虚拟卡 */"/ui/goods/CustomCardSelectActivity", new Intent()
                            .putExtra("key_inner_staff_mode", true)
                            .putExtra("key_preset_goods_id", item.getGoods().getGoodsId()), false);
                    break;
                default:
                    break;
            }
        }
    };

}
