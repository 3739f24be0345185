/*
 * Binds a grouped shopping cart to an expandable list. Each group is an OrderGroup whose status
 * decides whether its CartItem rows are editable (status 1) or shown as invalid. Each child row
 * shows image, name, spec, price, quantity and a check box. getChildView wires a recycled
 * ChildHolder to the current CartItem. Quantity changes from the plus and minus buttons or the
 * input dialog all end in updateCartAmount, which posts to /cart/update and writes the server's
 * amount back into the row. Check changes, deletes and quantity refreshes reach the page through
 * cartListener, cast to ShoppingCartDeleteDialogListener to reach its fragment.
 */
package com.zendenor.pelvoto.mcs.card.shoppingcart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.helper.EventPoster;
import app.ui.debounce.SimpleTextWatcher;
import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.net.ApiException;
import app.dialog.DialogHelper;
import app.card.presenter.ShoppingCartPresenter;
import app.shoppingcart.listener.ShoppingCartDeleteDialogListener;
import app.activity.CartService;
import app.activity.IntCallback;
import app.card.presenter.CartRefreshCallback;
import app.order.model.OrderGroup;
import app.activity.ResponseCallback2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购物车Item适配
 */
public class ShoppingCartAdapter extends BaseExpandableListAdapter {

    /**
     * The same list object the caller passed in, not a copy; the fragment reads it back through
     * cartAdapter.goodsGroups, so edits by either side are seen by the other.
     */
    public List<OrderGroup> goodsGroups;
    /**
     * Left null by the constructor. While null, the delete button does nothing, the clear-invalid
     * button only records the click, and check and quantity changes update the row without
     * refreshing the fragment.
     */
    public CartListener cartListener;
    public Context context;
    /**
     * Passed to every IntCallback built in updateCartAmount.
     */
    public CartService api;


    public ShoppingCartAdapter(Context context, List<OrderGroup> data) {
        this.context = context;
        this.goodsGroups = data;
        api = new CartService();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return goodsGroups.get(groupPosition).getGoodsList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so an item's id changes when items before it are inserted or
        // removed.
        return childPosition;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view,
                             ViewGroup parent) {
        final ChildHolder childHolder;
        // A fresh row stores its holder in the view tag, and a recycled row reuses that holder.
        // Every listener, text and visibility below must therefore be reset for the new goods.
        if (view == null) {
            view = View.inflate(context, R.layout.card_item_shopping_cart, null);
            childHolder = new ChildHolder(view);
            view.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) view.getTag();
        }
        OrderGroup orderGroup = goodsGroups.get(groupPosition);
        final OrderGroup.CartItem goods = goodsGroups.get(groupPosition).getGoodsList().get(childPosition);

        String imageUrl = goods.getHumbnail_img();

        CommonUtils.loadImage(context, imageUrl, childHolder.goodsIv, R.mipmap.default_image);
        childHolder.goodsIv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ARouter.getInstance().build("/card/entity/goods_detail").withString("id", goods.getGoods_id()).navigation();
            }
        });
        childHolder.nameTv.setText(goods.getName());
        childHolder.specTv.setText(goods.getSku_name());
        // discount_price is read as hundredths: a value of 1999 becomes 19.99 before formatting
        // and the ¥ prefix.
        float price = CommonUtils.parseFloat(goods.getDiscount_price()) / 100f;
        String priceText = CommonUtils.formatDecimal(price);
        childHolder.priceTv.setText(String.format("¥%s", priceText));
        childHolder.deleteTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Deletes through the fragment presenter's model with a one-id list, and
                // CartRefreshCallback receives the same list.
                if (cartListener != null) {
                    ShoppingCartPresenter presenter = (ShoppingCartPresenter) ((ShoppingCartDeleteDialogListener) cartListener).fragment.presenter;
                    ArrayList<String> list = new ArrayList<>();
                    list.add(goods.getId());
                    if (CommonUtils.isListNotEmpty(list)) {
                        ((CartService) presenter.model).deleteCartItems(list, new CartRefreshCallback(presenter, list));
                    }
                }
            }
        });

        // Captured once per bind and shared by the plus/minus listener, the text watcher and the
        // input dialog.
        final int stock = goods.getStock();
        // Shared by the plus and minus buttons, which are told apart by view id. The starting
        // amount comes from the text field, not from goods. With stock 5 and "5" shown, plus gives
        // 6, so it only toasts. Minus from "1" sends 0, while minus from "0" reaches -1 and stops.
        // The click is tracked on every path before returning.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int amount = CommonUtils.getIntValue(childHolder.numberEv);
                if (v.getId() == R.id.item_shopping_cart_goods_add_tv) {
                    amount++;
                    if (amount > stock) {
                        CommonUtils.showToast(context, "不能再加购更多了");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    updateCartAmount(childHolder, goods.getId(), amount);
                } else {
                    amount--;
                    if (amount < 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    updateCartAmount(childHolder, goods.getId(), amount);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        childHolder.addTv.setOnClickListener(clickListener);
        childHolder.subTv.setOnClickListener(clickListener);
        // A recycled row still carries the watcher of its previous goods in the field's tag;
        // removing it stops typing in this row from editing the old item.
        if (childHolder.numberEv.getTag() instanceof TextWatcher) {
            TextWatcher watcher = (TextWatcher) childHolder.numberEv.getTag();
            childHolder.numberEv.removeTextChangedListener(watcher);
        }
        // Normalizes typed text in order: empty becomes "0", a leading zero such as "007" becomes
        // "7", values over stock clamp to stock, and values over 999 clamp to 999. Each rewrite
        // calls setText and re-enters this method with the cleaned value. Stock is checked first,
        // so typing 1200 gives 999 with stock 1500 but 500 with stock 500.
        final TextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                // 为空
                if (CommonUtils.isEmptyText(editable)) {
                    childHolder.numberEv.setText("0");
                    childHolder.numberEv.setSelection(childHolder.numberEv.length());
                    return;
                }
                if (editable.length() > 1) {
                    if (temp.startsWith("0")) {
                        childHolder.numberEv.setText(String.valueOf(CommonUtils.parseInt(editable.toString())));
                        childHolder.numberEv.setSelection(childHolder.numberEv.length());
                        return;
                    }
                }
                int amount = CommonUtils.parseInt(editable.toString());
                // 超库存数量
                if (amount > stock) {
                    EventPoster.toastWithNumber("剩余可购买数量为", stock, context);
                    childHolder.numberEv.setText(String.valueOf(stock));
                    childHolder.numberEv.setSelection(childHolder.numberEv.length());
                    return;
                }
                // 超过最大可购买数量
                if (amount > 999) {
                    childHolder.numberEv.setText(String.valueOf(999));
                    childHolder.numberEv.setSelection(childHolder.numberEv.length());
                    CommonUtils.showToast(context, "最大可购买数量为" + 999);
                    return;
                }
                // Only a value that passes every check is stored on goods. Minus is enabled above
                // 1, and plus below the smaller of stock and 999; for example, stock 20 with
                // amount 20 disables plus.
                goods.setAmount(amount);
                childHolder.subTv.setEnabled(amount > 1);
                if (stock > 999) {
                    childHolder.addTv.setEnabled(!(amount >= 999));
                } else {
                    childHolder.addTv.setEnabled(!(amount >= stock));
                }
            }
        };
        // Storing the watcher in the tag before adding it lets the next bind of this recycled view
        // find and remove it.
        childHolder.numberEv.setTag(watcher);
        childHolder.numberEv.addTextChangedListener(watcher);
        // Runs after the watcher is attached, so setting the stored amount passes through the
        // watcher and sets both buttons' enabled state.
        if (orderGroup.getStatus() == 1) {
            childHolder.specTv.setVisibility(View.VISIBLE);
            childHolder.priceTv.setVisibility(View.VISIBLE);
            childHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.my7_text_red));
            childHolder.numberEv.setText(String.valueOf(goods.getAmount()));
        } else {
            childHolder.specTv.setVisibility(View.INVISIBLE);
            childHolder.priceTv.setVisibility(View.INVISIBLE);
            childHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.my7_text_gray));
        }
        // Every touch is consumed, and only a finger lift opens the quantity dialog in
        // onNumberTouch.
        childHolder.numberEv.setOnTouchListener((v, event) -> onNumberTouch(childHolder, stock, goods, v, event));
        childHolder.selBox.setOnCheckedChangeListener(null);
        childHolder.selBox.setChecked(goods.isCheck());
        // The listener left by a recycled row is detached before setChecked runs, so it cannot
        // fire for the old item; only the listener set here is bound to the current goods.
        childHolder.selBox.setOnCheckedChangeListener((buttonView, isChecked) -> onGoodsCheckedChanged(goods, buttonView, isChecked));
        // The divider is hidden under the group's last row.
        childHolder.line.setVisibility(childPosition == getChildrenCount(groupPosition) - 1 ? View.INVISIBLE : View.VISIBLE);


        // Status 1 shows the row as purchasable. Any other status hides the check box, quantity
        // controls and delete button, and shows a sold-out label when stock is 0 or an off-shelf
        // label otherwise.
        final int status = goodsGroups.get(groupPosition).getStatus();
        if (status == 1) {
            childHolder.selBox.setVisibility(View.VISIBLE);
            childHolder.invalidIv.setVisibility(View.GONE);
            childHolder.numLayout.setVisibility(View.VISIBLE);
            childHolder.outStockTv.setVisibility(View.GONE);
            childHolder.deleteTv.setVisibility(View.VISIBLE);
        } else {
            childHolder.selBox.setVisibility(View.INVISIBLE);
            childHolder.invalidIv.setVisibility(View.VISIBLE);
            childHolder.numLayout.setVisibility(View.GONE);
            childHolder.outStockTv.setVisibility(View.VISIBLE);
            childHolder.deleteTv.setVisibility(View.GONE);
            if (goods.getStock() == 0) {
                childHolder.outStockTv.setText("已售罄");
            } else {
                childHolder.outStockTv.setText("已下架");
            }
        }

        // Only the first row of a group can show the header, and only in a non-1 status group,
        // where it offers the clear-invalid action. Backgrounds round the group's edges: a lone
        // row gets the single shape; otherwise the first row gets the top shape, the last the
        // bottom shape, and middle rows plain white.
        if (childPosition == 0) {
            if (status == 1) {
                childHolder.typeLayout.setVisibility(View.GONE);
            } else {
                childHolder.typeLayout.setVisibility(View.VISIBLE);
                childHolder.typeNameTv.setText("失效商品");
                childHolder.operationTv.setText("清空失效商品");
                childHolder.operationTv.setOnClickListener(this::onClearInvalidClick);
            }
            if (getChildrenCount(groupPosition) == 1) {
                view.setBackgroundResource(R.drawable.card_cart_item_single);
            } else {
                view.setBackgroundResource(R.drawable.card_cart_item_top);
            }
        } else if (childPosition == getChildrenCount(groupPosition) - 1) {
            childHolder.typeLayout.setVisibility(View.GONE);
            view.setBackgroundResource(R.drawable.card_cart_item_bottom);
        } else {
            childHolder.typeLayout.setVisibility(View.GONE);
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.home_text_white));
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group counts as zero rows, as does any goods list that CommonUtils.isListEmpty
        // reports empty.
        OrderGroup goodsGroup = goodsGroups.get(groupPosition);
        if (goodsGroup == null) return 0;
        List<OrderGroup.CartItem> list = goodsGroup.getGoodsList();
        if (CommonUtils.isListEmpty(list)) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return goodsGroups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups.
        return goodsGroups == null ? 0 : goodsGroups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // Group rows only inflate their layout; nothing from OrderGroup is bound to them.
        if (view == null) {
            view = View.inflate(context, R.layout.card_item_shopping_cart_group, null);
        }

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Filled by ButterKnife.bind from the same ids the companion binding class uses; the fields
     * become null if that binding is unbound.
     */
    public static class ChildHolder {
        @BindView(R.id.item_shopping_cart_type_layout)
        public View typeLayout;
        @BindView(R.id.item_shopping_cart_type)
        public TextView typeNameTv;
        @BindView(R.id.item_shopping_cart_operation)
        public TextView operationTv;
        @BindView(R.id.item_shopping_cart_sel_check_box)
        public AppCompatCheckBox selBox;
        @BindView(R.id.item_shopping_cart_invalid_iv)
        public ImageView invalidIv;
        @BindView(R.id.item_shopping_cart_goods_iv)
        public ImageView goodsIv;
        @BindView(R.id.item_shopping_cart_goods_name_tv)
        public TextView nameTv;
        @BindView(R.id.item_shopping_cart_goods_spec_tv)
        public TextView specTv;
        @BindView(R.id.item_shopping_cart_goods_price_tv)
        public TextView priceTv;
        @BindView(R.id.item_shopping_cart_num_layout)
        public View numLayout;
        @BindView(R.id.item_shopping_cart_out_stock_tv)
        public TextView outStockTv;
        @BindView(R.id.item_shopping_cart_goods_sub_tv)
        public TextView subTv;
        @BindView(R.id.item_shopping_cart_goods_add_tv)
        public TextView addTv;
        @BindView(R.id.item_shopping_cart_goods_buy_num_et)
        public EditText numberEv;
        @BindView(R.id.item_shopping_cart_delete_tv)
        public View deleteTv;
        @BindView(R.id.item_shopping_cart_bottom_line)
        public View line;


        public ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The adapter only calls through this after a cast to ShoppingCartDeleteDialogListener, so
     * cartListener must be of that type.
     */
    public interface CartListener {
        void onDeleteConfirmed(DialogInterface dialog, int which);
    }

    // 数量输入点击
    public boolean onNumberTouch(ChildHolder holder, int stock, OrderGroup.CartItem goods, View v, MotionEvent event) {
        // On finger lift, selects the field's text and opens a dialog with its own input. The
        // row's field changes only after the server answers. Returning true for every event stops
        // the field from handling the touch itself.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            holder.numberEv.clearFocus();
            holder.numberEv.requestFocus();
            holder.numberEv.setSelectAllOnFocus(true);
            holder.numberEv.selectAll();
            View editLayout = LayoutInflater.from(context).inflate(R.layout.card_dialog_num_edit, null);
            EditText editText = editLayout.findViewById(R.id.view_num_edit_et);
            DialogHelper dialogHelper = DialogHelper.create(context);
            DialogHelper.builder.setTitle("请输入商品数量");
            DialogHelper.builder.setView(editLayout);
            dialogHelper.setPositiveNegativeButtons("确定", "取消", (dialogInterface, i) -> onNumberInputConfirmed(editText, stock, holder, goods, dialogInterface, i));
            dialogHelper.show();
        }
        return true;
    }

    // 商品勾选变化
    @SensorsDataInstrumented
    public void onGoodsCheckedChanged(OrderGroup.CartItem goods, CompoundButton buttonView, boolean isChecked) {
        // Stores the choice on goods first so the fragment's recount sees it; the fragment is then
        // handed the first group of its adapter.
        goods.setCheck(isChecked);
        if (cartListener != null) {
            ShoppingCartFragment fragment = ((ShoppingCartDeleteDialogListener) cartListener).fragment;
            fragment.updateSelection(fragment.cartAdapter.goodsGroups.get(0));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    // 清空失效商品点击
    @SensorsDataInstrumented
    public void onClearInvalidClick(View view) {
        if (cartListener != null) {
            ShoppingCartDeleteDialogListener listener = (ShoppingCartDeleteDialogListener) cartListener;
            // Deletion happens only if the user confirms, through the listener's
            // onDeleteConfirmed.
            DialogHelper.createWithTheme(listener.fragment.context, R.style.HomeDialog)
                    .buildDialog("提示", "确认要清空所有失效商品吗？", "删除", "我再想想",
                            (dialogInterface, which) -> listener.onDeleteConfirmed(dialogInterface, which)).show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 数量输入确定
    public void onNumberInputConfirmed(EditText editText, int stock, ChildHolder holder, OrderGroup.CartItem goods, DialogInterface dialogInterface, int i) {
        // Only the positive button acts, and empty input is ignored. An amount over stock only
        // shows the limit. An amount below 1 is raised to 1, so "0" sends 1, unlike the minus
        // button, which can send 0.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            if (CommonUtils.hasText(editText.getText())) {
                int amount = CommonUtils.parseInt(editText.getText().toString());
                if (amount > stock) {
                    showStockLimit(stock);
                    return;
                }
                if (amount < 1) {
                    amount = 1;
                }
                updateCartAmount(holder, goods.getId(), amount);
            }
        }
    }

    // 显示库存上限
    public final void showStockLimit(int stock) {
        // Shows the same stock-limit toast the text watcher uses.
        EventPoster.toastWithNumber("剩余可购买数量为", stock, context);
    }

    // 更新购物车数量
    public final void updateCartAmount(ChildHolder childHolder, String id, int amount) {
        // Plus, minus and the input field stay locked until one of the three callbacks runs, and
        // each callback unlocks them.
        childHolder.addTv.setClickable(false);
        childHolder.subTv.setClickable(false);
        childHolder.numberEv.setEnabled(false);
        ResponseCallback2<Integer> callback = new ResponseCallback2<Integer>() {
            @Override
            public void onErrorResponse(int code, String msg) {
                // A server-side error shows the server's message; a network failure below shows a
                // fixed text instead.
                CommonUtils.showToast(context, msg);
                childHolder.addTv.setClickable(true);
                childHolder.subTv.setClickable(true);
                childHolder.numberEv.setEnabled(true);
            }

            @Override
            public void onNetErrorResponse(ApiException ex) {
                CommonUtils.showToast(context, "修改数量失败");
                childHolder.addTv.setClickable(true);
                childHolder.subTv.setClickable(true);
                childHolder.numberEv.setEnabled(true);
            }

            @Override
            public void onSuccessResponse(Integer goodsAmount) {
                // 以接口返回的数量为准
                childHolder.numberEv.setText(String.valueOf(goodsAmount));
                // Moves the caret to the end. The setText above also runs the watcher, which
                // updates goods and the button states before the fragment refresh.
                childHolder.numberEv.setSelection(childHolder.numberEv.length());
                childHolder.addTv.setClickable(true);
                childHolder.subTv.setClickable(true);
                childHolder.numberEv.setEnabled(true);

                // 通知页面刷新
                if (cartListener != null) {
                    ShoppingCartFragment fragment = ((ShoppingCartDeleteDialogListener) cartListener).fragment;
                    fragment.updateSelection(fragment.cartAdapter.goodsGroups.get(0));
                }
            }
        };
        // The request carries id, a type of 3 and the amount; IntCallback also receives the
        // requested amount alongside the callback.
        HashMap map = EventPoster.newMap("id", id);
        EventPoster.withTypeAndAmount(3, map, "type", amount, "amount").post("/cart/update", map, new IntCallback(api, callback, amount));
    }

}
