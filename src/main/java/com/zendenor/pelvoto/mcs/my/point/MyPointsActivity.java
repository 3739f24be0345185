/*
 * Shows the member's points screen. onResume, onReload and two EventBus codes all call loadData,
 * which sends four requests whose callbacks receive the ModelHolderPresenter built in onCreate.
 * Taps on the shortcut buttons, the toolbar's right text and the banner each lead to another
 * screen through ARouter or CommonUtils. The EventBus registration made in onCreate is paired with
 * unregister in onDestroy, and loadData needs onCreate to have created the presenter first.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.SignView;

import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.activity.DefaultRepository;
import app.activity.HomeApi;
import app.activity.ProductDetailCallback;
import app.order.model.BannerInfo;
import app.order.model.MessageEvent;
import app.ui.callbacks.ImageItemBinder;
import app.operation.AddressListCallback;
import app.operation.OrderActionCallback;
import app.mall.presenter.ModelHolderPresenter;
import app.mall.presenter.PointsBannerCallback;
import app.mall.presenter.PointsInfoCallback;
import app.mall.presenter.RecommendGoodsCallback;
import app.mall.presenter.SignInfoCallback;
import app.network.ApiClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * 会员积分
 *
 */

@Route(path = "/my/points/my_points")
public class MyPointsActivity extends BaseActivity implements OrderActionCallback {
    @BindView(R.id.usableCardTv)
    public TextView usableCardTv;
    @BindView(R.id.signCountTv)
    public TextView signCountTv;
    @BindView(R.id.signView)
    public SignView signView;
    @BindView(R.id.inviteCountTv)
    public TextView inviteCountTv;

    @BindView(R.id.pointTv)
    public TextView pointTv;

    @BindView(R.id.inviteBtn)
    public Button inviteBtn;
    @BindView(R.id.infoCountTv)
    public TextView infoCountTv;
    @BindView(R.id.infoBtn)
    public Button infoBtn;

    @BindView(R.id.banner)
    public ConvenientBanner<String> banner;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public RecommendGoodsAdapter recommendAdapter;
    /**
     * Read by the banner click handler, which takes the entry at the clicked page position.
     */
    public List<BannerInfo> goodsList;
    public CBViewHolderCreator<ImageItemBinder> holderCreator;

    /**
     * Declared as AddressListCallback but set to a ModelHolderPresenter in onCreate; loadData
     * casts it back and hands it to each request callback.
     */
    public AddressListCallback presenter;

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        // Tapping the right-hand toolbar text opens the shared web route with a fixed title and a
        // relative page url.
        setRightText("积分介绍", new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ARouter.getInstance().build("/reuse/web")
                        .withString("title", "积分介绍")
                        .withString("url", "/appweb/integral")
                        .navigation();
            }
        });
        // Recolored with the app's primary color once the text and listener are in place.
        rightTextView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public String getTitleExtra() {
        return "我的积分";
    }

    @Override
    public void onInitConfig() {
        // Turns on the prompt and refresh flags inherited from BaseActivity; onReload below is the
        // matching reload hook.
        promptEnabled = true;
        refreshEnabled = true;
    }

    @Override
    public void onReload() {
        loadData();
    }

    /**
     * Sends four independent requests with no order between them: member statistics, the /task
     * data, the carousel and the recommended goods. The two ApiClient calls wrap their presenter
     * callback in a ProductDetailCallback that also receives the presenter's model cast to
     * DefaultRepository. Each call makes fresh requests, so data is fetched again on every resume,
     * reload and matching event.
     */
    public final void loadData() {
        ModelHolderPresenter holderPresenter = (ModelHolderPresenter) presenter;
        HomeApi.getInstance().getMemberStatistics(new PointsInfoCallback(holderPresenter));
        ApiClient.getInstance().get("/task", null,
                new ProductDetailCallback((DefaultRepository) holderPresenter.model, new SignInfoCallback(holderPresenter)));
        HomeApi.getInstance().getCarousel(5, new PointsBannerCallback(holderPresenter));
        ApiClient.getInstance().get("/integral/goods/recommend/list", null,
                new ProductDetailCallback((DefaultRepository) holderPresenter.model, new RecommendGoodsCallback(holderPresenter)));
    }

    /**
     * Every bound button comes through here; each case only picks a route and the single
     * navigation call at the end fires it, while an unmatched id returns without navigating.
     */
    @OnClick({R.id.usableCardBtn, R.id.recordBtn, R.id.exchangeBtn, R.id.inviteBtn, R.id.infoBtn, R.id.shoppingBtn, R.id.mallBtn})
    public void onClick(View view) {
        Postcard postcard;
        switch (view.getId()) {
            case R.id.recordBtn:
                postcard = ARouter.getInstance().build("/my/points/points_recode");
                break;
            case R.id.exchangeBtn:
                postcard = ARouter.getInstance().build("/my/points/my_exchange");
                break;
            case R.id.usableCardBtn:
                postcard = ARouter.getInstance().build("/my/points/accelerator_card");
                break;
            case R.id.inviteBtn:
                //邀请
                postcard = ARouter.getInstance().build("/my/invite/home");
                break;
            case R.id.infoBtn:
                //完成信息
                postcard = ARouter.getInstance().build("/my/setting/personal_info");
                break;
            case R.id.shoppingBtn:
                // This entry passes a fixed id extra to the list route.
                postcard = ARouter.getInstance().build("/flash/list")
                        .withString("id", "169");
                break;
            case R.id.mallBtn:
                postcard = ARouter.getInstance().build("/my/points/mall");
                break;
            default:
                return;
        }
        postcard.navigation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_points);
        // Registered here and unregistered in onDestroy, so onEvent receives MessageEvents only
        // while the activity is alive.
        EventBus.getDefault().register(this);

        // Must exist before the first loadData, which runs in onResume after onCreate.
        presenter = new ModelHolderPresenter(this);

        // Auto-turns pages every 5000 ms with a centered two-drawable indicator.
        banner.startTurning(5000);
        banner.setPageIndicator(new int[]{R.drawable.ic_point_indicator_focused, R.drawable.ic_point_indicator});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        holderCreator = ImageItemBinder::new;

        banner.setOnItemClickListener(position -> {
            // The jump only happens when tryAcquireClick returns true; the clicked position
            // indexes goodsList to pick the banner entry to open.
            if (DebouncedClickListener.tryAcquireClick()) {
                BannerInfo bannerInfo = goodsList.get(position);
                CommonUtils.jumpToBanner(activity, bannerInfo);
            }
        });
        // Shown before the first data load, which starts in onResume.
        showLoading();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Code 10 only reloads; code 9 first switches signView to a disabled, finished look with
        // grey text, then reloads. Other codes are ignored.
        switch (event.getCode()) {
            case 10:
                loadData();
                break;
            case 9:
                signView.setEnabled(false);
                signView.setText("已签到");
                signView.setBackgroundResource(R.drawable.shape_sign_finished);
                signView.setTextColor(Color.parseColor("#909090"));
                loadData();
                break;//签到
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, which also covers the first load after onCreate.
        loadData();
    }
}
