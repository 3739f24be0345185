/*
 * Shows an electronic gift card order: its status, a countdown while unpaid, the goods list with
 * totals and discounts, the order info and two action buttons. The order comes either from the
 * "bean" argument in initViews or through onOrderDetailLoaded, and both paths go to bindOrder.
 * bindOrder also sets primaryAction and secondaryAction, which onClick later passes to
 * handleAction. While an unpaid order has time left, a Timer and the handler share remainTime; at
 * zero the handler switches the screen to the closed state and requests a refresh. Tapping a goods
 * row fetches that item and shows it in a bottom dialog built on DialogViewHolder.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pelvoto.baselibrary.ui.text.ItemTextView;
import com.zendenor.pelvoto.mcs.R;

import app.ui.debounce.DebouncedClickListener;
import app.net.ApiException;
import app.net.CommonUtils;
import app.dialog.DateUtils;
import app.dialog.DialogHelper;
import app.activity.ActivityApi;
import app.activity.ResponseCallback2;
import app.order.model.OrderDetail;
import app.order.model.OrderInfo;
import app.order.model.PromotionActivity;
import app.order.model.SkuInfo;
import app.order.model.UserProfile;
import app.home.listener.BannerOutlineProvider;
import app.order.ui.ElectronicOrderDialogClickListener;
import app.order.ui.ElectronicOrderTimerTask;
import app.order.ui.OrderDetailBaseFragment;
import app.operation.GoodsType;
import app.operation.OrderAction;
import app.ui.callbacks.ImageItemBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * 电子礼卡的订单
 */
public class ElectronicOrderDetailFragment extends OrderDetailBaseFragment {

    @BindView(R.id.goodsName_tv)
    public TextView goodsNameTv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.total_itv)
    public ItemTextView totalItv;
    @BindView(R.id.combination_itv)
    public ItemTextView combinationItv;
    @BindView(R.id.coupon_itv)
    public ItemTextView couponItv;
    @BindView(R.id.discounts_layout)
    public View discountsLayout;
    @BindView(R.id.total_tv)
    public TextView totalTv;
    @BindView(R.id.price_tv)
    public TextView priceTv;
    @BindView(R.id.goodsNum_tv)
    public TextView goodsNumTv;

    @BindView(R.id.orderNum_tv)
    public TextView orderNumTv;//订单编号
    @BindView(R.id.createTime_tv)
    public TextView createTimeTv;//创建时间
    @BindView(R.id.payTime_tv)
    public TextView payTimeTv;//付款时间
    @BindView(R.id.payWay_tv)
    public TextView payWayTv;//支付方式
    @BindView(R.id.orderType_tv)
    public TextView orderTypeTv;//订单类型
    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.btn2)
    public Button btn2;
    @BindView(R.id.status_tv)
    public TextView statusTv;
    @BindView(R.id.residueTime_tv)
    public TextView residueTimeTv;
    @BindView(R.id.operation_layout)
    public View operationLayout;

    /**
     * Assigned only in initViews from the "bean" argument; handleAction reads the order id from
     * this field.
     */
    public OrderDetail order;
    /**
     * Cancelled and set to null both in onDestroy and when the countdown reaches zero, so null
     * means no countdown is running.
     */
    public Timer countDownTimer;
    /**
     * Seconds left to pay, lowered by one on each message the handler processes.
     */
    public long remainTime;//剩余时间(s)

    /**
     * Chosen by order status in bindOrder, or switched to DELETE_ORDER when the countdown expires;
     * btn1 runs it, and secondaryAction is run by btn2.
     */
    public OrderAction primaryAction = OrderAction.IGNORE;//第一个按钮操作
    public OrderAction secondaryAction = OrderAction.IGNORE;//第二个按钮操作
    /**
     * Built without an explicit Looper, so it uses the Looper of the thread that creates the
     * fragment, and its callback updates views on that thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //倒计时
            long time = remainTime--;
            if (time > 0) {
                residueTimeTv.setText(String.format("剩余时间：%s", DateUtils.formatSecondsAsClock(time)));
            } else {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // Matches what bindOrder shows for status 3, so the screen reads as closed before
                // the server data is reloaded.
                statusTv.setText("已关闭");
                residueTimeTv.setText("支付超时，订单已失效");
                residueTimeTv.setTextColor(Color.parseColor("#D0021B"));
                btn1.setText("删除订单");
                btn2.setVisibility(View.GONE);
                primaryAction = OrderAction.DELETE_ORDER;
                secondaryAction = OrderAction.IGNORE;

                // Fresh order data is requested one second later through the inherited
                // refreshOrderDetail.
                residueTimeTv.postDelayed(ElectronicOrderDetailFragment.this::refreshOrderDetail, 1000L);
            }
            // Returning false lets the Handler also call its own handleMessage, which has no
            // override here and so does nothing.
            return false;
        }
    });

    /**
     * The order is stored as Serializable under "bean", the key that initViews reads back.
     */
    public static ElectronicOrderDetailFragment newInstance(OrderDetail orderDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", orderDetail);

        ElectronicOrderDetailFragment fragment = new ElectronicOrderDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rebinds the whole screen with a newly loaded order; the order field keeps the argument
     * value.
     */
    public void onOrderDetailLoaded(OrderDetail order) {
        bindOrder(order);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_detail_electronic;
    }

    @Override
    public void initViews(View view) {
        if (getArguments() != null) {
            order = (OrderDetail) getArguments().getSerializable("bean");
        }

        if (order != null) {
            bindOrder(order);
        }
    }

    /**
     * Fills every section of the screen from order; a null order leaves the views as they are.
     */
    public final void bindOrder(OrderDetail order) {
        if (order == null) {
            return;
        }
        int state = order.getOrder_status();
        //订单状态：1待付款，2已付款，3已关闭，4已取消，5已退款
        switch (state) {
            default:
                statusTv.setText("");
                break;
            case 5:
                statusTv.setText("已退款");
                break;
            case 4:
                statusTv.setText("已取消");
                break;
            case 3:
                statusTv.setText("已关闭");
                break;
            case 2:
                statusTv.setText("已完成");
                break;
            case 1:
                statusTv.setText("待付款");
                //倒计时
                remainTime = order.getRemain_time();
                // A remain_time of zero or less means no timer is started and the countdown text
                // is cleared. Each call that takes this branch with a positive value cancels any
                // running Timer and creates a new one in countDownTimer.
                if (remainTime > 0) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new Timer();
                    // The first run happens at once (delay 0), then every 1000 ms; the task is
                    // given this fragment.
                    countDownTimer.schedule(new ElectronicOrderTimerTask(this), 0, 1000);
                } else {
                    residueTimeTv.setText("");
                }
                break;
        }
        // Every status other than pending payment hides the countdown and centres the status
        // title.
        if (state != 1) {
            residueTimeTv.setVisibility(View.GONE);
            //设置标题居中
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusTv.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            residueTimeTv.setLayoutParams(layoutParams);
        }

        goodsNameTv.setText("商品名称：电子卡定制");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The detail goods are copied into the list model that OrderGoodsAdapter takes. The prices
        // are converted with parseFloat, and each item is typed as ELECTRONIC.
        List<OrderDetail.OrderGoods> oGoods = order.getGoods();
        List<OrderInfo.OrderGoods> goods = new ArrayList<>();
        if (!CommonUtils.isEmpty(oGoods)) {
            for (OrderDetail.OrderGoods x : oGoods) {
                OrderInfo.OrderGoods g = new OrderInfo.OrderGoods();
                g.setGoodsId(x.getId());
                g.setType(GoodsType.ELECTRONIC);
                g.setImage(x.getGoods_image());
                g.setGoodsName(x.getGoods_name());
                g.setNum(x.getAmount());
                // goods_price becomes orderPrice and real_price becomes price. Totals for source 6
                // use the first, and all other totals use the second.
                g.setOrderPrice(CommonUtils.parseFloat(x.getGoods_price()));
                g.setPrice(CommonUtils.parseFloat(x.getReal_price()));
                g.setSpecName(x.getSku_name());
                goods.add(g);
            }
        }
        OrderGoodsAdapter goodsAdapter = new OrderGoodsAdapter(context, goods, false);
        recyclerView.setAdapter(goodsAdapter);

        // The position indexes the same goods list the adapter was given, so it matches the tapped
        // row.
        goodsAdapter.setOnItemClickListener((holder, position) -> {
            OrderInfo.OrderGoods account = goods.get(position);
            showGoodsDialog(account.getGoodsId());
        });

        int source = order.getSource();
        float couponMoney = CommonUtils.parseFloat(order.getCoupon_money());

        int goodsCount = 0;
        float goodsTotal = 0F;
        if (CommonUtils.isNotEmpty(goods)) {
            for (OrderInfo.OrderGoods goodsItem : goods) {
                goodsCount += goodsItem.getNum();
                // Example: two rows with num 1 and num 2 at a price of 1000 each give a count of 3
                // and a total of 3000.
                goodsTotal += goodsItem.getNum() * (source == 6 ? goodsItem.getOrderPrice() : goodsItem.getPrice());
            }
        }
        //享有优惠
        if (source == 6 || couponMoney > 0) {
            discountsLayout.setVisibility(View.VISIBLE);
            //商品总额
            totalItv.setText(String.format("¥%s", CommonUtils.formatDecimal(goodsTotal / 100)));

            if (source == 6) {//组合购买
                combinationItv.setVisibility(View.VISIBLE);
                // The discount is the goods total minus the order's real_price. For example, 3000
                // - 2500 = 500, which is shown as 5 after dividing by 100.
                float combinationDiscount = goodsTotal - CommonUtils.parseFloat(order.getReal_price());
                combinationItv.setText(String.format("-¥%s", CommonUtils.formatDecimal(combinationDiscount / 100)));
            } else {
                combinationItv.setVisibility(View.GONE);
            }
            if (couponMoney > 0) {
                couponItv.setVisibility(View.VISIBLE);
                couponItv.setText(String.format("-¥%s", CommonUtils.formatDecimal(couponMoney / 100)));
            } else {
                couponItv.setVisibility(View.GONE);
            }

            priceTv.setTextColor(Color.parseColor("#E06E0E"));
            goodsNumTv.setText(R.string.actual_goods_num);
        } else {
            discountsLayout.setVisibility(View.GONE);

            priceTv.setTextColor(getColorCompat(R.color.primaryText));
            goodsNumTv.setText(R.string.goods_num);
        }
        // The count is the sum of item quantities, not the number of rows.
        totalTv.setText(String.format("共%s件商品", goodsCount));
        // The paid price is formatted from the raw string by formatPrice rather than divided by
        // 100 here.
        priceTv.setText(String.format("¥%s", CommonUtils.formatPrice(order.getReal_price())));

        //订单信息
        int orderStatus = order.getOrder_status();
        orderNumTv.setText(String.format("订单编号：%s", order.getOrder_no()));
        // created_at and pay_time are in seconds and are multiplied by 1000 to get milliseconds.
        createTimeTv.setText(String.format("创建时间：%s", DateUtils.formatMillis(order.getCreated_at() * 1000L, "yyyy-MM-dd HH:mm:ss")));

        // Pay time and pay method appear only for statuses 2 and 5, and for any code outside 1 to
        // 5.
        if (orderStatus == 1 || orderStatus == 3 || orderStatus == 4) {
            payTimeTv.setVisibility(View.GONE);
            payWayTv.setVisibility(View.GONE);
        } else {
            payTimeTv.setVisibility(View.VISIBLE);
            payWayTv.setVisibility(View.VISIBLE);
            payTimeTv.setText(String.format("付款时间：%s", DateUtils.formatMillis(order.getPay_time() * 1000L, "yyyy-MM-dd HH:mm:ss")));

            String payType = "未知";
            // Channel 1 shows WeChat Pay and 2 shows Alipay; any other value keeps "未知".
            if (order.getPay_channel() == 1) {
                payType = "微信支付";
            } else if (order.getPay_channel() == 2) {
                payType = "支付宝";
            }
            payWayTv.setText(String.format("支付方式：%s", payType));
        }

        // The order type row is shown only for profile type 2, and a missing profile also hides
        // it.
        UserProfile profile = CommonUtils.getUserProfile(context);
        if (profile == null) {
            orderTypeTv.setVisibility(View.GONE);
        } else {
            if (profile.getType() == 2) {
                orderTypeTv.setVisibility(View.VISIBLE);

                if (order.getOrder_type() == 2) {
                    orderTypeTv.setText(String.format("订单类型：%s", "内购订单"));
                } else {
                    orderTypeTv.setText(String.format("订单类型：%s", "普通订单"));
                }
            } else {
                orderTypeTv.setVisibility(View.GONE);
            }
        }

        //订单操作
        //订单状态：1待付款，2已付款，3已关闭，4已取消，5已退款
        switch (order.getOrder_status()) {
            case 1://待付款
                btn1.setText("取消订单");
                btn2.setText("去付款");
                primaryAction = OrderAction.CANCEL_ORDER;
                secondaryAction = OrderAction.GO_PAY;
                break;
            case 2://已付款
                // A paid order shows only btn2, styled as the main button, which opens the gift
                // card list.
                btn1.setVisibility(View.GONE);
                btn2.setText("查看我的礼卡");
                btn2.setBackgroundResource(R.drawable.bg_btn2);
                btn2.setTextColor(getColorCompat(R.color.white));
                primaryAction = OrderAction.IGNORE;
                secondaryAction = OrderAction.LOOK_CARD;
                break;
            case 3://已关闭
            case 4://已取消
                btn1.setText("删除订单");
                btn2.setVisibility(View.GONE);
                primaryAction = OrderAction.DELETE_ORDER;
                secondaryAction = OrderAction.IGNORE;
                break;
            default:
                // Status 5 and any unlisted code hide the whole button row, and both actions
                // become IGNORE.
                operationLayout.setVisibility(View.GONE);
                primaryAction = OrderAction.IGNORE;
                secondaryAction = OrderAction.IGNORE;
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the Timer here ends the scheduled task once the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn1, R.id.btn2})
    public void onClick(View v) {
        // A click that the debouncer rejects is dropped before either action runs.
        if (!DebouncedClickListener.tryAcquireClick())
            return;
        switch (v.getId()) {
            default://空实现
                break;
            case R.id.btn1:
                handleAction(primaryAction);
                break;
            case R.id.btn2:
                handleAction(secondaryAction);
                break;
        }
    }

    public final void handleAction(OrderAction action) {
        // A null action is ignored.
        if (action == null)
            return;

        //按枚举序号分发
        switch (action.ordinal()) {
            default://空实现
                break;
            case 0:
                confirmCancelOrder(order.getOrder_id());
                break;
            case 1:
                confirmDeleteOrder(order.getOrder_id());
                break;
            case 2:
                payOrder(order.getOrder_id());
                break;
            case 3:
                ARouter.getInstance()
                        .build("/my/gift_card/list")
                        .navigation();
                break;
        }
    }

    /**
     * 展示商品详情
     */
    public final void showGoodsDialog(String id) {
        // Fetches the goods with "0" as the second argument; on an error response or a network
        // failure nothing is shown, since both callbacks are empty.
        ActivityApi.getInstance().getGoodsInfo(id, "0", new ResponseCallback2<PromotionActivity>() {

            @Override
            public void onSuccessResponse(PromotionActivity info) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods, null);
                DialogHelper dialog = DialogHelper.createWithTheme(context, R.style.BottomDialog);
                // The view is set on DialogHelper's static builder after createWithTheme and
                // before showBottom.
                DialogHelper.builder.setView(view);
                AlertDialog alertDialog = dialog.showBottom();
                DialogViewHolder h = new DialogViewHolder(view);

                //banner
                List<String> carousel = info.getCarousel_img();
                // Arrows and looping are turned on only for more than one image. An empty or null
                // list hides the arrows and leaves looping untouched.
                if (CommonUtils.isEmpty(carousel)) {
                    h.preIv.setVisibility(View.GONE);
                    h.nextIv.setVisibility(View.GONE);
                } else {
                    h.preIv.setVisibility(carousel.size() > 1 ? View.VISIBLE : View.GONE);
                    h.nextIv.setVisibility(carousel.size() > 1 ? View.VISIBLE : View.GONE);

                    h.banner.setCanLoop(carousel.size() > 1);
                }
                // A null carousel is replaced with an empty list, so setPages always receives a
                // list.
                List<String> pages = carousel == null ? new ArrayList<>() : carousel;
                h.banner.startTurning(3000L);
                h.banner.setPages(ImageItemBinder::new, pages);
                h.banner.setOutlineProvider(new BannerOutlineProvider(ElectronicOrderDetailFragment.this));
                h.banner.setClipToOutline(true);

                h.nameTv.setText(info.getName());
                List<SkuInfo> skuList = info.getGoods_sku();
                // Only the first SKU is used. With no SKUs, the limit, price, spec, notice and all
                // three click listeners are left unset, so the close button does nothing.
                if (!CommonUtils.isEmpty(skuList)) {
                    SkuInfo item = skuList.get(0);

                    int limit = item.getLimits();
                    // A limit of 0 hides the row; any other value shows "限购N件".
                    if (limit == 0) {
                        h.limitTv.setVisibility(View.GONE);
                    } else {
                        h.limitTv.setVisibility(View.VISIBLE);
                        h.limitTv.setText(String.format("限购%s件", limit));
                    }

                    // The discount price is divided by 100 before formatting, so "1990" becomes
                    // 19.9.
                    float mPrice = CommonUtils.parseFloat(item.getDiscount_price()) / 100;
                    String mTestPrice = String.format("¥%s", CommonUtils.formatDecimal(mPrice));
                    ArrayList mArr = new ArrayList();
                    // The span covers index 0 to 1, which is only the "¥" sign, drawn at 0.67 of
                    // the text size.
                    RelativeSizeSpan mRelativeSizeSpan = new RelativeSizeSpan(0.67F);
                    HashMap mH = new HashMap();
                    mH.put("span", mRelativeSizeSpan);
                    mH.put("start", 0);
                    mH.put("end", 1);
                    mArr.add(mH);
                    SpannableString mBuilderValue = new SpannableString(mTestPrice);
                    for (Object aMArr : mArr) {
                        HashMap mHashMap = (HashMap) aMArr;
                        mBuilderValue.setSpan(mHashMap.get("span"), (int) mHashMap.get("start"), (int) mHashMap.get("end"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    h.priceTv.setText(mBuilderValue);

                    float originalPrice = CommonUtils.parseFloat(item.getOriginal_price()) / 100;
                    // The original price is shown only when it is above zero after the division.
                    if (originalPrice > 0) {
                        h.originalPriceTv.setVisibility(View.VISIBLE);
                        h.originalPriceTv.setText(String.format("¥%s", CommonUtils.formatDecimal(originalPrice)));
                    } else {
                        h.originalPriceTv.setVisibility(View.GONE);
                    }
                    // The strike-through is applied whether or not the view is visible.
                    CommonUtils.setStrikeThrough(h.originalPriceTv);

                    h.specTv.setText(info.getComment());

                    String notification = info.getRemark();
                    if (CommonUtils.hasText(notification)) {
                        h.line.setVisibility(View.VISIBLE);
                        h.extraTv.setVisibility(View.VISIBLE);
                        // The title "购物须知：" is five characters long, so the 0 to 5 span enlarges
                        // exactly the title by 1.17.
                        String notice = "购物须知：\n" + notification;
                        ArrayList noticeSpans = new ArrayList();
                        RelativeSizeSpan noticeTitleSpan = new RelativeSizeSpan(1.17F);
                        HashMap noticeSpan = new HashMap();
                        noticeSpan.put("span", noticeTitleSpan);
                        noticeSpan.put("start", 0);
                        noticeSpan.put("end", 5);
                        noticeSpans.add(noticeSpan);
                        SpannableString noticeText = new SpannableString(notice);
                        for (Object spanObj : noticeSpans) {
                            HashMap spanMap = (HashMap) spanObj;
                            noticeText.setSpan(spanMap.get("span"), (int) spanMap.get("start"), (int) spanMap.get("end"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        h.extraTv.setText(noticeText);
                    } else {
                        h.line.setVisibility(View.GONE);
                        h.extraTv.setVisibility(View.GONE);
                    }

                    // One listener is shared by the close and arrow buttons; it receives the
                    // holder and the shown dialog.
                    ElectronicOrderDialogClickListener listener = new ElectronicOrderDialogClickListener(ElectronicOrderDetailFragment.this, h, alertDialog);
                    h.closeIv.setOnClickListener(listener);
                    h.preIv.setOnClickListener(listener);
                    h.nextIv.setOnClickListener(listener);
                }
            }

            @Override
            public void onErrorResponse(int code, String msg) {

            }

            @Override
            public void onNetErrorResponse(ApiException mApiException) {

            }
        });
    }

    /**
     * Holds the views of the dialog_goods layout for one shown dialog.
     */
    public static class DialogViewHolder {
        @BindView(R.id.banner)
        public ConvenientBanner<String> banner;
        @BindView(R.id.pre_iv)
        public ImageView preIv;
        @BindView(R.id.next_iv)
        public ImageView nextIv;
        @BindView(R.id.close_iv)
        public ImageView closeIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.limit_tv)
        public TextView limitTv;
        @BindView(R.id.price_tv)
        public TextView priceTv;
        @BindView(R.id.originalPrice_tv)
        public TextView originalPriceTv;
        @BindView(R.id.spec_tv)
        public TextView specTv;
        @BindView(R.id.line)
        public View line;
        @BindView(R.id.extra_tv)
        public TextView extraTv;

        /**
         * Binding happens in the constructor, so every field is set once construction returns.
         */
        public DialogViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
