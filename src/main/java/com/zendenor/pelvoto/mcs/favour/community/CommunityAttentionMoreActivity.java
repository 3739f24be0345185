/*
 * Lists stores page by page and lets the user narrow them by distance and by brand. On create it
 * requests the brand list. It then asks for the device location only when fine-location permission
 * is held, and otherwise goes straight to onReload; a location fix or a timeout also ends in
 * onReload. onReload resets the presenter to page 0 and sends longitude, latitude, city code,
 * distance and brand ids, and pulling up asks the presenter for more. The presenter answers
 * through setData, appendData, showEmptyView and hideEmptyView, while the distance popup and the
 * brand dialog store choices in fields that the next onReload reads.
 */
package com.zendenor.pelvoto.mcs.favour.community;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.pelvoto.baselibrary.ui.tag.TagFlowLayout;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.community.adapter.CommunityMoreAdapter;

import app.activity.DataListCallback;
import app.activity.ShopService;
import app.community.presenter.AttentionMoreCallback;
import app.community.presenter.AttentionMorePresenter;
import app.decor.SpacingItemDecoration;
import app.dialog.DialogHelper;
import app.favour.community.listener.AttentionMoreConfirmListener;
import app.favour.community.listener.AttentionMoreDismissListener;
import app.favour.community.listener.FlowTagItemAdapter;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.CardOption;
import app.order.model.FlagHolder;
import app.order.model.LocationInfo;
import app.ui.callbacks.LocationHelper;
import app.ui.debounce.DebouncedClickListener;
import favour.community.contract.FlagView;
import favour.community.contract.ShopPresenterContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 描述：更多门店，可按距离与品牌筛选
 */
@Route(path = "/favour/community/attention_more")
public class CommunityAttentionMoreActivity extends BaseActivity implements FlagView {
    /**
     * The distance choices and the values sent for them; an empty value means no limit.
     */
    public static final String[] DISTANCE_NAMES = {"全部", "1km", "3km", "5km"};
    /**
     * Must keep the same length and order as DISTANCE_NAMES, because the popup uses one index for
     * both arrays: option 2, "3km", sends "3".
     */
    public static final String[] DISTANCE_VALUES = {"", "1", "3", "5"};

    @BindView(R.id.wheel1)
    public TextView wheel1;
    @BindView(R.id.wheel2)
    public TextView wheel2;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public RefreshLayoutForRecycleView refreshView;
    public CommunityMoreAdapter adapter;
    public ShopPresenterContract presenter;
    /**
     * Null until a location fix arrives; while it is null, onReload sends empty coordinates and an
     * empty city code.
     */
    public LocationInfo location;

    /**
     * The brands offered by the brand filter.
     */
    public List<CardOption> dataList;
    /**
     * Brand ids, comma separated: chosen in the dialog (temp) and applied (selected).
     */
    public String tempFilter;
    public String selectedFilter;
    /**
     * Tag positions that are put back into the brand dialog when it reopens; null skips that step.
     */
    public Set<Integer> selectedTags;
    /**
     * Empty by default, so the first load has no distance limit; the distance popup sets it from
     * DISTANCE_VALUES.
     */
    public String distance = "";

    /**
     * Static setter that the tag-selection callback in showBrandDialog uses to record the picked
     * brand ids.
     */
    public static void setTempFilter(CommunityAttentionMoreActivity activity, String filter) {
        activity.tempFilter = filter;
    }

    public static Activity accessActivity(CommunityAttentionMoreActivity activity) {
        return activity;
    }

    public static Context accessContext(CommunityAttentionMoreActivity activity) {
        return activity;
    }

    @Override
    public String getTitleExtra() {
        return "更多门店";
    }

    @Override
    public void onInitConfig() {
        promptEnabled = true;
        refreshEnabled = true;
        recyclerRefresh = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_attention_more);
        // The base refresh layout is cast to the paging variant so a load-more listener can be set
        // on it; it is read only after setContentView.
        refreshView = (RefreshLayoutForRecycleView) refreshLayout;
        presenter = new AttentionMorePresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtils.dp2px(this, 1.0F)));
        adapter = new CommunityMoreAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        refreshView.setLoadingMsg(new String[]{"", ""});
        // Pulling up at the end of the list asks the presenter for more; in this class only
        // onReload sets its page back to 0.
        refreshView.setOnPagingLoadUpListener(() -> ((AttentionMorePresenter) presenter).loadMore());
        // The brand list is fetched once and without parameters, separately from the store pages;
        // its answer reaches the presenter through AttentionMoreCallback.
        ApiClient.getInstance().get("/wisdom/shop/brand", null,
                new DataListCallback(ShopService.getInstance(), new AttentionMoreCallback((AttentionMorePresenter) presenter)));
        // The loading state is shown before either location path below, so it covers the wait for
        // a location fix too.
        showLoading();
        // The location is requested only when fine-location permission is already granted; this
        // screen asks for no permission itself.
        if (CommonUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationHelper.requestLocation(this, new LocationHelper.LocationCallback() {
                @Override
                public void onLocated(LocationInfo info) {
                    location = info;
                    onReload();
                }

                @Override
                public void onTimeout() {
                    // On timeout, location keeps its earlier value (null on the first load), so
                    // the page loads without coordinates.
                    onReload();
                }
            });
        } else {
            onReload();
        }
    }

    /**
     * Starts again from the first page with the chosen distance and brands.
     */
    @Override
    public void onReload() {
        AttentionMorePresenter morePresenter = (AttentionMorePresenter) presenter;
        // Resetting page to 0 before the request makes every filter change start from the first
        // page.
        morePresenter.page = 0;
        // Absent values go as empty strings: a first load without permission, distance or brands
        // sends five empty strings.
        morePresenter.requestPage(location == null ? "" : location.getLongitude(),
                location == null ? "" : location.getLatitude(),
                location == null ? "" : location.getCityCode(),
                distance, selectedFilter == null ? "" : selectedFilter);
    }

    @OnClick({R.id.wheel1, R.id.wheel2})
    public void onClick(View v) {
        // Only wheel1 and wheel2 are bound to this handler, so any other id here is wheel2, the
        // brand filter.
        if (v.getId() == R.id.wheel1) {
            showDistancePopup();
        } else {
            showBrandDialog();
        }
    }

    /**
     * The distance choices drop down under the bar; without the location permission a line offers
     * to turn it on.
     */
    public final void showDistancePopup() {
        // The content is built again on every open, so the permission row matches the permission
        // state at that moment.
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        // Full width, as tall as its rows, and focusable so it takes input while shown.
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int padding = CommonUtils.dp2px(this, 12.0F);
        // The prompt row sits above the distance options and is added only while fine-location
        // permission is missing.
        if (!CommonUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            TextView locate = new TextView(this);
            locate.setText("开启定位，按距离筛选");
            locate.setPadding(padding, padding, padding, padding);
            locate.setOnClickListener(new AttentionMoreDismissListener(this, locate, popupWindow));
            content.addView(locate);
        }
        for (int i = 0; i < DISTANCE_NAMES.length; i++) {
            // Copied into a final variable so each option's listener keeps its own index.
            final int index = i;
            TextView option = new TextView(this);
            option.setText(DISTANCE_NAMES[i]);
            option.setGravity(Gravity.CENTER_VERTICAL);
            option.setPadding(padding, padding, padding, padding);
            option.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    // The chosen value replaces distance, and the bar label goes back to "距离" for
                    // index 0 or shows the option's name otherwise: index 3 sets distance "5" and
                    // the label "5km".
                    distance = DISTANCE_VALUES[index];
                    wheel1.setText(index == 0 ? "距离" : DISTANCE_NAMES[index]);
                    // After dismissing, the list shows loading and reloads from page 0 with the
                    // new distance.
                    popupWindow.dismiss();
                    showLoading();
                    onReload();
                }
            });
            content.addView(option);
        }
        popupWindow.showAsDropDown(wheel1);
    }

    /**
     * The brands as tags; confirm applies the chosen ones, cancel clears them.
     */
    @SuppressWarnings("unchecked")
    public final void showBrandDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_brand_filter, null);
        TagFlowLayout tagLayout = view.findViewById(R.id.tagLayout);
        View cancelView = view.findViewById(R.id.cancelTv);
        View confirmView = view.findViewById(R.id.confirmTv);
        // Tag names follow dataList order, so a tag's position is the index of its brand in
        // dataList; with no brand list the dialog shows no tags.
        List<String> names = new ArrayList<>();
        if (dataList != null) {
            for (CardOption option : dataList) {
                names.add(option.getName());
            }
        }
        FlowTagItemAdapter tagAdapter = new FlowTagItemAdapter(this, names, CommonUtils.dp2px(this, 10.0F));
        tagLayout.setAdapter(tagAdapter);
        // Puts back the tag selection kept in selectedTags, so the dialog reopens with that choice
        // shown.
        if (selectedTags != null) {
            tagAdapter.setSelectedList(selectedTags);
        }
        tagLayout.setOnSelectListener(selected -> {
            // Joins the ids of the selected positions with commas, in the set's iteration order:
            // positions 0 and 2 with brand ids 7 and 9 give "7,9", and an empty selection gives an
            // empty string.
            StringBuilder ids = new StringBuilder();
            for (Integer position : selected) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(dataList.get(position).getId());
            }
            // Only tempFilter changes while tags are picked; selectedFilter, which onReload sends,
            // is not touched here.
            setTempFilter(this, ids.toString());
        });
        DialogHelper helper = DialogHelper.createWithTheme(this, R.style.DialogTheme);
        // The view goes on DialogHelper's static builder after createWithTheme and before
        // showBottom.
        DialogHelper.builder.setView(view);
        AlertDialog dialog = helper.showBottom();
        // One listener handles both buttons; it is given both button views, the tag adapter, the
        // tag layout and the shown dialog.
        AttentionMoreConfirmListener listener = new AttentionMoreConfirmListener(this, cancelView, tagAdapter, confirmView, tagLayout, dialog);
        cancelView.setOnClickListener(listener);
        confirmView.setOnClickListener(listener);
    }

    @Override
    public void setData(List<FlagHolder> data) {
        // Replaces the whole list, as for a first page.
        adapter.setData(data);
    }

    @Override
    public void appendData(List<FlagHolder> data) {
        // Ends the paging footer's loading state before appending the next page's items.
        refreshView.setLoading(false);
        adapter.addItems(data);
    }

    @Override
    public void showEmptyView() {
        // Shows the prompt layout's empty state.
        promptLayout.showEmpty();
    }

    @Override
    public void hideEmptyView() {
        // Ends paging with the given footer text instead of showing the empty state.
        refreshView.finishLoading("已经压蹄了");
    }
}
