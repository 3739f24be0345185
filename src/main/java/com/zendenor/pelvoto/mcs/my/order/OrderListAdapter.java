/*
 * Shows a list of orders; each row holds a nested goods list, a total, a status label and up to
 * two action buttons. bindContentItem reads the OrderInfo at the position and builds an
 * OrderGoodsAdapter for its goods, collapsed to two rows when there are more. It then formats the
 * total and picks the label, colours and buttons from the status. The chosen actions are stored on
 * the order through setOperation1 and setOperation2. A button click later reads them back and
 * hands them to handleOperation, which asks for confirmation, navigates through ARouter, or calls
 * the listener.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ui.adapter.BaseItemClickAdapter;
import app.dialog.DialogHelper;
import app.net.CommonUtils;
import app.order.ui.OrderBitmapCallback;
import app.order.ui.OrderGoodsClickListener;
import app.order.ui.OrderListActions;
import app.operation.GoodsType;
import app.operation.OrderAction;
import app.operation.OrderStatus;
import app.order.model.OrderInfo;
import app.order.model.OrderInfo.OrderGoods;

import com.zendenor.pelvoto.mcs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单列表 Adapter
 */
public class OrderListAdapter extends BaseItemClickAdapter {

    /**
     * Declares no methods. Every use of listener casts it to OrderListActions, so the assigned
     * object must also implement that type or those clicks throw ClassCastException.
     */
    public interface OrderActionListener {}

    /**
     * May stay null. Each action that goes through the listener checks for null and is skipped,
     * while the navigation actions run without it.
     */
    public OrderActionListener listener;

    public OrderListAdapter(Context context, List<OrderInfo> items) {
        super(context, items);
        hasFooter = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_order_list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView)
        public RecyclerView recyclerView;
        @BindView(R.id.residue_tv)
        public TextView residueTv;
        @BindView(R.id.status_tv)
        public TextView statusTv;
        @BindView(R.id.mark_tv)
        public TextView markTv;// 内购
        @BindView(R.id.total_price_tv)
        public TextView totalPriceTv;// 商品总价
        @BindView(R.id.total_num_tv)
        public TextView totalNumTv;// 商品总件数
        @BindView(R.id.btn1)
        public Button btn1;
        @BindView(R.id.btn2)
        public Button btn2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 展开或收起订单商品
     */
    @SensorsDataInstrumented
    public static void onResidueClick(OrderGoodsAdapter adapter, ViewHolder holder, int residueNum,
                                      List<OrderGoods> collapsedList, List<OrderGoods> fullList, View view) {
        // The current row count decides the direction. More than two rows means the full list is
        // showing, so it collapses to collapsedList and restores the remaining-count text with a
        // down arrow. Otherwise it expands to fullList and shows 收起 with an up arrow. This relies
        // on collapsedList holding two items and fullList holding more than two.
        if (adapter.getDataCount() > 2) {
            holder.residueTv.setText(String.format("剩余%s件商品", residueNum));
            holder.residueTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.my7_ic_arrow_down, 0);
            // Each toggle hands the adapter a new copy, so changes the adapter makes to its list
            // cannot reach collapsedList or fullList.
            adapter.setData(new ArrayList<>(collapsedList));
        } else {
            holder.residueTv.setText("收起");
            holder.residueTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.my7_ic_arrow_up, 0);
            adapter.setData(new ArrayList<>(fullList));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Throws ClassCastException unless items holds OrderInfo objects.
        OrderInfo order = (OrderInfo) items.get(position);
        // A null goods list is treated as empty, so such an order shows a total count of 0 and no
        // remaining-count line.
        List<OrderGoods> goodsList = order.getGoodsList() != null ? order.getGoodsList() : new ArrayList<>();
        int totalNum = 0;
        if (CommonUtils.isNotEmpty(goodsList)) {
            for (OrderGoods goods : goodsList) {
                // totalNum sums quantities, not rows; goods with quantities 2, 1 and 3 give 6.
                totalNum += goods.getNum();
            }
        }
        // A fresh layout manager and goods adapter are set on every bind, because the recycled
        // holder's nested RecyclerView may still show another order.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        OrderGoodsAdapter adapter;
        // goodsList is never null here; a missing list was replaced with an empty one above.
        if (goodsList.size() > 2) {
            // Only the first two goods are shown at first. collapsedGoods itself goes to the click
            // listener, while the adapter receives a copy.
            ArrayList<OrderGoods> collapsedGoods = new ArrayList<>();
            collapsedGoods.add(goodsList.get(0));
            collapsedGoods.add(goodsList.get(1));
            // 订单商品（大于2种，有收起、展开）
            adapter = new OrderGoodsAdapter(context, new ArrayList<>(collapsedGoods));
            holder.residueTv.setVisibility(View.VISIBLE);
            // Subtracts the first two rows' quantities from the total. With quantities 2, 1 and 3
            // this gives 6 - 2 - 1 = 3, shown as 剩余3件商品.
            int residueNum = totalNum - goodsList.get(0).getNum() - goodsList.get(1).getNum();
            holder.residueTv.setText(String.format("剩余%s件商品", residueNum));
            // The arguments match onResidueClick's first five parameters, in the same order.
            OrderGoodsClickListener clickListener = new OrderGoodsClickListener(
                    adapter, holder, residueNum, collapsedGoods, goodsList);
            holder.residueTv.setOnClickListener(clickListener);
        } else {
            // 订单商品（小于等于2种，直接显示全部）
            adapter = new OrderGoodsAdapter(context, new ArrayList<>(goodsList));
            holder.residueTv.setVisibility(View.GONE);
        }
        holder.recyclerView.setAdapter(adapter);
        holder.totalNumTv.setText(String.format("共%s件商品", totalNum));
        {
            // 订单总价
            String totalPrice = String.format("合计：¥%s", CommonUtils.formatMoney(order.getRealPrice()));
            holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.my7_text_orange));
            // 设置文字大小
            List<Map<String, Object>> settings = new ArrayList<>();
            {
                // Index 3 skips the three characters 合计：, so the span starts at ¥. For 合计：¥12.50
                // it covers ¥12.50, indexes 3 to 9, at 1.143 times the base size.
                int start = 3;
                int end = totalPrice.length();
                RelativeSizeSpan span = new RelativeSizeSpan(1.143f);
                HashMap<String, Object> map = new HashMap<>();
                map.put("span", span);
                map.put("start", start);
                map.put("end", end);
                settings.add(map);
            }
            // Each settings entry is read back with casts, so a new entry must supply a
            // RelativeSizeSpan under span and Integers under start and end.
            SpannableString title = new SpannableString(totalPrice);
            for (Map<String, Object> setting : settings) {
                RelativeSizeSpan span = (RelativeSizeSpan) setting.get("span");
                int start = (int) setting.get("start");
                int end = (int) setting.get("end");
                title.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.totalPriceTv.setText(title);
        }
        GoodsType type = order.getType();
        OrderStatus status = order.getStatus();
        // Cases are OrderStatus ordinals, so reordering that enum's constants changes which label
        // and buttons each status gets. Ordinal 0 and any ordinal above 7 fall to default.
        switch (status.ordinal()) {
            case 1:
                // 待付款
                holder.statusTv.setText("待付款");
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.my7_text_orange));
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(View.VISIBLE);
                holder.btn1.setText("取消订单");
                holder.btn2.setText("去付款");
                holder.btn2.setBackgroundResource(R.drawable.my7_btn_red);
                // The chosen actions are stored on the order itself, and the button listener below
                // reads them at click time.
                order.setOperation1(OrderAction.CANCEL_ORDER);
                order.setOperation2(OrderAction.GO_PAY);
                break;
            case 2:
                // 待成团
                holder.statusTv.setText("待成团");
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.my7_text_orange));
                holder.btn1.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.VISIBLE);
                holder.btn2.setText("邀请好友");
                holder.btn2.setBackgroundResource(R.drawable.home_btn_gold);
                order.setOperation1(OrderAction.IGNORE);
                order.setOperation2(OrderAction.INVITE_GROUP);
                break;
            case 3:
                // 待收货
                holder.statusTv.setText("待收货");
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.my7_text_orange));
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(View.GONE);
                holder.btn1.setText("查看物流");
                order.setOperation1(OrderAction.LOGISTICS);
                order.setOperation2(OrderAction.IGNORE);
                break;
            case 4:
                // 已完成
                holder.statusTv.setText("已完成");
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.my7_text_red));
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(View.GONE);
                // A completed order's first button depends on goods type. ELECTRONIC opens gift
                // cards and ENTITY opens logistics. Any other type, including null, hides the
                // button and stores IGNORE.
                if (type == GoodsType.ELECTRONIC) {
                    // 礼品卡
                    holder.btn1.setText("查看礼卡");
                    order.setOperation1(OrderAction.LOOK_CARD);
                } else if (type == GoodsType.ENTITY) {
                    // 实物商品
                    holder.btn1.setText("查看物流");
                    order.setOperation1(OrderAction.LOGISTICS);
                } else {
                    holder.btn1.setVisibility(View.GONE);
                    order.setOperation1(OrderAction.IGNORE);
                }
                order.setOperation2(OrderAction.IGNORE);
                break;
            case 5:
                // 已关闭
                holder.statusTv.setText("已关闭");
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.home_text_blue));
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(View.GONE);
                holder.btn1.setText("删除订单");
                order.setOperation1(OrderAction.DELETE_ORDER);
                order.setOperation2(OrderAction.IGNORE);
                break;
            case 6:
                // 已取消
                holder.statusTv.setText("已取消");
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.home_text_blue));
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(View.GONE);
                holder.btn1.setText("删除订单");
                order.setOperation1(OrderAction.DELETE_ORDER);
                order.setOperation2(OrderAction.IGNORE);
                break;
            // Ordinal 7 reuses the closed label but offers the refund action instead of deletion.
            case 7:
                // 已关闭（已退款）
                holder.statusTv.setText("已关闭");
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.home_text_blue));
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(View.GONE);
                holder.btn1.setText("已退款");
                order.setOperation1(OrderAction.REFUND);
                order.setOperation2(OrderAction.IGNORE);
                break;
            // Unmatched statuses hide both buttons and leave the order's stored operations
            // unchanged.
            default:
                if (status.ordinal() != 7) {
                    holder.statusTv.setText("未知");
                } else {
                    holder.statusTv.setText("已退款");
                }
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.home_text_blue));
                holder.btn1.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.GONE);
                break;
        }
        {
            // 按钮事件
            View.OnClickListener listener = view -> {
                OrderAction operation;
                if (view == holder.btn1) {
                    operation = order.getOperation1();
                } else {
                    operation = order.getOperation2();
                }
                // A null operation still records the analytics click but runs no action.
                if (operation == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                handleOperation(operation, order);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            };
            holder.btn1.setOnClickListener(listener);
            holder.btn2.setOnClickListener(listener);
        }
        {
            // Only orderType 2 shows the （内购） mark. Any other value hides it, which clears the
            // mark on recycled rows.
            if (order.getOrderType() == 2) {
                holder.markTv.setVisibility(View.VISIBLE);
                holder.markTv.setText(String.format("（%s）", "内购"));
            } else {
                holder.markTv.setVisibility(View.GONE);
            }
        }

        // The row click handler is registered again on each bind. At click time it looks up the
        // order at the clicked position in items.
        setOnItemClickListener(this::onOrderItemClick);
        // The goods adapter's clicks capture this bind's order position, so tapping any goods row
        // opens the whole order.
        adapter.setOnItemClickListener((goodsHolder, goodsPosition) -> onGoodsItemClick(position, goodsHolder, goodsPosition));
    }

    /**
     * Does nothing while listener is null; otherwise it passes the clicked order to
     * openOrderDetail.
     */
    public void onOrderItemClick(RecyclerView.ViewHolder holder, int position) {
        if (listener != null) {
            OrderInfo order = (OrderInfo) items.get(position);
            ((OrderListActions) listener).openOrderDetail(order);
        }
    }

    /**
     * goodsHolder and goodsPosition are not read. The result is the same detail screen as a row
     * click, for the order at orderPosition.
     */
    public void onGoodsItemClick(int orderPosition, RecyclerView.ViewHolder holder, int goodsPosition) {
        if (listener != null) {
            OrderInfo order = (OrderInfo) items.get(orderPosition);
            ((OrderListActions) listener).openOrderDetail(order);
        }
    }

    /**
     * 处理按钮的点击事件
     */
    public final void handleOperation(OrderAction operation, OrderInfo order) {
        if (operation == null || order == null)
            return;
        // Cases are OrderAction ordinals: 0 cancel, 1 delete, 2 pay, 3 gift cards, 4 logistics, 5
        // invite, 6 refund. Reordering that enum changes this mapping, and any other ordinal does
        // nothing.
        switch (operation.ordinal()) {
            case 0: {
                // 取消订单
                String orderId = order.getMainOrderId();
                DialogHelper.createWithTheme(context, R.style.HomeDialog)
                        .buildConfirmDialog("提示", "确认要取消订单吗？",
                                (dialog, which) -> {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        // 确定
                                        if (listener != null) {
                                            ((OrderListActions) listener).cancelOrder(orderId);
                                        }
                                    }
                                }).show();
                break;
            }
            case 1: {
                // 删除订单
                String orderId = order.getMainOrderId();
                DialogHelper.createWithTheme(context, R.style.HomeDialog)
                        .buildConfirmDialog("提示", "确认要删除订单吗？",
                                (dialog, which) -> {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        // 确定
                                        if (listener != null) {
                                            ((OrderListActions) listener).deleteOrder(orderId);
                                        }
                                    }
                                }).show();
                break;
            }
            case 2: {
                // 去付款
                String orderId = order.getMainOrderId();
                // Payment needs only the main order id, passed under the key id.
                ARouter.getInstance().build("/pay/order")
                        .withString("id", orderId).navigation();
                break;
            }
            // Gift cards open on the general list, with no order data passed.
            case 3:
                // 查看礼卡
                ARouter.getInstance().build("/my/gift_card/list").navigation();
                break;
            // Logistics passes both ids: the main id under id and the sub id under id2.
            case 4:
                // 查看物流
                ARouter.getInstance().build("/my/order/logistics")
                        .withString("id", order.getMainOrderId())
                        .withString("id2", order.getSubOrderId())
                        .navigation();
                break;
            case 5:
                // 加载首个商品图片；有存储权限时交给页面处理，否则先暂存订单
                if (listener != null) {
                    // The image load starts before the permission check, so it runs whether or not
                    // the dialog can open now. An empty goods list or a blank first image skips
                    // the load but not the permission step.
                    OrderListActions actions = (OrderListActions) listener;
                    List<OrderGoods> goodsList = order.getGoodsList();
                    if (CommonUtils.isNotEmpty(goodsList)) {
                        String image = goodsList.get(0).getImage();
                        if (CommonUtils.isNotBlank(image)) {
                            CommonUtils.loadImage(image, new OrderBitmapCallback(actions));
                        }
                    }
                    // Saves now if write permission is already held; otherwise the order is kept
                    // in the fragment's order field until the permission result.
                    if (CommonUtils.checkPermission(actions.fragment, 100, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        // This break leaves the switch without storing the order on the fragment.
                        OrderListFragment.showInviteDialogFor(actions.fragment, order);
                        break;
                    }
                    actions.fragment.order = order;
                }
                break;
            // Refund needs only the main order id.
            case 6:
                // 已退款
                ARouter.getInstance().build("/my/order/refund")
                        .withString("id", order.getMainOrderId())
                        .navigation();
                break;
            default:
                break;
        }
    }
}
