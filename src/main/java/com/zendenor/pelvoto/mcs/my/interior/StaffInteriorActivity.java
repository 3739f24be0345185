/*
 * Builds a page with three banner images and two card grids. onCreate sizes the banners from the
 * screen width and attaches empty adapters to the electronic and entity card grids. It then
 * requests /purchase/info through ApiClient, using a callback chain built from a
 * StaffInteriorPresenter. onClick opens the activity's explanation or winners HTML page, or shows
 * a bottom tip dialog for either card type. The two HTML taps do nothing while activityInfo is
 * null.
 */
package com.zendenor.pelvoto.mcs.my.interior;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.ForwardingCallback;
import app.activity.OrderRepository;
import app.dialog.DialogHelper;
import app.mall.presenter.StaffActivityCallback;
import app.mall.presenter.StaffInteriorPresenter;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.operation.NoticeDetailCallback;
import app.operation.PointsListCallback;
import app.operation.SearchHistoryCallback;
import app.order.model.LotteryActivity2;
import app.ui.card.adapter.ElectronicCardAdapter;
import app.ui.card.adapter.GoodsSkuAdapter;
import app.ui.debounce.DebouncedClickListener;

import java.util.ArrayList;

@Route(path = "/staff_interior/home")
public class StaffInteriorActivity extends BaseActivity implements PointsListCallback {
    @BindView(R.id.activity_detail_tv)
    public TextView activityDetailTv;
    @BindView(R.id.activity_result_tv)
    public TextView activityResultTv;

    @BindView(R.id.top_bg_iv)
    public ImageView topBgIv;
    @BindView(R.id.top_banner_iv)
    public ImageView topBannerIv;
    @BindView(R.id.bottom_banner_iv)
    public ImageView bottomBannerIv;

    @BindView(R.id.electronic_card_layout)
    public View electronicCardLayout;
    @BindView(R.id.entity_card_layout)
    public View entityCardLayout;


    @BindView(R.id.electronic_grid_view)
    public GridView electronicGridView;
    @BindView(R.id.entity_grid_view)
    public GridView entityGridView;

    @BindView(R.id.electronic_card_more_tv)
    public TextView electronicCardMoreTv;
    @BindView(R.id.entity_card_more_tv)
    public TextView entityCardMoreTv;

    /**
     * Assigned a StaffInteriorPresenter in onCreate, and the request setup casts it back to that
     * type.
     */
    public SearchHistoryCallback presenter;
    public ElectronicCardAdapter electronicAdapter;
    public GoodsSkuAdapter entityAdapter;
    /**
     * onClick checks this for null before opening either HTML page.
     */
    public LotteryActivity2 activityInfo;

    @Override
    public String getTitleExtra() {
        return "\u5458\u5de5\u5185\u8d2d\u4e13\u533a";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_interior);
        presenter = new StaffInteriorPresenter(this);
        // The usable width is the screen width minus 28dp converted to pixels. Each banner height
        // is that width divided by 2.4785714 and truncated, so a width of 1000 px gives 403 px.
        // The chained assignment gives all three images the same height.
        float width = CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 28.0F);
        topBgIv.getLayoutParams().height = topBannerIv.getLayoutParams().height = bottomBannerIv.getLayoutParams().height = (int) (width / 2.4785714F);

        electronicAdapter = new ElectronicCardAdapter(this, new ArrayList<>());
        electronicGridView.setAdapter(electronicAdapter);

        entityAdapter = new GoodsSkuAdapter(this, new ArrayList<>());
        entityGridView.setAdapter(entityAdapter);

        // Request the purchase info through the presenter's model
        StaffInteriorPresenter staffPresenter = (StaffInteriorPresenter) presenter;
        NoticeDetailCallback model = staffPresenter.model;
        StaffActivityCallback callback = new StaffActivityCallback(staffPresenter);
        // Throws ClassCastException if the model is some other NoticeDetailCallback type. The
        // request is sent with no parameters, and its result goes to a ForwardingCallback built
        // from this repository and a StaffActivityCallback wrapping the presenter.
        OrderRepository repository = (OrderRepository) model;
        ApiClient.getInstance().request("/purchase/info", null, new ForwardingCallback(repository, callback));
    }

    @OnClick({R.id.activity_detail_tv, R.id.activity_result_tv, R.id.electronic_card_help, R.id.entity_card_help})
    public void onClick(View view) {
        // An app-level debounce applied on top of the binding's debouncing listener; a click that
        // tryAcquireClick refuses is dropped.
        if (!DebouncedClickListener.tryAcquireClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_detail_tv:
                if (activityInfo != null) {
                    // Opens the /activity/result route with the explanation HTML; the result case
                    // below uses the same route with getWinners.
                    ARouter.getInstance().build("/activity/result")
                            .withString("title", "\u6d3b\u52a8\u8bf4\u660e")
                            .withString("html", activityInfo.getExplain()).navigation();
                }
                break;
            case R.id.activity_result_tv:
                if (activityInfo != null) {
                    ARouter.getInstance().build("/activity/result")
                            .withString("title", "\u6d3b\u52a8\u7ed3\u679c")
                            .withString("html", activityInfo.getWinners()).navigation();
                }
                break;
            case R.id.electronic_card_help:
                String electronicCardTip = getString(R.string.electronic_card_tip);
                // Both help cases show the same bottom-styled tip dialog and differ only in the
                // title text and the string resource.
                DialogHelper.createWithTheme(activity, R.style.BottomDialog)
                        .buildTipDialog("什么是电子卡？", electronicCardTip, null).show();
                break;
            case R.id.entity_card_help:
                String entityCardTip = getString(R.string.entity_card_tip);
                DialogHelper.createWithTheme(activity, R.style.BottomDialog)
                        .buildTipDialog("什么是实体卡？", entityCardTip, null).show();
                break;
        }
    }
}
