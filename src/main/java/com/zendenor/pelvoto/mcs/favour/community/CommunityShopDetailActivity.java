/*
 * Shows one shop's detail page: it requests the shop by id with the caller's coordinates, follows
 * or unfollows the shop, dials its phone, shares it to WeChat and lists its posts. Launch extras
 * fill shopId and location, then onCreate builds the presenter and calls onReload, which sends the
 * request through the presenter's ShopService model and a ShopDetailCallback. The activity
 * implements ShopView, whose methods fill or extend the post list and finish the refresh footer.
 * The click handlers do nothing until shopInfo is set, and sharing also waits for shareThumb. The
 * location is forwarded whenever a post's detail page is opened.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityShopActivityAdapter;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.activity.ObjectCallback;
import app.activity.ShopService;
import app.order.model.LocationInfo;
import app.order.model.ShopPost;
import app.order.model.ShopDetail;
import favour.community.contract.ShopDetailPresenterContract;
import favour.community.contract.ShopView;
import app.community.presenter.ShopDetailCallback;
import app.community.presenter.ShopDetailPresenter;
import app.community.presenter.ShopFollowCallback;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.net2.ShareHelper;

import java.util.HashMap;
import java.util.List;

@Route(path = "/favour/community/shop_detail")
public class CommunityShopDetailActivity extends BaseActivity implements ShopView {
    /**
     * Appended to the detail request path and sent as the share link's id parameter.
     */
    @Autowired(name = "id")
    public String shopId;
    /**
     * May be null; onReload then sends empty lon and lat, and openActivityDetail forwards it
     * unchanged.
     */
    @Autowired(name = "location")
    public LocationInfo location;
    @BindView(R.id.header_iv)
    public ImageView headerIv;
    @BindView(R.id.attention_tv)
    public TextView attentionTv;
    @BindView(R.id.attention_btn)
    public Button attentionBtn;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.phone_tv)
    public TextView phoneTv;
    @BindView(R.id.address_tv)
    public TextView addressTv;
    @BindView(R.id.distance_tv)
    public TextView distanceTv;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    /**
     * The base class's refreshLayout held under its concrete type, assigned in onCreate.
     */
    public RefreshLayoutForRecycleView refreshView;
    /**
     * Every use casts this to ShopDetailPresenter, so any other implementation would fail with
     * ClassCastException.
     */
    public ShopDetailPresenterContract presenter;
    /**
     * Null until the shop detail is set; clicks and sharing return early while it is null.
     */
    public ShopDetail shopInfo;
    public CommunityShopActivityAdapter activityAdapter;
    /**
     * Thumbnail for the share message; sharing waits until it is set, and onDestroy recycles it.
     */
    public Bitmap shareThumb;

    /**
     * Turns on the base activity's prompt, refresh and recycler-refresh switches.
     */
    @Override
    public void onInitConfig() {
        promptEnabled = true;
        refreshEnabled = true;
        recyclerRefresh = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_shop_detail);
        // The cast requires the base class's refreshLayout to be a RefreshLayoutForRecycleView.
        refreshView = (RefreshLayoutForRecycleView) refreshLayout;
        // The presenter must exist before onReload, which casts it and reads its model;
        // showLoading puts the page in its loading state while the first request runs.
        presenter = new ShopDetailPresenter(this);
        showLoading();
        onReload();
    }

    @Override
    public void onReload() {
        // A null location gives empty coordinates instead of an exception, so the request is still
        // sent.
        String longitude = location == null ? "" : location.getLongitude();
        String latitude = location == null ? "" : location.getLatitude();
        // 按经纬度请求商超详情
        ShopDetailPresenter shopDetailPresenter = (ShopDetailPresenter) presenter;
        ShopService service = (ShopService) shopDetailPresenter.model;
        ShopDetailCallback callback = new ShopDetailCallback(shopDetailPresenter);
        HashMap params = new HashMap();
        params.put("lon", longitude);
        params.put("lat", latitude);
        // GET with the id appended to the path, so id 42 gives /wisdom/shop/detail/42, with lon
        // and lat in params; the reply goes to an ObjectCallback built from the model and the
        // ShopDetailCallback.
        ApiClient.getInstance().get("/wisdom/shop/detail/" + shopId, params, new ObjectCallback(service, callback));
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        // Share icon on the right of the toolbar; the debounced listener ignores rapid repeat
        // taps.
        setRightImage(R.mipmap.home_ic_share_top, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Storage permission is checked with request code 200; if the check returns false,
                // the tap does nothing more.
                if (CommonUtils.checkPermission(activity, 200,
                        "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    if (shopInfo != null && shareThumb != null) {
                        // The method reference delays building the message until the dialog asks
                        // for it, so the message uses the state at that moment.
                        ShareHelper.showShareDialog(activity, CommunityShopDetailActivity.this::buildShareMessage);
                    }
                }
            }
        });
    }

    @OnClick({R.id.phone_tv, R.id.attention_btn})
    public void onClick(View v) {
        // Both actions need the loaded detail, so taps made before it arrives are ignored.
        if (shopInfo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.attention_btn:
                if (CommonUtils.checkLogin(this)) {
                    ShopDetailPresenter shopDetailPresenter = (ShopDetailPresenter) presenter;
                    String followId = shopInfo.getId();
                    // Asks for the opposite of the current state: is_follow 0 gives follow true,
                    // any other value gives false. ShopFollowCallback receives the same flag.
                    boolean follow = shopInfo.getIs_follow() == 0;
                    ((ShopService) shopDetailPresenter.model).changeAttention(followId, follow,
                            new ShopFollowCallback(shopDetailPresenter, follow));
                }
                break;
            case R.id.phone_tv:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed; a phone of 12345 becomes tel:12345.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + shopInfo.getPhone()));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setData(List<ShopPost> data) {
        activityAdapter.setData(data);
    }

    @Override
    public void appendData(List<ShopPost> data) {
        // Ends the footer's loading state before the new posts are appended.
        refreshView.setLoading(false);
        activityAdapter.addItems(data);
    }

    /**
     * Calls the presenter's loadMore, not onReload.
     */
    public void reload() {
        ((ShopDetailPresenter) presenter).loadMore();
    }

    /**
     * Opens a post's detail page by id and passes on this page's location, which may be null.
     */
    public void openActivityDetail(String id) {
        ARouter.getInstance()
                .build("/favour/community/activity_detail")
                .withString("id", id)
                .withSerializable("location", location)
                .navigation();
    }

    /**
     * Finishes loading with empty footer text, as showEmptyView does; hideEmptyView passes a
     * non-empty message instead.
     */
    public void showProgress() {
        refreshView.finishLoading("");
    }

    @Override
    public void showEmptyView() {
        refreshView.finishLoading("");
    }

    @Override
    public void hideEmptyView() {
        refreshView.finishLoading("已经压蹄了");
    }

    @Override
    public void onDestroy() {
        // Recycles the share thumbnail before the base class tears down.
        CommonUtils.recycleBitmap(shareThumb);
        super.onDestroy();
    }

    @Override
    public String getTitleExtra() {
        return "商超详情";
    }

    /**
     * <p>
     * 更新关注按钮
     * <p>
     */
    public final void updateAttentionButton(boolean attention) {
        // true shows the followed label in white on red; false shows the follow prompt in gray on
        // gray.
        if (attention) {
            attentionBtn.setText("已关注");
            attentionBtn.setTextColor(ContextCompat.getColor(this, R.color.home_text_white));
            attentionBtn.setBackgroundResource(R.drawable.home_btn_red);
        } else {
            attentionBtn.setText("+ 关注");
            attentionBtn.setTextColor(ContextCompat.getColor(this, R.color.home_text_gray));
            attentionBtn.setBackgroundResource(R.drawable.my7_btn_gray);
        }
    }

    /**
     * <p>
     * 分享
     * <p>
     */
    public WXMediaMessage buildShareMessage(boolean isTimeline) {
        WXWebpageObject webpage = new WXWebpageObject();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("id", shopId);
        // Only shopId goes into the link's query, built onto the H5 base for the shop-detail page.
        webpage.webpageUrl = CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/shop-detail"), paramMap);
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // Needs shopInfo and shareThumb to be set, which the toolbar handler checks before it
        // opens the dialog.
        msg.title = shopInfo.getWechat_title();
        msg.description = shopInfo.getWechat_content();
        msg.thumbData = CommonUtils.compressBitmap(shareThumb);
        return msg;
    }
}
