/*
 * Shows a gallery of star shops, with a detail fragment for the chosen shop and a share button.
 * onCreate sets the layout, creates a StarShopPresenter bound to this view and shows loading
 * before asking it for the shop list. onReload repeats that request. When a gallery item is
 * chosen, onShopSelected records the shop, swaps in a StarShopDetailFragment for its id and asks
 * the presenter for that shop's share info. Sharing needs a selected shop, its shareInfo and
 * write-storage permission. The toolbar button and the permission callback both check all three
 * before they open the share dialog.
 */
package com.zendenor.pelvoto.mcs.favour.star;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.util.GalleryLayoutManager;

import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.net2.ShareHelper;
import app.network.ApiUrls;
import app.wish.contract.WishDataCallback;
import app.wish.contract.WishListView;
import app.favour.presenter.StarShopPresenter;
import app.favour.star.listener.StarShopDetailShareProvider;
import app.order.model.CelebrityInfo;
import app.activity.model.ShareInfo;

import java.util.HashMap;
import java.util.List;

@Route(path = "/favour/star/shop_detail")
public class StarShopDetailActivity extends BaseActivity implements WishListView {
    /**
     * Filled from the "id" intent extra by the generated Autowired injector.
     */
    @Autowired(name = "id")
    public String shopId;

    @BindView(com.zendenor.pelvoto.mcs.R.id.gallery_rv)
    public RecyclerView recyclerView;

    public ShopGalleryAdapter galleryAdapter;

    public GalleryLayoutManager layoutManager;

    /**
     * Set in onShopSelected; while it is null, both share paths return without opening the dialog.
     */
    public CelebrityInfo selectedShop;
    /**
     * Must also be non-null before either share path opens the dialog.
     */
    public ShareInfo shareInfo;

    public Bitmap shareBitmap;
    /**
     * Held as the callback interface and cast back to StarShopPresenter at each call, so it must
     * always be a StarShopPresenter.
     */
    public WishDataCallback presenter;

    /**
     * Builds the web page link of a star shop for sharing.
     */
    public static String getShareUrl(StarShopDetailActivity activity, String id) {
        // Puts the shop id under key "id" and lets CommonUtils.buildUrl join it onto the H5
        // star-shop page URL.
        HashMap map = new HashMap();
        map.put("id", id);
        return CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/starShop"), map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zendenor.pelvoto.mcs.R.layout.activity_order_star_shop);
        // Created before the list request, because loadShopList is called through the cast on this
        // field.
        presenter = new StarShopPresenter(this);
        // Loading is shown before the request so it covers the wait for the shop list.
        showLoading();
        ((StarShopPresenter) presenter).loadShopList();
    }

    @Override
    public void onInitConfig() {
        promptEnabled = true;
    }

    @Override
    public String getTitleExtra() {
        return "明星店";
    }

    @Override
    public void onReload() {
        ((StarShopPresenter) presenter).loadShopList();
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        // Adds the share icon to the toolbar; taps go through the debounced listener.
        setRightImage(R.mipmap.home_ic_share_top, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Request code 100 must match the check in onRequestPermissionsResult, which
                // finishes the share once permission is granted.
                boolean result = CommonUtils.checkPermission(StarShopDetailActivity.this.activity, 100, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (result) {
                    // Returns silently until a shop is selected and its share info has arrived.
                    if (selectedShop == null || shareInfo == null) {
                        return;
                    }
                    ShareHelper.showShareDialog(StarShopDetailActivity.this, new StarShopDetailShareProvider(StarShopDetailActivity.this));
                }
            }
        });
    }

    public void onShopSelected(List shops, RecyclerView parent, View itemView, int position) {
        // The modulo wraps positions past the list end; with 3 shops, position 7 picks index 7 % 3
        // = 1. The list must not be empty, or the modulo divides by zero.
        CelebrityInfo shop = (CelebrityInfo) shops.get(position % shops.size());
        if (shop != null) {
            selectedShop = shop;
            // Replaces the container's fragment with one for the new shop, then requests share
            // info for the same id.
            switchFragment(R.id.container, StarShopDetailFragment.newInstance(shop.getId()));
            ((StarShopPresenter) presenter).loadShareInfo(shop.getId());
        }
    }

    public void onGalleryItemSelected(ShopGalleryAdapter.ViewHolder itemViewHolder, int position) {
        if (layoutManager != null) {
            // Scrolls the tapped item into place; nothing happens while layoutManager is unset.
            layoutManager.smoothScrollToPosition(recyclerView, null, position);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled, and only with a non-empty result array, since a
        // cancelled request can return empty arrays.
        if (requestCode == 100 && grantResults.length > 0) {
            // A single permission was requested, so only the first result is read.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (selectedShop == null || shareInfo == null) {
                    return;
                }
                ShareHelper.showShareDialog(this, new StarShopDetailShareProvider(this));
            } else {
                // On denial, shows a dialog that offers to go and grant the permission, since
                // sharing cannot proceed without it.
                CommonUtils.showPermissionDialog(this, "拒绝权限将无法正常分享，是否前往授权？", "分享失败");
            }
        }
    }
}
