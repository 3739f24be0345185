/*
 * Runs the group-buy list screen: onReload asks GroupPresenter for the goods list and group
 * settings and asks HomeApi for the carousel, whose answer goes to GroupBannerCallback with the
 * same presenter. The banner pages by itself and opens a banner's target on a debounced click; a
 * buy tap on a row opens that goods' detail with the group activity id. Sharing needs storage
 * permission and shareInfo, at the tap or after request 200 is granted. shareInfo and cachedBitmap
 * are never assigned in this class.
 */
package com.zendenor.pelvoto.mcs.home.group;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.HomeApi;
import app.group.ui.GroupShareCardProvider;
import app.home.listener.BannerOutlineProvider;
import app.home.presell.GroupBannerCallback;
import app.home.presell.GroupPresenter;
import app.net.CommonUtils;
import app.net2.ShareHelper;
import app.network.ApiUrls;
import app.order.model.BannerInfo;
import app.order.model.GoodsItem;
import app.order.model.ShareConfig;
import app.shared.contract.Pageable;
import app.shared.contract.Trackable;
import app.ui.debounce.DebouncedClickListener;

import java.util.HashMap;
import java.util.List;

/**
 * 拼团活动列表
 */
@Route(path = "/group/list")
public class GroupListActivity extends BaseActivity implements Pageable {

    @BindView(R.id.banner)
    public ConvenientBanner<BannerInfo> banner;
    @BindView(R.id.banner_iv)
    public ImageView bannerIv;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public Trackable presenter;
    public ShareConfig shareInfo;
    public Bitmap cachedBitmap;

    /**
     * Share link to the H5 group page.
     */
    public static String getShareUrl(GroupListActivity activity) {
        // No query parameters are added, so the link is the same for every share.
        return CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/group"), new HashMap<>());
    }

    /**
     * One banner page: the banner's image.
     */
    public static Holder<BannerInfo> createBannerHolder() {
        return new Holder<BannerInfo>() {
            public ImageView imageView;

            @Override
            public View createView(Context context) {
                // createView builds the one ImageView this holder keeps and UpdateUI reloads it
                // for each page; FIT_XY stretches the image to fill the view.
                imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView;
            }

            @Override
            public void UpdateUI(Context context, int position, BannerInfo data) {
                // A null page passes a null URL to loadImage instead of failing here.
                CommonUtils.loadImage(context, data == null ? null : data.getImage_url(), imageView, R.mipmap.default_image);
            }
        };
    }

    public static void openBannerDetail(GroupListActivity activity, BannerInfo bannerInfo) {
        CommonUtils.jumpToBanner(activity, bannerInfo);
    }

    @Override
    public void onInitConfig() {
        promptEnabled = true;
        refreshEnabled = true;
    }

    @Override
    public String getTitleExtra() {
        return "拼团";
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        setRightImage(R.mipmap.home_ic_share_top, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Sharing needs storage access and the share settings.
                if (CommonUtils.checkPermission(activity, 200, Manifest.permission.WRITE_EXTERNAL_STORAGE) && shareInfo != null) {
                    ShareHelper.showShareDialog(GroupListActivity.this, new GroupShareCardProvider(GroupListActivity.this));
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        // banner and recyclerView are used right after setContentView, so they must be bound by
        // then; the list gets a vertical linear layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pages turn every 3000 ms; the outline provider plus clipping cuts the banner to that
        // outline's shape.
        banner.startTurning(3000L);
        banner.setOutlineProvider(new BannerOutlineProvider(this));
        banner.setClipToOutline(true);
        // The presenter is made before onReload, which casts it to GroupPresenter.
        presenter = new GroupPresenter(this);
        showLoading();
        onReload();
    }

    @Override
    public void onReload() {
        // Each reload issues all three requests again.
        GroupPresenter groupPresenter = (GroupPresenter) presenter;
        groupPresenter.loadGroupList();
        groupPresenter.loadGroupSetting();
        // The group page's banners are position 4.
        HomeApi.getInstance().getCarousel(4, new GroupBannerCallback(groupPresenter));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && shareInfo != null) {
            ShareHelper.showShareDialog(this, new GroupShareCardProvider(this));
        }
    }

    @Override
    public void onDestroy() {
        CommonUtils.recycleBitmap(cachedBitmap);
        super.onDestroy();
    }

    public void onBannerClick(List<BannerInfo> data, int index) {
        // tryAcquireClick gates rapid repeat taps; index must lie inside data or get throws.
        if (DebouncedClickListener.tryAcquireClick()) {
            openBannerDetail(this, data.get(index));
        }
    }

    public void onItemBuyClick(GroupActivityAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The item is read from the adapter's list at that position, then handled as a plain item
        // click.
        onItemClick(position, adapter.items.get(position));
    }

    /**
     * Opens the goods of a group activity: the goods id and the group activity's id.
     */
    public void onItemClick(int position, GoodsItem item) {
        // A null item opens nothing; the goods id travels as "id" and the group activity's own id
        // as "id2".
        if (item != null) {
            ARouter.getInstance().build("/card/entity/goods_detail")
                    .withString("id", item.getGoods_id())
                    .withString("id2", item.getId())
                    .navigation();
        }
    }
}
