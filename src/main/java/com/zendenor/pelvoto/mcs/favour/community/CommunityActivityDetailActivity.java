/*
 * Discount-activity detail screen, reachable through the ARouter path on the class. onCreate
 * requests /wisdom/discount/detail/{id} with the location's lon and lat, and the reply passes
 * through CouponCallback into ActivityDetailCallback on the DetailPresenter. The avatar and name
 * open the shop page. The like view posts to /wisdom/discount/like, and the attention button calls
 * ShopService.changeAttention; both replies go to callbacks bound to the same presenter. The
 * toolbar share button builds a WeChat webpage message, which needs detail and thumbnail to be set
 * first. id and location must already be filled when onCreate builds its request.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.activity.BooleanHandler;
import app.activity.CouponCallback;
import app.activity.ShopService;
import app.order.model.LocationInfo;
import app.order.model.SharePost;
import favour.community.contract.DetailPresenterContract;
import favour.community.contract.DetailView;
import app.favour.community.presenter.ActivityDetailCallback;
import app.favour.community.presenter.DetailPresenter;
import app.favour.community.presenter.DetailAttentionCallback;
import app.favour.community.presenter.LikeCallback;
import app.net2.ShareHelper;
import app.network.ApiClient;
import app.network.ApiUrls;

import java.util.HashMap;

/**
 * 优惠详情
 */
@Route(path = "/favour/community/activity_detail")
public class CommunityActivityDetailActivity extends BaseActivity implements DetailView {
    @BindView(R.id.likeTv)
    public TextView likeTv;
    @BindView(R.id.statusTv)
    public TextView statusTv;
    @BindView(R.id.titleTv)
    public TextView titleTv;
    @BindView(R.id.headerIv)
    public ImageView headerIv;
    @BindView(R.id.attentionBtn)
    public Button attentionBtn;
    @BindView(R.id.nameTv)
    public TextView nameTv;
    @BindView(R.id.distanceTv)
    public TextView distanceTv;
    @BindView(R.id.dataTv)
    public TextView dataTv;
    @BindView(R.id.webView)
    public WebView webView;
    //获取优惠详情的id
    @Autowired(name = "id")
    public String id;
    @Autowired(name = "location")
    public LocationInfo location;

    public SharePost detail;
    public Bitmap thumbnail;
    public DetailPresenterContract presenter;

    @Override
    public void onToolbarReady(final Toolbar toolbar) {
        setRightImage(R.mipmap.hc_icon_share, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                //检验存储权限
                if (CommonUtils.checkPermission(activity, 200, "android.permission.WRITE_EXTERNAL_STORAGE") //
                        && detail != null && thumbnail != null) {
                    // ShareHelper receives buildShareMessage as a method reference and calls it
                    // with the isTimeline flag.
                    ShareHelper.showShareDialog(activity, CommunityActivityDetailActivity.this::buildShareMessage);
                }
            }
        });
    }

    //构建分享内容
    public WXMediaMessage buildShareMessage(boolean isTimeline) {
        WXWebpageObject webpage = new WXWebpageObject();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // The page address is the H5 discount-detail path, with this activity's id added as the
        // "id" query parameter.
        webpage.webpageUrl = CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/discount-detail"), params);
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // detail must be non-null here; the share button's guard ensures this only when the call
        // comes through that button.
        msg.title = detail.getWechat_title();
        msg.description = detail.getWechat_content();
        // thumbnail is recycled in onDestroy, so this must not run after the activity is
        // destroyed.
        msg.thumbData = CommonUtils.compressBitmap(thumbnail);
        return msg;
    }

    @Override
    public void onInitConfig() {
        promptEnabled = true;
    }

    @Override
    public String getTitleExtra() {
        return "优惠活动详情";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // webView is used two lines below, so the content view has to be set first.
        setContentView(R.layout.activity_community_item);

        presenter = new DetailPresenter(this);
        CommonUtils.configureWebView(webView);
        showLoading();

        //判空
        if (location == null) {
            // The empty LocationInfo keeps the getter calls below safe from a null location; the
            // request then sends empty lon and lat strings.
            location = new LocationInfo("", "", "");
        }

        //请求优惠详情
        String longitude = location.getLongitude();
        String latitude = location.getLatitude();
        // Each cast throws ClassCastException if presenter is not a DetailPresenter or its model
        // is not a ShopService.
        DetailPresenter detailPresenter = (DetailPresenter) presenter;
        ShopService shopService = (ShopService) detailPresenter.model;
        HashMap map = new HashMap();
        map.put("lon", longitude);
        map.put("lat", latitude);
        // id is appended straight into the path; a null id makes the path end in "null".
        ApiClient.getInstance().get("/wisdom/discount/detail/" + id, map,
                new CouponCallback(shopService, new ActivityDetailCallback(detailPresenter)));
    }

    @Override
    public void onDestroy() {
        // The bitmap is recycled before super.onDestroy; after this, nothing may compress or share
        // it.
        CommonUtils.recycleBitmap(thumbnail);
        super.onDestroy();
    }

    @OnClick({R.id.headerIv, R.id.nameTv, R.id.likeTv, R.id.attentionBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headerIv:
            case R.id.nameTv:
                // detail stays null until the detail reply arrives, so taps made before then do
                // nothing.
                if (detail == null) {
                    return;
                }
                //进入商家页
                SharePost.PostShop shop = detail.getShop();
                if (shop == null) {
                    return;
                }
                // The shop's id is passed to the shop-detail route as the "id" extra.
                ARouter.getInstance()
                        .build("/favour/community/shop_detail")
                        .withString("id", shop.getId())
                        .navigation();
                break;
            case R.id.likeTv:
                if (detail == null) {
                    return;
                }
                //已点赞，直接跳出
                if (detail.getIs_like() == 1) {
                    return;
                }

                // When the user is not logged in, no request is sent from here.
                if (CommonUtils.isLoggedIn(this)) {
                    //获取id
                    String shopId = detail.getId();
                    boolean like = detail.getIs_like() == 0;
                    //传递shopId,type，并网络请求
                    DetailPresenter detailPresenter = (DetailPresenter) presenter;
                    ShopService shopService = (ShopService) detailPresenter.model;
                    HashMap map = new HashMap();
                    map.put("id", shopId);
                    map.put("type", like ? "confirm" : "cancel");
                    // The reply goes to BooleanHandler, which wraps the ShopService and a
                    // LikeCallback that carries the like flag.
                    ApiClient.getInstance().post("/wisdom/discount/like", map,
                            new BooleanHandler(shopService, new LikeCallback(detailPresenter, like)));
                }
                break;
            case R.id.attentionBtn:
                if (detail == null) {
                    return;
                }

                SharePost.PostShop postShop = detail.getShop();
                if (postShop == null) {
                    return;
                }

                if (CommonUtils.isLoggedIn(this)) {
                    String shopId = postShop.getId();
                    // is_follow 0 gives follow = true, a request to follow; any non-zero value,
                    // such as 1, requests unfollowing.
                    boolean follow = postShop.getIs_follow() == 0;
                    DetailPresenter detailPresenter = (DetailPresenter) presenter;
                    ShopService shopService = (ShopService) detailPresenter.model;
                    // Unlike the like request, this goes through ShopService.changeAttention
                    // rather than calling ApiClient directly.
                    shopService.changeAttention(shopId, follow, new DetailAttentionCallback(detailPresenter, follow));
                }
                break;
            default:
                break;
        }
    }

    public final void updateLikeView(boolean isLike) {
        if (isLike) {
            //已点赞的视图
            likeTv.setText(String.format("%s人觉得给力", detail == null ? 0 : detail.getLikes()));
            likeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hc_icon_like_blue, 0, 0, 0);
            // Resource 0 removes the hollow outline that the false branch sets.
            likeTv.setBackgroundResource(0);
        } else {
            //待点赞的视图
            likeTv.setText("给力哦");
            likeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hc_icon_like_blue_outline, 0, 0, 0);
            likeTv.setBackgroundResource(R.drawable.shape_hollow_blue);
        }
    }

    //更新关注按钮
    public final void updateAttentionButton(boolean isAttention) {
        if (isAttention) {
            attentionBtn.setText("已关注");
            // The followed state uses a solid background with bg_normal text; the other state uses
            // a hollow outline with bg_deep text.
            attentionBtn.setTextColor(ContextCompat.getColor(this, R.color.bg_normal));
            attentionBtn.setBackgroundResource(R.drawable.shape_solid_blue_grey);
        } else {
            attentionBtn.setText("+ 关注");
            attentionBtn.setTextColor(ContextCompat.getColor(this, R.color.bg_deep));
            attentionBtn.setBackgroundResource(R.drawable.shape_hollow_blue);
        }
    }
}
