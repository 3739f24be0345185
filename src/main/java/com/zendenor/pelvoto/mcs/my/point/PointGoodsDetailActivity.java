/*
 * Shows one item that can be bought with points and lets the user exchange it. Every onResume
 * requests the member's points statistics and the item detail for goodsId again, sending the
 * results to the PointDetailPresenter made in onCreate. The exchange button opens a bottom dialog
 * where the quantity is edited with plus and minus controls bounded by the allowed count.
 * Confirming checks that stock is left and that the member has enough points, then opens the
 * commit-exchange screen with the item. The exchange button does nothing while detail is null.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.DialogHelper;
import app.net.CommonUtils;
import app.activity.DefaultRepository;
import app.activity.HomeApi;
import app.activity.RawDataCallback;
import app.order.model.PromotionInfo;
import app.order.model.UserStats;
import app.favour.presenter.PointDetailCallback;
import app.favour.presenter.PointDetailPresenter;
import app.shop.main.core.detail.points.UserStatsCallback;
import app.ui.callbacks.ImageItemBinder;
import app.operation.CartListCallback;
import app.operation.GroupBuyListCallback;
import app.point.list.DialogTouchListener;
import app.point.list.GoodsImageFactory;
import app.point.list.GoodsNumberWatcher;
import app.point.list.PointIntroDialogListener;
import app.network.ApiClient;

@Route(path = "/my/points/goods_detail")
public class PointGoodsDetailActivity extends BaseActivity implements CartListCallback {
    @BindView(R.id.banner)
    public ConvenientBanner<String> banner;
    @BindView(R.id.pointTv)
    public TextView pointTv;
    @BindView(R.id.limitTv)
    public TextView limitTv;
    @BindView(R.id.ruleTv)
    public TextView ruleTv;
    @BindView(R.id.nameTv)
    public TextView nameTv;
    @BindView(R.id.noticeTv)
    public TextView noticeTv;
    @BindView(R.id.noticeLayout)
    public View noticeLayout;
    @BindView(R.id.residueTv)
    public TextView residueTv;

    @BindView(R.id.exchangeBtn)
    public Button exchangeBtn;
    /**
     * Filled by ARouter injection from the "id" extra and appended to the detail request path.
     */
    @Autowired(name = "id")
    public String goodsId;
    /**
     * Member statistics; its use_integral is the balance checked on confirm, and that check is
     * skipped while this is null.
     */
    public UserStats goodsDetail;
    public CBViewHolderCreator<ImageItemBinder> bannerHolderCreator;
    /**
     * The loaded item; the exchange dialog reads stock, limit, points price and cover image from
     * it.
     */
    public PromotionInfo detail;
    /**
     * Holds a PointDetailPresenter, which onResume casts back to reach its model.
     */
    public GroupBuyListCallback presenter;

    @Override
    public void onInitConfig() {
        promptEnabled = true;
    }

    @Override
    public String getTitleExtra() {
        return "商品详情";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_point_goods_detail);
        // Auto-turns every 5000 ms; bannerHolderCreator builds GoodsImageFactory pages that scale
        // images with FIT_CENTER.
        banner.startTurning(5000);
        banner.setPageIndicator(new int[]{R.drawable.ic_point_indicator_focused, R.drawable.ic_point_indicator});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        bannerHolderCreator = () -> new GoodsImageFactory(this, ImageView.ScaleType.FIT_CENTER);
        presenter = new PointDetailPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the commit-exchange screen requests the balance
        // and item stock again.
        showLoading();
        PointDetailPresenter detailPresenter = (PointDetailPresenter) presenter;
        HomeApi.getInstance().getMemberStatistics(new UserStatsCallback(detailPresenter));
        ApiClient.getInstance().get("/integral/goods/detail/" + goodsId, null,
                new RawDataCallback((DefaultRepository) detailPresenter.model, new PointDetailCallback(detailPresenter)));
    }

    /**
     * Opens the quantity dialog for the loaded item. The most that can be chosen is the stock,
     * capped by the per-user limit when there is one; 0 means nothing is left.
     */
    @OnClick(R.id.exchangeBtn)
    public void onExchangeClick(View view) {
        if (detail == null) {
            return;
        }
        PromotionInfo selected = detail;
        // Example: limits 3 and stock 10 give 3; limits 5 and stock 2 give 2; limits 0 and stock
        // 10 give 10.
        int count = selected.getLimits() > 0 ? Math.min(selected.getLimits(), selected.getStock()) : selected.getStock();
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_point_exchange, null);
        DialogViewHolder holder = new DialogViewHolder(dialogView);
        CommonUtils.loadImage(activity, selected.getCover_img(), holder.imageIv, R.mipmap.placeholder_square_small);
        holder.pointTv.setText(String.valueOf(selected.getIntegral()));
        // The dialog shows this allowed count as the remaining quantity, not the raw stock.
        holder.limitTv.setText(String.format("剩余%s件", Integer.valueOf(count)));
        DialogHelper dialogHelper = DialogHelper.createWithTheme(activity, R.style.BottomDialog);
        DialogHelper.builder.setView(dialogView);
        AlertDialog alertDialog = dialogHelper.showBottom();
        // Attached before the initial setText, so the watcher, which receives count and the item,
        // also sees the starting value.
        holder.numberEv.addTextChangedListener(new GoodsNumberWatcher(this, holder, count, selected));
        // Starts at 1 when anything can be exchanged, otherwise at 0.
        holder.numberEv.setText(count > 0 ? "1" : "0");
        holder.numberEv.setOnTouchListener(new DialogTouchListener(holder));
        // Both controls share onQuantityClick, which tells them apart by view id; the lambdas
        // capture this dialog's holder and count.
        holder.addTv.setOnClickListener(v -> onQuantityClick(holder, count, v));
        holder.subTv.setOnClickListener(v -> onQuantityClick(holder, count, v));
        holder.closeView.setOnClickListener(v -> dismissOnClick(alertDialog, v));
        holder.confirmBtn.setOnClickListener(v -> onConfirmExchange(holder, selected, count, alertDialog, v));
    }

    @SensorsDataInstrumented
    public void onConfirmExchange(DialogViewHolder holder, PromotionInfo selected, int selectCount, AlertDialog alertDialog, View view) {
        // The typed number is stored on the item before any check, so the item later passed to the
        // commit screen carries it.
        int number = CommonUtils.parseInt(holder.numberEv.getText().toString());
        selected.setSelNumber(number);
        // Sold out is checked first; with nothing left, no points check is made.
        if (selectCount == 0) {
            CommonUtils.showToast(activity, "该兑换品已兑光");
            // Each exit path reports the click to the analytics helper once.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Example: 3 items at 200 points cost 600, which is more than a balance of 500, so the
        // not-enough-points dialog opens instead of going on.
        if (goodsDetail != null && number * selected.getIntegral() > goodsDetail.getUse_integral()) {
            //积分不足
            DialogHelper.createWithTheme(activity, R.style.MessageDialogStyle)
                    .buildDialog("提示", "积分不足", "去赚积分", "好的", new PointIntroDialogListener(this))
                    .show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Only a confirm that passes both checks dismisses the quantity dialog before navigating;
        // the other paths leave it open.
        alertDialog.dismiss();
        startCommitExchange(selected);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void startCommitExchange(PromotionInfo goodsInfo) {
        // Passes the item as a Serializable extra and starts for a result with request code 100,
        // so the outcome comes back to this activity.
        ARouter.getInstance().build("/my/points/commit_exchange")
                .withSerializable("bean", goodsInfo)
                .navigation(activity, 100);
    }

    @SensorsDataInstrumented
    public static void dismissOnClick(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static boolean onNumberTouch(DialogViewHolder holder, View view, MotionEvent motionEvent) {
        // On finger up, focus is cleared and taken again so selectAll applies and the next typing
        // replaces the whole number; returning false lets the EditText still handle the touch.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            holder.numberEv.clearFocus();
            holder.numberEv.requestFocus();
            holder.numberEv.setSelectAllOnFocus(true);
            holder.numberEv.selectAll();
        }
        return false;
    }

    @SensorsDataInstrumented
    public void onQuantityClick(DialogViewHolder holder, int count, View view) {
        // Adding stops at count: with count 3 and value 3 the next add would make 4, so a toast
        // shows instead. The cap applies only when count is non-zero.
        int value = CommonUtils.getIntValue(holder.numberEv);
        if (view.getId() == R.id.addTv) {
            if (count != 0 && (value + 1) > count) {
                CommonUtils.showToast(activity, "剩余可兑换数量为" + count);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            holder.numberEv.setText(String.valueOf(value + 1));
        } else {
            value -= 1;
            if (value < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            holder.numberEv.setText(String.valueOf(value));
        }

        // Moves the cursor to the end after each change.
        holder.numberEv.setSelection(holder.numberEv.length());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Holds the exchange dialog's views; the constructor binds them through ButterKnife, which
     * uses PointGoodsDetailActivity$DialogViewHolder_ViewBinding.
     */
    public static class DialogViewHolder {
        @BindView(R.id.closeView)
        public View closeView;
        @BindView(R.id.imageIv)
        public ImageView imageIv;
        @BindView(R.id.pointTv)
        public TextView pointTv;
        @BindView(R.id.limitTv)
        public TextView limitTv;
        @BindView(R.id.addTv)
        public TextView addTv;
        @BindView(R.id.subTv)
        public TextView subTv;
        @BindView(R.id.numberEv)
        public EditText numberEv;
        @BindView(R.id.confirmBtn)
        public Button confirmBtn;

        public DialogViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
