/*
 * Runs a welfare wish page with a banner sized from the screen width, a rule link, wish counters,
 * a marquee of granted wishes and a paged list of wish members. onCreate builds a
 * WelfareHomePresenter. onReload runs on every resume and on event codes 1 and 7; it resets paging
 * and starts the detail, page and share-fans requests, each callback wrapping that presenter.
 * onWishesLoaded and showMarquee turn list results into views. More pages load from touches:
 * lifting a finger while the last row is visible calls loadMore until noMoreData is set. Sharing
 * needs the storage permission, a loaded welfare and a share thumbnail.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.text.MarqueeTextView;
import com.zendenor.pelvoto.mcs.R;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.ui.debounce.DebouncedClickListener;
import app.dialog.DebugLog;
import app.net.CommonUtils;
import app.wish.contract.WishStateHolder;
import app.wish.contract.WishTimer;
import app.favour.presenter.WelfareHomeCallback;
import app.favour.presenter.WelfareHomePresenter;
import app.favour.presenter.WelfareListCallback;
import app.activity.HomeApi;
import app.activity.WishApi;
import app.order.model.CouponHomeInfo;
import app.order.model.MessageEvent;
import app.order.model.WishMemberDetail;
import app.net2.ShareHelper;
import app.network.ApiUrls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/favour/welfare/home")
public class WelfareHomeActivity extends BaseActivity implements WishStateHolder {

    /**
     * Request code shared by the share button's permission check and onRequestPermissionsResult,
     * which acts only on results carrying this code.
     */
    private static final int REQUEST_PERMISSION = 100;

    @BindView(R.id.bannerIv)
    public ImageView bannerIv;

    @BindView(R.id.ruleTv)
    public TextView ruleTv;

    @BindView(R.id.wishAllTv)
    public TextView wishAllTv;

    @BindView(R.id.wishRealizeTv)
    public TextView wishRealizeTv;

    @BindView(R.id.marqueeTv)
    public MarqueeTextView marqueeTv;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Page detail used by the rule link and the share message. It stays null until loaded; onClick
     * checks it, and both callers of buildShareMessage check it before the dialog opens.
     */
    public CouponHomeInfo welfare;
    /**
     * Declared as WishTimer but only ever assigned a WelfareHomePresenter, and every use in this
     * class casts it to that type.
     */
    public WishTimer presenter;
    public HomeWishAdapter adapter;
    /**
     * Set when a later page comes back empty or shorter than 10 items; while set, touches no
     * longer call loadMore, until onReload clears it.
     */
    public boolean noMoreData;
    /**
     * Thumbnail compressed into the share message; the share button and the permission result both
     * require it to be non-null.
     */
    public Bitmap shareThumb;

    @Override
    public String getTitleExtra() {
        return "宠粉福利";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_home);
        EventBus.getDefault().register(this);
        // Banner width is the screen width minus 14dp on each side, and the height divides that by
        // a fixed ratio. Example at 1080px and density 3: 1080 − 84 = 996, then 996 / 2.4785714 ≈
        // 401.8, stored as 401.
        float width = CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 14 * 2f);
        float height = width / 2.4785714f;
        bannerIv.getLayoutParams().height = (int) height;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeWishAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The lambda reads presenter only when a touch arrives, so it can be installed before
        // presenter is assigned below.
        recyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (isLastItemVisible()) {
                    if (!noMoreData) {
                        DebugLog.info("加载下一页");
                        ((WelfareHomePresenter) presenter).loadMore();
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the list still scrolls normally.
            return false;
        });
        presenter = new WelfareHomePresenter(this);
        showLoading();
    }

    @Override
    public void onInitConfig() {
        refreshEnabled = true;
        promptEnabled = true;
    }

    public boolean isLastItemVisible() {
        if (adapter == null)
            return false;
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        if (mLayoutManager instanceof LinearLayoutManager) {
            // On an empty list both sides are -1 (NO_POSITION, and 0 − 1), so this returns true.
            int visibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPosition();
            return visibleItemPosition == (mLayoutManager.getItemCount() - 1);
        } else if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) mLayoutManager;
            // For staggered grids, a span whose last visible position lies within the final
            // SPAN_COUNT items is enough: with 2 spans and 10 items, position 8 or 9 returns true.
            int SPAN_COUNT = staggeredGridLayoutManager.getSpanCount();
            int[] into = new int[SPAN_COUNT];
            staggeredGridLayoutManager.findLastVisibleItemPositions(into);
            for (int visibleItemPosition : into) {
                if (visibleItemPosition >= mLayoutManager.getItemCount() - SPAN_COUNT)
                    return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read, matching the single permission the share button
        // asks for; a denial shows the permission dialog instead of sharing.
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (welfare != null && shareThumb != null)
                    ShareHelper.showShareDialog(this, this::buildShareMessage);
            } else {
                CommonUtils.showPermissionDialog(this, "拒绝权限将无法正常分享，是否前往授权？", "分享失败");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen reloads each time it returns to the foreground, including after the routes
        // opened in onClick.
        onReload();
    }

    @Override
    public void onReload() {
        // Clearing noMoreData lets touch paging resume after an earlier end of list.
        noMoreData = false;
        // restart paging from the first page
        ((WelfareHomePresenter) presenter).page = 0;
        // Three separate requests follow: the page detail, the first list page through loadPage,
        // and share-fans entries (page 1, 20 per page, type "4"). All of them report to the same
        // presenter.
        HomeApi.getInstance().getDetail("fans_area", new WelfareHomeCallback((WelfareHomePresenter) presenter));
        ((WelfareHomePresenter) presenter).loadPage();
        WelfareHomePresenter listPresenter = (WelfareHomePresenter) presenter;
        ((WishApi) listPresenter.model).getShareFans(1, 20, "4", new WelfareListCallback(listPresenter));
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 1:
            case 7: {
                onReload();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super matches the registration in onCreate, so events stop reaching
        // this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds a web page share for the welfare H5 path with no query parameters, using the loaded
     * title, content and compressed thumbnail. welfare and shareThumb must be non-null.
     */
    public WXMediaMessage buildShareMessage(boolean includeCoupon) {
        WXWebpageObject webpage = new WXWebpageObject();
        HashMap<String, String> params = new HashMap<>();
        webpage.webpageUrl = CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/fanswelfare"), params);
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = welfare.getTitle();
        msg.description = welfare.getContent();
        msg.thumbData = CommonUtils.compressBitmap(shareThumb);
        return msg;
    }

    @OnClick({R.id.ruleTv, R.id.wishWyView, R.id.launchWishView})
    public void onClick(View view) {
        // The rule page opens only after the detail has loaded, and the two wish routes open only
        // for a logged-in user; otherwise the click does nothing here.
        switch (view.getId()) {
            case R.id.ruleTv: {
                if (welfare != null)
                    ARouter.getInstance()
                            .build("/activity/result")
                            .withString("title", "许愿规则")
                            .withString("html", welfare.getRule())
                            .navigation();
                break;
            }
            case R.id.wishWyView: {
                if (CommonUtils.isLoggedIn(this)) {
                    ARouter.getInstance().build("/favour/welfare/wish_wy").navigation();
                }
                break;
            }
            case R.id.launchWishView: {
                if (CommonUtils.isLoggedIn(this)) {
                    ARouter.getInstance().build("/favour/welfare/launch_wish").navigation();
                }
                break;
            }
        }
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        // Share clicks are debounced. When checkPermission returns false, the flow continues in
        // onRequestPermissionsResult under REQUEST_PERMISSION, which repeats the welfare and
        // thumbnail check.
        setRightImage(R.mipmap.share_icon, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (CommonUtils.checkPermission(
                        WelfareHomeActivity.this.activity,
                        REQUEST_PERMISSION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (welfare != null && shareThumb != null) {
                        ShareHelper.showShareDialog(WelfareHomeActivity.this, WelfareHomeActivity.this::buildShareMessage);
                    }
                }
            }
        });
    }

    /**
     * The counters are updated on every result, even an empty one.
     */
    public void onWishesLoaded(int wishes, int assistedWishes, List<WishMemberDetail> wishMemberDetails) {
        wishAllTv.setText(String.format("%s个愿望诞生", wishes));
        wishRealizeTv.setText(String.format("%s个愿望已实现", assistedWishes));
        // An empty list on page 0 changes nothing; on any other page it marks the end of the data.
        if (CommonUtils.isEmpty(wishMemberDetails)) {
            if (((WelfareHomePresenter) presenter).page != 0) {
                noMoreData = true;
            }
            return;
        }
        // Page 1 replaces the items, and later pages append and notify only the inserted range.
        // For example, 7 new items after 10 existing ones insert positions 10–16, and since 7 is
        // under 10 this also stops paging.
        if (((WelfareHomePresenter) presenter).page == 1) {
            adapter.setItems(wishMemberDetails);
        } else {
            int start = adapter.items.size();
            adapter.items.addAll(wishMemberDetails);
            adapter.notifyItemRangeInserted(start, wishMemberDetails.size());
        }
        // a page shorter than the page size is the last one
        if (wishMemberDetails.size() < 10) {
            noMoreData = true;
        }
    }

    /**
     * Joins every entry into one marquee text; an empty list leaves the current text in place.
     */
    public void showMarquee(List<WishMemberDetail> entities) {
        if (CommonUtils.isEmpty(entities))
            return;
        ArrayList<CharSequence> marquee = new ArrayList<>();
        for (WishMemberDetail entity : entities) {
            // Null entries are skipped, and a null nickname is shown as empty.
            if (entity == null)
                continue;
            String nickname = entity.getNikename();
            if (nickname == null)
                nickname = "";
            // Nicknames longer than five characters are cut, so an eight-character name becomes
            // its first five characters plus "...".
            if (nickname.length() > 5) {
                nickname = nickname.substring(0, 5) + "...";
            }
            String text = String.format("恭喜%s实现愿望，免费获得【%s】", nickname, entity.getName());
            // The highlight starts right after the congratulation prefix and runs to the end, so
            // only the part naming the item is colored.
            int start = String.format("恭喜%s实现愿望，", nickname).length();
            int end = text.length();
            marquee.add(CommonUtils.colorSpan(text, ContextCompat.getColor(this, R.color.orangePrice), start, end));
        }
        // Spans are kept through concatenation, so each entry keeps its own colored range.
        marqueeTv.setText(TextUtils.concat(marquee.toArray(new CharSequence[0])));
    }
}
