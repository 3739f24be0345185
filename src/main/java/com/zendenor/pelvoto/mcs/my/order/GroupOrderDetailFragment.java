/*
 * Shows the detail page of a group-buy order and drives its actions, sharing and countdown.
 * renderOrder maps the order status to visible sections, a status label, the goods list, payment
 * info and the actions behind the two buttons, then asks GroupService for the group's members.
 * onClick sends button taps to handleAction, sends share taps to ShareHelper with
 * buildShareMessage, and sends the save tap to saveShareImage after a storage permission check. A
 * Timer posts a message to countdownHandler once a second, and the handler counts remainingTime
 * down; when it reaches zero it switches the page to a closed state and reloads the order.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.dialog.DateUtils;
import app.dialog.DebugLog;
import app.net.CommonUtils;
import app.ui.debounce.DebouncedClickListener;
import app.helper.EventPoster;
import app.activity.GroupService;
import app.order.model.GroupBuyInfo;
import app.order.model.OrderDetail;
import app.order.model.OrderInfo;
import app.operation.GoodsType;
import app.operation.OrderAction;
import app.order.ui.GroupOrderMemberCallback;
import app.order.ui.GroupOrderRefundClickListener;
import app.order.ui.OrderDetailBaseFragment;
import app.net2.ShareHelper;
import app.network.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 订单详情
 */
public class GroupOrderDetailFragment extends OrderDetailBaseFragment {
    @BindView(R.id.name)
    public TextView nameTv;
    @BindView(R.id.address_phone)
    public TextView phoneTv;
    @BindView(R.id.address)
    public TextView addressTv;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.total)
    public TextView totalTv;
    @BindView(R.id.price)
    public TextView priceTv;
    @BindView(R.id.status)
    public TextView statusTv;
    @BindView(R.id.order_num)
    public TextView orderNumTv;
    @BindView(R.id.create_time)
    public TextView createTimeTv;
    @BindView(R.id.pay_time)
    public TextView payTimeTv;
    @BindView(R.id.pay_way)
    public TextView payWayTv;
    @BindView(R.id.operation_layout)
    public View operationLayout;
    @BindView(R.id.btn)
    public Button refundBtn;
    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.btn2)
    public Button btn2;
    @BindView(R.id.anchor)
    public View anchor;   // 用于设置拼团名称宽度
    @BindView(R.id.share_layout)
    public View shareLayout;   // 已支付状态下显示
    @BindView(R.id.participation_layout)
    public View participationLayout;   // 拼单信息
    @BindView(R.id.residue_time)
    public TextView residueTimeTv;
    @BindView(R.id.group_items_num)
    public TextView groupCountTv;
    @BindView(R.id.memberLayout)
    public FrameLayout memberLayout;
    @BindView(R.id.price_layout)
    public View priceLayout;


    public OrderDetail orderBean;
    /**
     * Set by renderOrder or by the countdown's expiry branch. btn1 runs primaryAction and btn2
     * runs secondaryAction; IGNORE matches no case in handleAction, so the tap does nothing.
     */
    public OrderAction primaryAction = OrderAction.IGNORE;
    public OrderAction secondaryAction = OrderAction.IGNORE;
    /**
     * Stays null until assigned outside this file; the share and poster paths return early while
     * it is null.
     */
    public GroupBuyInfo groupBean;
    public Timer countdownTimer;
    /**
     * Seconds left, shared between startCountdown, which seeds it, and the handler, which
     * decrements it once per tick.
     */
    public long remainingTime;

    /**
     * Built from a Callback, so the handler runs on the looper of the thread that creates the
     * fragment and not on the Timer's thread; that is why the view updates below happen here. The
     * what value selects the message: 1 is the payment deadline and 2 is the group deadline.
     */
    public Handler countdownHandler = new Handler(msg -> {
        switch (msg.what) {
            case 1:
                // Post-decrement shows the old value and then lowers the field. Starting from 3,
                // the ticks show 3, 2 and 1, and the fourth tick reads 0 and closes the order
                // about three seconds after the start.
                long remainingSeconds = remainingTime--;
                if (remainingSeconds > 0) {
                    residueTimeTv.setText(String.format("剩余时间：%s", DateUtils.formatSecondsAsClock(remainingSeconds)));
                } else {    // 待付款订单，交易关闭
                    // Stops the timer first, so no further ticks decrement a counter that has
                    // already expired.
                    stopCountdown();
                    statusTv.setText("已关闭");
                    residueTimeTv.setText("支付超时，订单已失效");
                    residueTimeTv.setTextColor(Color.parseColor("#D0021B"));
                    btn1.setText("删除订单");
                    btn2.setVisibility(View.GONE);
                    primaryAction = OrderAction.DELETE_ORDER;
                    secondaryAction = OrderAction.IGNORE;
                    // Reloads the order one second later, so the page shows the state the server
                    // reports after the deadline.
                    residueTimeTv.postDelayed(() -> refreshOrderDetail(), 1000);
                }
                break;
            case 2:
                long groupRemainingSeconds = remainingTime--;
                if (groupRemainingSeconds > 0) {
                    residueTimeTv.setText(String.format("剩余时间  %s", DateUtils.formatSecondsAsClock(groupRemainingSeconds)));
                } else {    // 待成团，交易关闭
                    stopCountdown();
                    residueTimeTv.setVisibility(View.GONE);
                    // Once the countdown text is hidden, the status label is centred on its own,
                    // the same layout renderOrder uses for statuses without a countdown.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) statusTv.getLayoutParams();
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    statusTv.setLayoutParams(lp);

                    statusTv.setText("未成团，已退款");
                    btn1.setText("删除订单");
                    btn2.setVisibility(View.GONE);
                    primaryAction = OrderAction.DELETE_ORDER;
                    secondaryAction = OrderAction.IGNORE;
                    residueTimeTv.postDelayed(() -> refreshOrderDetail(), 1000);
                }
                break;
        }
        return false;
    });

    /**
     * The order travels as a Serializable argument under "bean"; initViews reads it back from that
     * key.
     */
    public static GroupOrderDetailFragment newInstance(OrderDetail bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        GroupOrderDetailFragment fragment = new GroupOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_order_detail;
    }

    @Override
    public void bindOrder(OrderDetail detail) {
        // Cancels any running timer before re-rendering. A status-1 order starts a new timer, and
        // a leftover one would decrement remainingTime twice per second.
        stopCountdown();
        renderOrder(detail);
    }

    @Override
    public void initViews(View view) {
        Bundle args = getArguments();
        if (args != null) {
            orderBean = (OrderDetail) args.getSerializable("bean");
        }
        if (orderBean != null) {
            renderOrder(orderBean);
        }
        // Deferred with post because the anchor's width is only known after layout; the name field
        // is then capped to that width.
        anchor.post(() -> nameTv.setMaxWidth(anchor.getWidth()));
    }

    public final void renderOrder(OrderDetail data) {
        if (data == null) return;

        // 订单状态 1-待付款，2-已完成，3-已关闭，4-已取消 5-未成团退款，6-待收货，7-已支付
        final int status = data.getOrder_status();
        // 待付款/待成团 显示倒计时
        if (status == 1 || status == 7) {
            residueTimeTv.setVisibility(View.VISIBLE);
            // With a countdown shown beside it, the status label drops horizontal centring; the
            // else branch restores centring when the countdown is hidden.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) statusTv.getLayoutParams();
            lp.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            statusTv.setLayoutParams(lp);
        } else {
            residueTimeTv.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) statusTv.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            statusTv.setLayoutParams(lp);
        }

        // 待成团 分享界面
        if (status == 7) {
            shareLayout.setVisibility(View.VISIBLE);
        } else {
            shareLayout.setVisibility(View.GONE);
        }

        // 待收货，已完成 显示拼团邀请界面
        if (status == 2 || status == 6) {
            participationLayout.setVisibility(View.VISIBLE);
        } else {
            participationLayout.setVisibility(View.GONE);
        }

        // 未成团，已退款 显示退款按钮
        if (status == 5) {
            refundBtn.setVisibility(View.VISIBLE);
            // While the refund button is visible, the price block is released from the parent's
            // end edge; in every other status it is pinned there again.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) priceLayout.getLayoutParams();
            lp.removeRule(RelativeLayout.ALIGN_PARENT_END);
            priceLayout.setLayoutParams(lp);

            refundBtn.setOnClickListener(new GroupOrderRefundClickListener(this, data));
        } else {
            refundBtn.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) priceLayout.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            priceLayout.setLayoutParams(lp);
        }

        switch (status) {
            case 1:
                statusTv.setText("待付款");
                // Only status 1 starts a countdown here, with what 1 and the server's remaining
                // seconds. A zero or negative value clears the text and starts no timer.
                startCountdown(data.getRemain_time(), 1);
                break;
            case 2:
                statusTv.setText("已完成");
                break;
            case 3:
                statusTv.setText("已关闭");
                break;
            case 4:
                statusTv.setText("已取消");
                break;
            case 5:
                statusTv.setText("未成团，已退款");
                break;
            case 6:
                statusTv.setText("待收货");
                break;
            case 7:
                statusTv.setText("已支付，待分享");
                break;
            default:
                statusTv.setText("");
                break;
        }

        OrderDetail.OrderAddress address = data.getOrder_addr();
        if (address != null) {
            nameTv.setText(address.getName());
            phoneTv.setText(address.getPhone());
            // Province, city, area and detail are joined with no separator, in that order.
            addressTv.setText(String.format("%s%s%s%s", address.getProvince(), address.getCity(), address.getArea(), address.getDetail()));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 显示商品详情
        List<OrderDetail.OrderGoods> goodsList = data.getGoods();
        // Converts each goods entry into the item type OrderGoodsAdapter takes. Every item is
        // typed ENTITY, and the price strings are parsed to floats.
        List<OrderInfo.OrderGoods> items = new ArrayList<>();
        if (!CommonUtils.isEmpty(goodsList)) {
            for (OrderDetail.OrderGoods item : goodsList) {
                OrderInfo.OrderGoods bean = new OrderInfo.OrderGoods();
                bean.setGoodsId(item.getId());
                bean.setType(GoodsType.ENTITY);
                bean.setImage(item.getGoods_image());
                bean.setGoodsName(item.getGoods_name());
                bean.setNum(item.getAmount());
                bean.setOrderPrice(CommonUtils.parseFloat(item.getGoods_price()));
                bean.setPrice(CommonUtils.parseFloat(item.getReal_price()));
                bean.setSpecName(item.getSku_name());
                bean.setActivityId(item.getActivity_id());
                bean.setActivityType(item.getActivity_type());

                items.add(bean);
            }
        }
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(context, items);
        recyclerView.setAdapter(adapter);
        // A tap opens the goods detail route with the goods id as "id" and the activity id as
        // "id2".
        adapter.setOnItemClickListener((holder, position) -> {
            OrderInfo.OrderGoods item = items.get(position);
            if (item == null) return;
            ARouter.getInstance()
                    .build("/card/entity/goods_detail")
                    .withString("id", items.get(position).getGoodsId())
                    .withString("id2", items.get(position).getActivityId())
                    .navigation();
        });

        // 总计
        int total = 0;
        // Counts units, not lines. Two lines with amounts 1 and 3 give "共4件商品".
        if (CommonUtils.isNotEmpty(items)) {
            for (OrderInfo.OrderGoods item : items) {
                total += item.getNum();
            }
        }
        totalTv.setText(String.format("共%s件商品", total));
        priceTv.setText(String.format("¥%s", CommonUtils.formatPrice(data.getReal_price())));

        // 订单详情
        final int orderStatus = data.getOrder_status();
        orderNumTv.setText(String.format("订单编号：%s", data.getOrder_no()));
        // The timestamp is in seconds; multiplying by 1000L gives milliseconds in long arithmetic,
        // so large values cannot overflow an int.
        createTimeTv.setText(String.format("创建时间：%s", DateUtils.formatMillis(data.getCreated_at() * 1000L, "yyyy-MM-dd HH:mm:ss")));
        // 除了 待付款、已关闭、已取消 以外的状态都显示"付款时间"  "支付方式" 选项
        if (orderStatus != 1 && orderStatus != 3 && orderStatus != 4) {
            payTimeTv.setVisibility(View.VISIBLE);
            payWayTv.setVisibility(View.VISIBLE);
            payTimeTv.setText(String.format("付款时间：%s", DateUtils.formatMillis(data.getPay_time() * 1000L, "yyyy-MM-dd HH:mm:ss")));
            // 支付渠道（1：微信、2：支付宝）
            String payChannel;
            // Channel 1 shows as the WeChat label and 2 as the Alipay label; any other value shows
            // as unknown.
            if (data.getPay_channel() == 1) {
                payChannel = "微信支付";
            } else if (data.getPay_channel() == 2) {
                payChannel = "支付宝";
            } else {
                payChannel = "未知";
            }
            payWayTv.setText(String.format("支付方式：%s", payChannel));
        } else {
            payTimeTv.setVisibility(View.GONE);
            payWayTv.setVisibility(View.GONE);
        }

        switch (data.getOrder_status()) {
            case 1: // 待付款  显示"取消订单、去付款"按钮
                btn1.setText("取消订单");
                btn2.setText("去付款");

                primaryAction = OrderAction.CANCEL_ORDER;
                secondaryAction = OrderAction.GO_PAY;
                break;
            case 3: // 已关闭 显示"删除订单"按钮
            case 4: // 已取消 显示"删除订单"按钮
                btn1.setText("删除订单");
                btn2.setVisibility(View.GONE);
                primaryAction = OrderAction.DELETE_ORDER;
                secondaryAction = OrderAction.IGNORE;
                break;
            case 2: // 已完成  显示"查看物流"按钮
            case 6: // 待收货  显示"查看物流"按钮
                btn1.setText("查看物流");
                btn2.setVisibility(View.GONE);

                primaryAction = OrderAction.LOGISTICS;
                secondaryAction = OrderAction.IGNORE;
                break;
            case 5: // 未成团，已退款,不显示任何按钮
            case 7: // 待分享，不显示任何按钮
            default:
                // Statuses 5 and 7, and any unlisted status, hide the whole button row, so both
                // actions become IGNORE.
                operationLayout.setVisibility(View.GONE);

                primaryAction = OrderAction.IGNORE;
                secondaryAction = OrderAction.IGNORE;
                break;
        }

        String orderId = data.getOrder_id();
        // Requests the group-buy members for this order. The callback gets the fragment itself, so
        // it can act on it once the response arrives.
        GroupService.getInstance().fetchGroupOrder(orderId, new GroupOrderMemberCallback(this));
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn1, R.id.btn2, R.id.timeline, R.id.wx_friend, R.id.wx_friend_layout, R.id.save})
    public void onClick(View view) {
        // 防止快速点击
        if (!DebouncedClickListener.tryAcquireClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn1:
                handleAction(primaryAction);
                break;
            case R.id.btn2:
                handleAction(secondaryAction);
                break;
            case R.id.wx_friend:
                if (groupBean == null) return;
                // The boolean passed here and in the timeline case is the only difference between
                // the two share targets; ShareHelper calls back into buildShareMessage to build
                // the content.
                ShareHelper.shareToWeChat(context, true, this::buildShareMessage);
                break;
            case R.id.timeline:
                if (groupBean == null) return;
                ShareHelper.shareToWeChat(context, false, this::buildShareMessage);
                break;
            case R.id.save:
                // Request code 100 must match the one checked in onRequestPermissionsResult. If
                // the permission is already granted, the poster is built at once; otherwise it is
                // built from that callback.
                if(CommonUtils.checkPermission(this, 100, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    saveShareImage();
                }
                break;
        }
    }

    /**
     * Every action uses orderBean, the order read from the arguments in initViews. An IGNORE
     * action matches no case and does nothing.
     */
    public final void handleAction(OrderAction action) {
        if (action == null) return;
        switch (action) {
            case CANCEL_ORDER:
                confirmCancelOrder(orderBean.getOrder_id());
                break;
            case GO_PAY:
                payOrder(orderBean.getOrder_id());
                break;
            case DELETE_ORDER:
                confirmDeleteOrder(orderBean.getOrder_id());
                break;
            case LOGISTICS:
                OrderDetail.OrderAddress address = orderBean.getOrder_addr();
                // The logistics route takes the address's order id as "id", or null when the order
                // has no address, and the order's own id as "id2".
                String id = address != null ? address.getOrder_id() : null;
                ARouter
                        .getInstance()
                        .build("/my/order/logistics")
                        .withString("id", id)
                        .withString("id2", orderBean.getId())
                        .navigation();
                break;
        }
    }

    /**
     * 构建微信分享消息，拼团信息作为参数
     * @param id true 分享网页，false 分享小程序
     * @return 分享消息
     */
    public WXMediaMessage buildShareMessage(boolean id) {
        if (id) {
            WXWebpageObject object = new WXWebpageObject();
            // The invite link carries the group id as the launchId query parameter on the
            // groupInvite H5 page. The same link is encoded in the poster's QR code.
            HashMap<String, String> queries = EventPoster.singleParam("launchId", groupBean.getId());
            object.webpageUrl = CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/groupInvite"), queries);

            WXMediaMessage msg = new WXMediaMessage(object);
            msg.title = "拼团享优惠，还差你一个~ ";
            msg.description = "一起享优惠，马上去拼团~";
            msg.thumbData = CommonUtils.toThumbData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_logo));

            return msg;
        } else {
            WXMiniProgramObject object = new WXMiniProgramObject();
            // 对于版本不支持小程序分享的情况，以适合的格式打开H5链接
            object.webpageUrl = "http://www.qq.com";
            // 正式版:0，测试版:1，体验版:2
            object.miniprogramType = 0;
            // 小程序原始id
            object.userName = "YOUR_MINIPROGRAM_USERNAME";
            // 小程序页面路径；对应小程序组件 <navigator url="pages/index/index.html"></navigator> 中的url字段
            object.path = EventPoster.pathBuilder("/pages/group-invite/group-invite?actid=").append(groupBean.getId()).toString();
            DebugLog.error(object.path);
            WXMediaMessage msg = new WXMediaMessage(object);
            msg.title = "拼团享优惠，还差你一个~ ";
            msg.description = "一起享优惠，马上去拼团~";
            Bitmap bmp = CommonUtils.decodeResource(context, R.mipmap.ic_mini_share_logo);
            // The mini program thumbnail is compressed to JPEG at quality 80, while the webpage
            // branch goes through toThumbData.
            msg.thumbData = CommonUtils.compressBitmap(Bitmap.CompressFormat.JPEG, 80, bmp);

            return msg;
        }
    }

    public View createSharePoster(String avatarUrl, String id, ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.a_share_group_poster_full, parent, false);
        ImageView image = view.findViewById(R.id.image);
        ImageView avatar = view.findViewById(R.id.avatar);
        TextView tips1 = view.findViewById(R.id.tips1);
        TextView price = view.findViewById(R.id.price);
        TextView oldPrice = view.findViewById(R.id.old_price);
        TextView name = view.findViewById(R.id.name);
        ImageView code = view.findViewById(R.id.code);

        // The image width is the screen width minus a 14dp margin on each side. The height keeps a
        // fixed ratio: a width of 1052 px gives 1052 / 1.5772728 ≈ 667 px.
        int screenWidth = (int) (CommonUtils.getScreenWidth(context) - toPx(14) * 2);
        image.getLayoutParams().width = screenWidth;
        image.getLayoutParams().height = (int) (screenWidth / 1.5772728f);
        CommonUtils.loadImage(context, avatarUrl, avatar, R.mipmap.ic_avatar);
        avatar.setBackgroundResource(R.drawable.shape_avatar);
        avatar.setPadding(2, 2, 2, 2);
        // 仅剩{x}个名额
        if (groupBean != null) {
            String value = String.format("仅剩%s个名额", groupBean.getSurplus_people());
            // Start 2 and end length minus 3 bracket the count in the text. For 12 the text has 7
            // characters, giving 2 and 4, where the two digits sit.
            tips1.setText(CommonUtils.colorSpan(value, Color.parseColor("#FA6C54"), 2, value.length() - 3));
        }
        // 显示商品信息
        List<OrderDetail.OrderGoods> goodsList = orderBean.getGoods();
        if (CommonUtils.isNotEmpty(goodsList)) {
            OrderDetail.OrderGoods goods = goodsList.get(0);
            if (goods != null) {
                CommonUtils.loadImage(context, goods.getGoods_image(), image, R.mipmap.placeholder_poster);

                // Prices are divided by 100 before display, so a stored "1990" shows as 19.9.
                float realPriceYuan = CommonUtils.parseFloat(goods.getReal_price()) / 100f;
                price.setText(CommonUtils.formatPrice(realPriceYuan));
                float priceYuan = CommonUtils.parseFloat(goods.getGoods_price()) / 100f;
                // A zero list price hides the struck-through old price entirely instead of showing
                // ¥0.
                if (priceYuan == 0) {
                    oldPrice.setVisibility(View.GONE);
                } else {
                    oldPrice.setVisibility(View.VISIBLE);
                    oldPrice.setText(String.format("¥%s", CommonUtils.formatPrice(priceYuan)));
                    oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

                name.setText(goods.getGoods_name());
            }
        }
        // The QR code is square, with width and height both from toDp(64).
        int width = toDp(64);
        int height = width;
        HashMap<String, String> queries = EventPoster.singleParam("launchId", id);
        code.setImageBitmap(CommonUtils.createQrCode(CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/groupInvite"), queries), width, height, null));
        return view;
    }

    /**
     * 生成并展示分享海报
     */
    public final void saveShareImage() {
        // The poster needs the group and the avatar of its master participant, so it returns
        // without a dialog if either is missing.
        if (groupBean == null) return;
        final String id = groupBean.getId();
        List<GroupBuyInfo.Participant> participants = groupBean.getPartake();

        if (CommonUtils.isEmpty(participants)) return;
        String avatarUrl = null;
        for (GroupBuyInfo.Participant item : participants) {
            if (item == null) continue;
            // A participant counts as master when getMaster returns 1. If several match, the last
            // one in the list wins.
            if (item.getMaster() == 1) {
                avatarUrl = item.getAvatar();
            }
        }
        if (CommonUtils.isBlank(avatarUrl)) return;

        final String finalAvatarUrl = avatarUrl;
        // The poster view is built lazily by ShareHelper, which supplies the parent used for
        // inflation.
        ShareHelper.showPosterDialog(context, parent -> createSharePoster(finalAvatarUrl, id, parent));
    }

    /**
     * 开始倒计时
     *
     * @param seconds 倒计时秒数
     * @param what    倒计时消息类型
     */
    public final void startCountdown(long seconds, int what) {
        // Each call creates a new Timer without cancelling the previous one, so callers stop the
        // old countdown first, as bindOrder does.
        remainingTime = seconds;
        if (seconds > 0) {
            countdownTimer = new Timer();
            // A delay of 0 makes the first tick arrive at once, so the clock appears without a
            // one-second blank; after that it ticks every 1000 ms.
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = what;
                    countdownHandler.sendMessage(msg);
                }
            }, 0, 1000);
        } else {
            residueTimeTv.setText("");
        }
    }

    /**
     * 结束倒计时
     */
    public final void stopCountdown() {
        // Clearing the field after cancelling makes a second call harmless and marks that no
        // countdown is running.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer, so its thread no longer sends messages to update views after the
        // fragment is destroyed.
        stopCountdown();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 100){
            // 已授权则生成海报，否则提示
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                saveShareImage();
            } else {
                CommonUtils.showPermissionDialog(context, "拒绝权限将无法正常分享，是否前往授权？", "分享失败");
            }
        }
    }
}
