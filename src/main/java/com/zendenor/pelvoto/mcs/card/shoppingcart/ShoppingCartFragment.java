/*
 * Shows a retail or staff shopping cart in an expandable list, with a bottom bar for select-all,
 * the running total and a button that either checks out or deletes. initViews reads the cart type
 * from the arguments, builds the presenter and adapter, starts the first load and registers for
 * EventBus. loadData and onEvent reload from page 0. updateEmptyState hides the cart and requests
 * recommended goods when no group holds an item. updateSelection keeps checkedGoods, the
 * select-all box and the total in step with the items' check flags, and onClick acts on whatever
 * checkedGoods held after its last run.
 */
package com.zendenor.pelvoto.mcs.card.shoppingcart;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.MainActivity;
import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.debounce.DebouncedClickListener;
import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.ui.BaseFragment;
import app.net.CommonUtils;
import app.handler.marker.GoodsMarkerJ;
import app.handler.marker.GoodsMarkerK;
import app.shoppingcart.listener.ShoppingCartDeleteDialogListener;
import app.shoppingcart.listener.ShoppingCartScrollListener;
import app.card.presenter.ShoppingCartListCallback;
import app.card.presenter.ShoppingCartPresenter;
import app.activity.OrderApi;
import app.order.model.MessageEvent;
import app.order.model.OrderGroup;
import app.order.model.ActivityGoods2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartFragment extends BaseFragment implements GoodsMarkerK {
    @BindView(R.id.cart_view)
    public View cartView;
    @BindView(R.id.recommend_ll)
    public View recommendLl;
    @BindView(R.id.placeholder)
    public View placeholder;
    @BindView(R.id.expandableListView)
    public ExpandableListView expandableListView;
    @BindView(R.id.recommend_view)
    public View recommendView;
    @BindView(R.id.all_sel_box)
    public AppCompatCheckBox allSelBox;
    @BindView(R.id.total_price_tv)
    public TextView totalPriceTv;
    @BindView(R.id.grid_view)
    public GridView gridView;
    @BindView(R.id.settle_btn)
    public Button settleBtn;
    /**
     * Null until initViews reads it from the arguments. It picks 1 (Retail) or 2 (Staff) for
     * loadNormalGoods, "1" or "2" for the recommendation request, and the home destination in
     * onClick.
     */
    public CartType mType;
    public boolean isLoading;
    /**
     * Set by setEditMode. It decides whether the settle button deletes checkedGoods or checks them
     * out.
     */
    public boolean isEditMode;
    /**
     * 选择的商品
     */
    public ArrayList<OrderGroup.CartItem> checkedGoods = new ArrayList<>();
    /**
     * Declared as GoodsMarkerJ but created as ShoppingCartPresenter in initViews, and each use
     * casts it back, so it must stay that type.
     */
    public GoodsMarkerJ presenter;
    public ShoppingCartAdapter cartAdapter;
    /**
     * Starts true and is recomputed by each updateEmptyState call, which also returns it.
     */
    public boolean mCartIsEmpty = true;

    public enum CartType {
        Retail,
        Staff
    }

    /**
     * Stores the type under "type", the key initViews reads; without it initViews logs an error
     * and stops before any setup.
     */
    public static ShoppingCartFragment newInstance(CartType type) {
        Bundle args = new Bundle();
        args.putSerializable("type", type);

        ShoppingCartFragment fragment = new ShoppingCartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 推荐商品点击
     */
    @SensorsDataInstrumented
    public static void onRecommendItemClick(List list, String goodsType, AdapterView parent, View view, int position, long id) {
        // The list is cast to ActivityGoods2 without a check, so it must hold only that type and
        // position must be in range.
        ActivityGoods2 goods = (ActivityGoods2) list.get(position);
        if ("2".equals(goodsType)) {
            ARouter.getInstance().build("/card/entity/goods_detail").withString("id", goods.getId()).navigation();
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Counts items across all groups, skipping groups whose goods list is null, so a null or empty
     * group list and groups with no items all count as an empty cart.
     */
    public final boolean updateEmptyState() {
        List<OrderGroup> goodsGroups = cartAdapter.goodsGroups;
        int totalSize = 0;
        if (CommonUtils.isNotEmpty(goodsGroups)) {
            for (OrderGroup goodsGroup : goodsGroups) {
                List<OrderGroup.CartItem> goodsList = goodsGroup.getGoodsList();
                if (goodsList != null) totalSize += goodsList.size();
            }
        }
        if (totalSize == 0) {
            // The cart view is made INVISIBLE rather than GONE, so it keeps its measured height
            // for the comparison below.
            cartView.setVisibility(View.INVISIBLE);
            recommendView.setVisibility(View.VISIBLE);
            // Posted so both heights are read after layout; for example, a cart view 900 px tall
            // and a recommendation list 600 px tall add 300 px to the placeholder's height.
            cartView.post(() -> {
                int cartViewHeight = cartView.getHeight();
                int recommendViewHeight = recommendLl.getHeight();
                if (cartViewHeight > recommendViewHeight) {
                    ViewGroup.LayoutParams layoutParams = placeholder.getLayoutParams();
                    layoutParams.height += cartViewHeight - recommendViewHeight;
                    placeholder.requestLayout();
                }
            });

            // Staff maps to "2" and Retail to "1"; the goods type is fixed at "2", the only type
            // onRecommendItemClick navigates for.
            String cartType = mType == CartType.Staff ? "2" : "1";
            String goodsType = "2";
            // 购物车为空时加载推荐商品
            ShoppingCartListCallback callback = new ShoppingCartListCallback((ShoppingCartPresenter) presenter, cartType, goodsType);
            OrderApi.getInstance().getBoutiqueGoods(cartType, goodsType, "", "", callback);

            mCartIsEmpty = true;
        } else {
            cartView.setVisibility(View.VISIBLE);
            recommendView.setVisibility(View.INVISIBLE);
            mCartIsEmpty = false;
        }
        return mCartIsEmpty;
    }

    /**
     * 编辑模式
     */
    public void setEditMode(boolean isEdit) {
        // Edit mode hides the total and shows the delete label; otherwise the total shows and the
        // settle label returns. checkedGoods is left unchanged, so the button acts on the
        // selection made before the switch.
        isEditMode = isEdit;
        settleBtn.setText(isEdit ? "删除" : "结算");
        settleBtn.setBackgroundResource(isEdit ? R.drawable.text_btn_bg : R.drawable.round_orange_bg);
        totalPriceTv.setVisibility(isEdit ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {
        refreshEnabled = true;
        promptEnabled = true;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews(View rootView) {
        // 获取参数type
        if (getArguments() != null) {
            mType = (CartType) getArguments().getSerializable("type");
        }
        // Returns before the presenter, adapter, listeners and EventBus registration are set up.
        if (mType == null) {
            DebugLog.error("type is null");
            return;
        }

        presenter = new ShoppingCartPresenter(this);
        totalPriceTv.setText(String.format("合计：¥%s", "0"));

        // Starts with no groups; the adapter's goodsGroups is what updateEmptyState and
        // onSelectAllTouch read.
        cartAdapter = new ShoppingCartAdapter(context, new ArrayList<>());
        expandableListView.setAdapter(cartAdapter);
        expandableListView.setOnGroupClickListener(ShoppingCartFragment::onGroupClick);
        cartAdapter.cartListener = new ShoppingCartDeleteDialogListener(this);
        expandableListView.setOnScrollListener(new ShoppingCartScrollListener(this));

        // Shows the loading prompt for the first request; retail loads type 1 and staff type 2.
        promptLayout.showLoading();
        ((ShoppingCartPresenter) presenter).loadNormalGoods(mType == CartType.Retail ? 1 : 2);
        allSelBox.setOnTouchListener(this::onSelectAllTouch);

        // Undone in onDestroy; onEvent receives MessageEvent only while registered.
        EventBus.getDefault().register(this);
    }

    /**
     * 全选
     */
    public boolean onSelectAllTouch(View v, MotionEvent event) {
        // The method returns true for every action, consuming the touch so the box never toggles
        // by itself; the new state is the inverse of the current one and is set explicitly below.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean isSelectedAll = !allSelBox.isChecked();
            // Only the first group is changed. Nothing happens while goodsGroups is empty.
            if (CommonUtils.isEmpty(cartAdapter.goodsGroups)) return true;
            OrderGroup selectedGroup = cartAdapter.goodsGroups.get(0);
            BaseExpandableListAdapter goodsAdapter = cartAdapter;
            allSelBox.setChecked(isSelectedAll);
            List<OrderGroup.CartItem> goodsList = selectedGroup.getGoodsList();
            if (!CommonUtils.isEmpty(goodsList)) {
                for (OrderGroup.CartItem goods : goodsList) {
                    goods.setCheck(isSelectedAll);
                }
                goodsAdapter.notifyDataSetChanged();

                // Recounts checkedGoods and the total for the same group; for example, tapping an
                // unchecked box over three items checks all three and totals all of them.
                updateSelection(selectedGroup);
            }
        }
        return true;
    }

    /**
     * 统计选中的商品和合计金额
     */
    public final void updateSelection(OrderGroup group) {
        List<OrderGroup.CartItem> goodsList = group.getGoodsList();
        if (CommonUtils.isEmpty(goodsList)) return;

        checkedGoods.clear();
        float totalPrice = 0;
        boolean cartItemChecked = true;

        for (OrderGroup.CartItem goods : goodsList) {
            if (goods.isCheck()) {
                checkedGoods.add(goods);
                totalPrice += CommonUtils.parseFloat(goods.getDiscount_price()) * goods.getAmount();
            } else {
                cartItemChecked = false;
            }
        }

        allSelBox.setChecked(cartItemChecked);
        totalPriceTv.setText(String.format("合计：¥%s", CommonUtils.formatPrice(totalPrice / 100F)));
    }

    /**
     * 分组点击不折叠
     */
    @SensorsDataInstrumented
    public static boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition);
        return true;
    }

    @OnClick({R.id.settle_btn, R.id.home_view})
    public void onClick(View view) {
        // Drops the click unless the debounce helper grants it, in addition to the binding's
        // DebouncingOnClickListener.
        if (!DebouncedClickListener.tryAcquireClick()) return;
        switch (view.getId()) {
            case R.id.home_view:
                if (mType == CartType.Staff) {
                    ARouter.getInstance().build("/staff_interior/home").navigation();
                } else {
                    ARouter.getInstance().build("/main/home")
                            .withSerializable("module", MainActivity.Tab.SEND_CARD)
                            .navigation();
                }

                break;
            case R.id.settle_btn:
                if (isEditMode) {
                    // Deletion asks for confirmation first; the ids are collected from
                    // checkedGoods when the positive button is pressed, not when the dialog opens.
                    if (CommonUtils.isNotEmpty(checkedGoods)) {
                        DialogHelper.createWithTheme(context, R.style.Theme_Dialog_Alert)
                                .buildConfirmDialog("提示", String.format("确定要删除这%s种商品吗？", checkedGoods.size()), (dialog, which) -> {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        ArrayList<String> idList = new ArrayList<>();
                                        for (OrderGroup.CartItem checkedGood : checkedGoods) {
                                            idList.add(checkedGood.getId());
                                        }
                                        ((ShoppingCartPresenter) presenter).deleteCartItems(idList);
                                    }
                                })
                                .show();
                    } else {
                        CommonUtils.showToast(context, "您还未选择任何商品");
                    }
                } else {
                    if (CommonUtils.isEmpty(checkedGoods)) {
                        CommonUtils.showToast(context, "请选择至少一个商品");
                        return;
                    }

                    // Checkout passes the checkedGoods list itself as the serializable extra.
                    ARouter.getInstance().build("/shopping_cart/commit_order")
                            .withSerializable("list", checkedGoods)
                            .navigation();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Only event code 4 triggers a reload; other codes are ignored.
        if (event.getCode() == 4) {
            loadData();
        }
    }


    @Override
    public void loadData() {
        // Clears isLoading and resets the presenter's page to 0 before reloading; the loading
        // prompt is skipped while pull-to-refresh already shows its own indicator.
        isLoading = false;
        if (!refreshLayout.isRefreshing()) {
            promptLayout.showLoading();
        }
        ((ShoppingCartPresenter) presenter).page = 0;
        ((ShoppingCartPresenter) presenter).loadNormalGoods(mType == CartType.Retail ? 1 : 2);
    }

    public void onRefreshFailed() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // The error prompt's retry runs loadData again and records the click for tracking.
        promptLayout.setLoadError(v -> {
            loadData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

}
