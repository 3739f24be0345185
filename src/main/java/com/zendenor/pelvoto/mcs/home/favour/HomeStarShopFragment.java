/*
 * Shows a horizontal gallery of celebrity shops and, below it, a ViewPager with the publicity
 * images of the shop that is selected. A CelebrityListPresenter loads the list and calls back
 * onItemsLoaded. The first result builds the gallery, and later results only replace the adapter
 * data. Selecting a gallery item rebuilds the pager from the shops field, clicking a pager page
 * opens the shop detail route, and clicking a gallery item scrolls the gallery to it.
 */
package com.zendenor.pelvoto.mcs.home.favour;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.star.ShopGalleryAdapter;
import com.zendenor.pelvoto.mcs.favour.star.StarShop2Adapter;
import com.zendenor.pelvoto.mcs.util.GalleryLayoutManager;

import app.wish.contract.WishListLoadListener;
import app.wish.contract.WishSelectionListener;
import app.favour.presenter.CelebrityListPresenter;
import app.order.model.CelebrityInfo;
import app.common.GalleryTransformer;
import app.ui.BaseFragment;
import app.net.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeStarShopFragment extends BaseFragment implements WishListLoadListener {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.shop_vp)
    public ViewPager shopVp;
    public ShopGalleryAdapter galleryAdapter;
    public GalleryLayoutManager layoutManager;
    public List<CelebrityInfo> shops;
    /**
     * Typed as WishSelectionListener but always assigned a CelebrityListPresenter by initViews,
     * which loadData relies on when it casts.
     */
    public WishSelectionListener presenter;

    public static HomeStarShopFragment newInstance() {
        Bundle args = new Bundle();
        HomeStarShopFragment fragment = new HomeStarShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews(View rootView) {
        // initViews must run before loadData, because loadData reuses the presenter created here.
        CelebrityListPresenter listPresenter = new CelebrityListPresenter(this);
        presenter = listPresenter;
        listPresenter.loadCelebrityList();
    }

    @Override
    public void loadData() {
        ((CelebrityListPresenter) presenter).loadCelebrityList();
    }

    @Override
    public void onItemsLoaded(List<CelebrityInfo> infoList) {
        // shops is replaced before the empty check, so an empty result also clears the list that
        // selection reads.
        shops = infoList;
        finishRefresh();
        if (CommonUtils.isEmpty(infoList)) {
            return;
        }
        if (galleryAdapter == null) {
            if (infoList.size() == 3) {
                // Exactly three shops narrow the gallery to three quarters of the screen width.
                // For example, 1080 px gives 810.
                recyclerView.getLayoutParams().width = (int) (CommonUtils.getScreenWidth(context) * 3 / 4f);
            } else {
                recyclerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            recyclerView.setLayoutManager(layoutManager);
            galleryAdapter = new ShopGalleryAdapter(context, infoList);
            recyclerView.setAdapter(galleryAdapter);
            layoutManager = new GalleryLayoutManager(0);
            int initPos = 0;
            if (infoList.size() > 2) {
                // The start position is a multiple of the size, so position % size lands on the
                // first shop. For example, 5 shops start at 5000, and 5000 % 5 is 0.
                initPos = infoList.size() * 1000;
            }
            layoutManager.attach(recyclerView, initPos);
            layoutManager.itemTransformer = new GalleryTransformer();
            layoutManager.callbackInFling = true;
            // The handler reads shops and not the captured infoList, so it follows the data passed
            // in by later loads.
            layoutManager.setOnItemSelectedListener((recyclerView, item, position) -> onGalleryItemSelected(infoList, recyclerView, item, position));
            galleryAdapter.setOnItemClickListener(this::onGalleryItemClick);
        } else {
            galleryAdapter.setData(infoList);
        }
    }

    public void onGalleryItemSelected(List items, RecyclerView recyclerView, View item, int position) {
        if (CommonUtils.isEmpty(shops)) {
            return;
        }
        // The modulo maps a repeating gallery position back to a shop. For example, position 5002
        // with 5 shops gives index 2. The bounds check then catches a negative position.
        final int index = position % shops.size();
        if (index < 0 || index >= shops.size()) {
            return;
        }
        final CelebrityInfo shop = shops.get(index);
        if (shop == null) {
            return;
        }
        List<String> supPicList = shop.getPublicity_img();
        if (CommonUtils.isEmpty(supPicList)) {
            return;
        }
        // The same shop is repeated once per publicity image, so the pager gets one page per
        // image.
        ArrayList<CelebrityInfo> supShopPicList = new ArrayList<>();
        for (int i = 0; i < supPicList.size(); i++) {
            supShopPicList.add(shop);
        }
        final StarShop2Adapter shop2Adapter = new StarShop2Adapter(context, supShopPicList);
        // Each selection replaces the pager adapter, and the margin and side padding are converted
        // from dp.
        shopVp.setAdapter(shop2Adapter);
        shopVp.setPageMargin(CommonUtils.dp2px(context, 7));
        shopVp.setPadding(CommonUtils.dp2px(context, 24), 0, CommonUtils.dp2px(context, 24), 0);
        int initPos = 0;
        if (supShopPicList.size() > 1) {
            // As with the gallery, the pager starts at 1000 times the page count when there is
            // more than one page.
            initPos = supShopPicList.size() * 1000;
        }
        shopVp.setCurrentItem(initPos);
        shop2Adapter.itemClickListener = s -> {
            if (s != null) {
                openShopDetail(s.getId());
            }
        };
    }

    public void onGalleryItemClick(RecyclerView.ViewHolder holder, int position) {
        if (layoutManager != null) {
            layoutManager.smoothScrollToPosition(recyclerView, null, position);
        }
    }

    public final void openShopDetail(String shopId) {
        // Opens the shop detail route, passing the shop id as the "id" extra.
        ARouter.getInstance().build("/favour/star/shop_detail")
                .withString("id", shopId)
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_star_shop;
    }
}
