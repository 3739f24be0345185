/*
 * Shows one star shop's details inside the detail activity. newInstance stores the shop id in the
 * arguments bundle. initViews reads the id back and, if it is not empty, sends two GET requests
 * through a fresh PresenterBase: one for the shop's info and one for its favourite state. Each
 * reply is wrapped in a callback that forwards to that presenter. onJumpLinkClicked turns one of
 * the shop's jump links into a JumpTarget and hands it to CommonUtils.handleJump. setCurrentPage
 * moves the shop ViewPager. The generated view binding fills the view fields.
 */
package com.zendenor.pelvoto.mcs.favour.star;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.ui.BaseFragment;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.wish.contract.WishListAdapterHandler;
import app.favour.presenter.BooleanResultCallback;
import app.favour.presenter.PresenterBase;
import app.favour.presenter.StarShopDetailCallback;
import app.activity.BooleanResponseCallback;
import app.activity.ResultForwardCallback;
import app.activity.WishService;
import app.order.model.CelebrityDetail;
import app.order.model.JumpTarget;
import com.zendenor.pelvoto.mcs.R;

import java.util.List;

public class StarShopDetailFragment extends BaseFragment implements WishListAdapterHandler {
    @BindView(R.id.iv_bg_view)
    public View bgContainer;
    @BindView(R.id.shop_name_tv)
    public TextView nameTv;
    @BindView(R.id.celebrity_shop_vp)
    public ViewPager shopVp;
    @BindView(R.id.activity_detail_tv)
    public TextView detailTv;
    @BindView(R.id.type_flash_layout)
    public View flashCardLayout;
    @BindView(R.id.type_entity_card_layout)
    public View entityCardLayout;
    @BindView(R.id.type_electronic_card_layout)
    public View electronicCardLayout;
    @BindView(R.id.entity_card_list)
    public RecyclerView entityRecyclerView;
    @BindView(R.id.flash_list)
    public RecyclerView flashRecyclerView;
    @BindView(R.id.electron_card_iv)
    public ImageView electronicIv;
    @BindView(R.id.flash_wish_bottom_line)
    public View flashLine;
    @BindView(R.id.entity_card_bottom_line)
    public View entityLine;

    /**
     * Read by the detail-text click handler in the view binding, so taps do nothing while it is
     * null.
     */
    public CelebrityDetail shopDetail;

    /**
     * Copied from the arguments in initViews; stays null when no arguments were set.
     */
    public String shopId;

    public boolean isFirstLoad = true;

    public static StarShopDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        // Key "id" must match the getString call in initViews.
        args.putString("id", id);
        StarShopDetailFragment fragment = new StarShopDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_activity_detail;
    }

    @Override
    public void initViews(View view) {
        Bundle bundle = getArguments();
        // Without arguments shopId stays null and no request is sent.
        if (bundle != null) {
            shopId = bundle.getString("id");
        }
        // A new presenter is made on each initViews call; its repository is cast to WishService
        // for both callbacks.
        PresenterBase presenter = new PresenterBase(this);

        // Both requests are skipped unless CommonUtils.isNotEmpty accepts the id, and the shop id
        // is appended straight to each path.
        if (CommonUtils.isNotEmpty(shopId)) {
            // shop detail, then the shop's favourite state
            ApiClient.getInstance().get("/special/celebrity/info/" + shopId, null,
                    new ResultForwardCallback((WishService) presenter.repository, new StarShopDetailCallback(presenter)));
            // Sent right after the info request; this code does not fix which reply arrives first.
            ApiClient.getInstance().get("/special/wish/favorites/" + shopId, null,
                    new BooleanResponseCallback((WishService) presenter.repository, new BooleanResultCallback(presenter)));
        }

    }

    public void onJumpLinkClicked(int index, CelebrityDetail shop) {
        if (shop == null) {
            return;
        }
        List<CelebrityDetail.JumpLink> jumpLinks = shop.getJump_link();
        // Returns on an empty link list or an index past the end; with 2 links, index 2 returns
        // here.
        if (CommonUtils.isListEmpty(jumpLinks) || index >= jumpLinks.size()) {
            return;
        }
        CelebrityDetail.JumpLink jumpLink = jumpLinks.get(index);
        if (jumpLink == null) {
            return;
        }
        // Copies the link's type, related type, real id, child id and Android URL into the target,
        // with an empty final argument.
        JumpTarget target = new JumpTarget(jumpLink.getType(), jumpLink.getRelated_type(), jumpLink.getReal_id(), jumpLink.getChild_id(), jumpLink.getAndroid_url(), "");
        CommonUtils.handleJump(context, target);
    }

    public void setCurrentPage(int currentPage) {
        // Relies on shopVp having been bound by the view binding.
        shopVp.setCurrentItem(currentPage);
    }
}
