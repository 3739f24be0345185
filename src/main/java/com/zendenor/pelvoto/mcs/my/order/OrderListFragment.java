/*
 * Shows a paged list of orders for one goods type and one order status, and lets the user share a
 * group-buy invite from an order. newInstance packs the type and status into the arguments, and
 * initViews reads them back. initViews then builds the RecyclerView, adapter and presenter,
 * registers with EventBus and starts the first load. loadOrders resets the presenter's paging and
 * picks a list request by status, and the presenter returns results through setData, appendData
 * and the empty-view callbacks. The invite dialog routes to WeChat sharing or a poster, and both
 * build their content lazily through createShareMessage and createPosterView.
 */
package com.zendenor.pelvoto.mcs.my.order;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.helper.EventPoster;
import app.ui.BaseFragment;
import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.network.ApiUrls;
import app.net2.ShareHelper;
import app.dialog.DebugLog;
import app.dialog.DialogHelper;
import app.decor.SpacingItemDecoration;
import app.order.model.MessageEvent;
import app.order.model.OrderInfo;
import app.operation.GoodsType;
import app.operation.InvoiceCallback;
import app.operation.OrderStatus;
import app.operation.ProfileListCallback;
import app.order.ui.OrderHomeClickListener;
import app.order.ui.OrderListActions;
import app.mall.presenter.OrderListPresenter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderListFragment extends BaseFragment implements ProfileListCallback {

    /**
     * Both values are read from the arguments in initViews, and loadOrders refuses to request
     * anything while either is null.
     */
    public GoodsType orderType;
    public OrderStatus orderStatus;

    @BindView(R.id.rv_recycler)
    public RecyclerView recyclerView;

    public OrderListAdapter adapter;

    /**
     * Declared as InvoiceCallback but created as an OrderListPresenter in initViews, and every use
     * in this class casts it back to that type.
     */
    public InvoiceCallback presenter;
    /**
     * Order for which onRequestPermissionsResult reopens the invite dialog once the share
     * permission is granted.
     */
    public OrderInfo order;
    public RefreshLayoutForRecycleView refreshView;
    /**
     * Optional share thumbnail owned by the fragment: createShareMessage reads it but leaves it
     * alive, and onDestroy recycles it.
     */
    public Bitmap thumbnail;

    /**
     * The keys "type" and "status" must match the ones initViews reads, because that is the only
     * way these values reach the fragment.
     */
    public static OrderListFragment newInstance(GoodsType orderType, OrderStatus orderStatus) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("type", orderType);
        arguments.putSerializable("status", orderStatus);

        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void loadData() {
        loadOrders();
    }

    /**
     * Starts again from the first page: the presenter forgets its paging and receives the current
     * type and status before one of three list requests is sent.
     */
    public final void loadOrders() {
        ((OrderListPresenter) presenter).resetPaging();
        OrderListPresenter orderListPresenter = (OrderListPresenter) presenter;
        GoodsType type = orderType;
        OrderStatus status = orderStatus;
        if (type != null && status != null) {
            orderListPresenter.resetPaging();
            orderListPresenter.orderType = type;
            orderListPresenter.orderStatus = status;
            // dispatch by status ordinal
            int ordinal = status.ordinal();
            // Ordinals 0 and 1 share the unpaid-list request, ordinal 2 uses the plain order list,
            // and every later constant falls to the compose list, so reordering OrderStatus
            // changes which request runs.
            if (ordinal == 0 || ordinal == 1) {
                orderListPresenter.loadNoPayList(type, status);
            } else if (ordinal == 2) {
                orderListPresenter.loadOrderList(type, status);
            } else {
                orderListPresenter.loadComposeList(type, status);
            }
        } else {
            // With no type or status nothing is requested; the presenter's view, which is this
            // fragment, stops the refresh spinner and shows the retry prompt instead.
            BaseFragment view = (OrderListFragment) orderListPresenter.view;
            view.finishRefresh();
            view.setLoadErrorRetry();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_shop_d;
    }

    @Override
    public void initData() {
        // Enables the refresh layout and RecyclerView options inherited from BaseFragment;
        // initViews casts refreshLayout to the RecyclerView variant.
        refreshEnabled = true;
        useRecyclerView = true;
    }

    @Override
    public void initViews(View v) {
        refreshView = (RefreshLayoutForRecycleView) refreshLayout;
        if (getArguments() != null) {
            orderType = (GoodsType) getArguments().getSerializable("type");
            orderStatus = (OrderStatus) getArguments().getSerializable("status");
        }
        // With no type the method stops before the presenter, adapter, paging listener and
        // EventBus registration are set up.
        if (orderType == null) {
            return;
        }
        // A missing status is logged and replaced by ALL, so the list still loads.
        if (orderStatus == null) {
            DebugLog.error("status is null");
            orderStatus = OrderStatus.ALL;
        }
        presenter = new OrderListPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacingItemDecoration(toDp(10.0F)));
        adapter = new OrderListAdapter(context, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Scrolling to the end asks for the next page for every status except WAIT_PAY, whose list
        // is never paged further.
        refreshView.setOnPagingLoadUpListener(() -> {
            if (orderStatus != OrderStatus.WAIT_PAY) {
                ((OrderListPresenter) presenter).loadNextPage();
            }
        });
        adapter.listener = new OrderListActions(this);
        // This registration is balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        showLoading();
        loadOrders();
    }

    public static void showInviteDialogFor(OrderListFragment fragment, OrderInfo order) {
        fragment.showInviteDialog(order);
    }

    public final void showInviteDialog(OrderInfo order) {
        if (order == null) {
            return;
        }
        // The dialog is fixed at 280 by 347 dp, and its buttons are looked up in this inflated
        // content view.
        View content = getLayoutInflater().inflate(R.layout.layout_dialog_group_invite, null);
        DialogHelper dh = null;
        DialogHelper.DialogParams params = dh.createWithTheme(context, R.style.Theme_Dialog_Alert).createParams();
        int dialogWidth = toDp(280.0F);
        int dialogHeight = toDp(347.0F);
        params.width = dialogWidth;
        params.height = dialogHeight;
        DialogHelper helper = params.owner;
        helper.params = params;
        dh.builder.setView(content);
        final AlertDialog alertDialog = helper.show();
        View btnClose = content.findViewById(R.id.iv_close);
        TextView tvNumber = content.findViewById(R.id.tv_invite_tip);
        View btnMiniProgram = content.findViewById(R.id.btn_mini_program);
        View btnWechat = content.findViewById(R.id.btn_wechat);
        View btnMoments = content.findViewById(R.id.btn_moments);
        View btnPoster = content.findViewById(R.id.btn_poster);

        // Fills the tip with the order's remaining head count.
        tvNumber.setText(String.format("还差%s人，\n赶快邀请好友来拼团吧！",
                order.getRemainNumber()));
        // One debounced listener serves all five buttons. The mini-program button shares with
        // isFriend false, the WeChat button shares with isFriend true, and the poster button opens
        // the poster.
        View.OnClickListener listener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                int id = v.getId();
                if (id == R.id.btn_mini_program) { // 微信小程序
                    shareInvite(OrderListFragment.this, false, order);
                } else if (id == R.id.btn_wechat) {
                    shareInvite(OrderListFragment.this, true, order);
                } else if (id == R.id.btn_poster) {  // 活动海报
                    sharePoster(OrderListFragment.this, order);
                }
                // Every click dismisses the dialog, including close and moments, which have no
                // branch of their own.
                alertDialog.cancel();
            }
        };
        btnClose.setOnClickListener(listener);
        btnMiniProgram.setOnClickListener(listener);
        btnWechat.setOnClickListener(listener);
        btnMoments.setOnClickListener(listener);
        btnPoster.setOnClickListener(listener);
    }

    /**
     * Returns silently when the order is null, has no goods or its first goods entry is null.
     */
    public static void shareInvite(OrderListFragment fragment, boolean isFriend, OrderInfo order) {
        if (order == null) {
            return;
        }
        List<OrderInfo.OrderGoods> orderGoodsList = order.getGoodsList();
        if (CommonUtils.isEmpty(orderGoodsList)) {
            return;
        }
        OrderInfo.OrderGoods orderGood = orderGoodsList.get(0);
        if (orderGood == null) {
            return;
        }
        // ShareHelper supplies useWebPage and calls back, so the message is built only when a
        // share actually happens.
        ShareHelper.shareToWeChat(fragment.context, isFriend, (useWebPage) -> fragment.createShareMessage(order, useWebPage));
    }

    public static void sharePoster(OrderListFragment fragment, OrderInfo order) {
        if (order == null) {
            return;
        }
        List<OrderInfo.OrderGoods> orderGoodsList = order.getGoodsList();
        if (CommonUtils.isEmpty(orderGoodsList)) {
            return;
        }
        OrderInfo.OrderGoods orderGood = orderGoodsList.get(0);
        if (orderGood == null) {
            return;
        }
        // The poster view is built lazily from the first goods entry and the order once
        // ShareHelper supplies the parent to inflate into.
        ShareHelper.showPosterDialog(fragment.context, (parent) -> fragment.createPosterView(orderGood, order, parent));
    }

    /**
     * The title and description are the same for both branches. Only the media object and the
     * thumbnail differ: a web-page link or a mini-program page.
     */
    public WXMediaMessage createShareMessage(OrderInfo order, boolean useWebPage) {
        final String title = "拼团享优惠，还差你一个~";
        final String desc = "一起享优惠，马上去拼团~";
        WXMediaMessage msg;
        if (useWebPage) {
            WXWebpageObject webPageObj = new WXWebpageObject();
            HashMap params = EventPoster.mapOf("launchId", order.getGroupId());
            // The invite link carries the order's group id as the launchId query parameter, the
            // same URL the poster encodes as a QR code.
            String url = CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/groupInvite"), params);
            webPageObj.webpageUrl = url;
            msg = new WXMediaMessage(webPageObj);
            msg.title = title;
            msg.description = desc;
            Bitmap thumbBmp = thumbnail;
            Bitmap localBmp = null;
            // Falls back to a thumbnail decoded from resources when no thumbnail field is set;
            // localBmp remembers that this copy belongs to this call.
            if (thumbBmp == null) {
                thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.group_share_thumb);
                localBmp = thumbBmp;
            }
            // The thumbnail is scaled with the value 150 and then compressed into thumbData. The
            // scaled copy and any decoded fallback are recycled here, but the thumbnail field is
            // left for onDestroy.
            Bitmap bmp = CommonUtils.scaleBitmap(thumbBmp, 150);
            byte[] thumbData = CommonUtils.compressBitmap(bmp);
            msg.thumbData = thumbData;
            if (localBmp != null) {
                localBmp.recycle();
            }
            bmp.recycle();
        } else {
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "http://www.qq.com";
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;   // 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
            String pageDir = "/pages/group-invite/group-invite";
            // For a group id of 42 the path becomes /pages/group-invite/group-invite?actid=42.
            String param = EventPoster.newBuilder(pageDir).append("?actid=").append(order.getGroupId()).toString();
            miniProgramObj.path = param;
            msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;
            msg.description = desc;
            Bitmap srcBmp = CommonUtils.decodeResource(context, R.mipmap.fire);
            // The mini-program thumbnail uses a fixed resource compressed as JPEG at quality 80.
            byte[] thumbData = CommonUtils.compressBitmap(Bitmap.CompressFormat.JPEG, 80, srcBmp);
            msg.thumbData = thumbData;
        }
        return msg;
    }

    public View createPosterView(OrderInfo.OrderGoods orderGood, OrderInfo order, ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_group_poster, parent, false);
        ImageView poster = view.findViewById(R.id.iv_poster);
        ImageView avatar = view.findViewById(R.id.iv_avatar);
        TextView remain = view.findViewById(R.id.tv_remain);
        TextView price = view.findViewById(R.id.tv_price);
        TextView orignPrice = view.findViewById(R.id.tv_orign_price);
        TextView name = view.findViewById(R.id.tv_name);
        ImageView qr = view.findViewById(R.id.iv_qr);

        // Leaves 14 on each side, so the poster image spans the screen width minus both margins.
        float padding = toPx(14.0F) * 2f;
        int width = (int) (CommonUtils.getScreenWidth(context) - padding);
        poster.getLayoutParams().width = width;
        // The height follows from the width by a fixed divisor, so the image keeps the same shape
        // on every screen width.
        poster.getLayoutParams().height = (int) (width / 1.5756303f);
        CommonUtils.loadImage(context, orderGood.getImage(), poster, R.mipmap.group_placeholder);
        CommonUtils.loadImage(context, order.getCaptainHeader(), avatar, R.mipmap.default_head);
        // A white circular background plus 2 px padding gives the avatar a constant border around
        // the loaded image.
        avatar.setBackgroundResource(R.drawable.bg_round_circle_solid_white); // 给avatar一个固定的边缘
        avatar.setPadding(2, 2, 2, 2);
        name.setText(orderGood.getGoodsName());

        String remainStr = String.format("仅剩%s个名额", order.getRemainNumber());
        int color = Color.parseColor("#FA6C54");
        // The span skips the two-character prefix and the three-character suffix. For 5 the text
        // is six characters long, so the range from 2 to 3 covers only the digit.
        remain.setText(CommonUtils.colorSpan(remainStr, color, 2, remainStr.length() - 3));
        // Prices are stored in hundredths, so 1990 shows as 19.90.
        float priceValue = orderGood.getPrice() / 100f;
        price.setText(CommonUtils.formatPrice(priceValue));
        float orignPriceValue = orderGood.getOrderPrice() / 100f;
        // An original price of zero hides the field. Any other value is shown with a ¥ sign and
        // struck through.
        if (orignPriceValue == 0f) {
            orignPrice.setVisibility(View.GONE);
        } else {
            orignPrice.setVisibility(View.VISIBLE);
            orignPrice.setText(String.format("¥%s", CommonUtils.formatPrice(orignPriceValue)));
            int flag = orignPrice.getPaintFlags();  // 设置中划线
            orignPrice.setPaintFlags(flag | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The QR code is 64 dp square and encodes the same groupInvite URL as the web-page share.
        int qrWidth = toDp(64.0F);
        HashMap params = EventPoster.mapOf("launchId", order.getGroupId());
        String url = CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/groupInvite"), params);
        Bitmap logo = null;
        qr.setImageBitmap(CommonUtils.createQrCode(url, qrWidth, qrWidth, logo));
        return view;
    }

    /**
     * Replaces the whole list and stops the paging indicator. appendData adds one more page
     * without touching it.
     */
    @Override
    public void setData(List<OrderInfo> orders) {
        refreshView.setLoading(false);
        adapter.setData(orders);
    }

    @Override
    public void appendData(List<OrderInfo> orders) {
        adapter.addItems(orders);
    }

    @Override
    public void hideEmptyView() {
        // Called when there is no more data: ends the paging footer with this text instead of
        // showing the empty prompt.
        refreshView.finishLoading("已经压蹄了");
    }

    @Override
    public void showEmptyView() {
        // Shows the empty image and text from the base library, with a button whose click is
        // handled by OrderHomeClickListener.
        promptLayout.showPrompt(promptLayout.context.getString(com.pelvoto.baselibrary.R.string.empty),
                com.pelvoto.baselibrary.R.mipmap.status_empty, "去补充营养", new OrderHomeClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no event can call loadOrders while the fragment is being torn down.
        EventBus.getDefault().unregister(this);
        // The isRecycled check stops a second recycle of a bitmap that has already been released.
        if (thumbnail != null && !thumbnail.isRecycled()) {
            thumbnail.recycle();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Only code 3 triggers a reload, and the reload restarts from the first page.
        if (event.getCode() == 3) {
            loadOrders();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. A grant reopens the invite dialog for the stored
        // order, and a denial offers to go to the permission settings.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showInviteDialog(order);
            } else {
                CommonUtils.showPermissionDialog(context, "拒绝权限将无法正常分享，是否前往授权？", "分享失败");
            }
        }
    }
}
