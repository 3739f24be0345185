/*
 * Shows the outcome of a payment and what to do next. The order parameters arrive either as the
 * "bean" extra filled in by ARouter, or as JSON in the extData of a WeChat PayResp passed to
 * onResp. loadOrderInfo sends the order query through callback objects built on the presenter.
 * updatePayStatus then draws status, amount, points, the group-buy, periodic, entity or electronic
 * panel, and recommendations from payOrder, periodOrder, normalOrder and groupBuy, so those fields
 * must be set before it runs. Group-buy sharing builds WeChat messages and a QR-code poster from
 * groupBuy and the first goods of normalOrder.
 */
package com.zendenor.pelvoto.mcs.wxapi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import app.ui.debounce.DebouncedClickListener;
import app.dialog.DebugLog;
import app.net.CommonUtils;
import app.activity.OrderApi;
import app.activity.OrderCallback;
import app.activity.OrderService;
import app.activity.RawDataHandler;
import app.order.model.ActivityGoods2;
import app.order.model.GroupBuyInfo;
import app.order.model.IntegralOrder2;
import app.order.model.MessageEvent;
import app.order.model.OrderDetail;
import app.order.model.OrderPayParams;
import app.pay.contract.WxPayPresenter;
import app.pay.contract.WxPayView;
import app.pay.presenter.GoodsGridCallback;
import app.pay.presenter.GoodsListCallback;
import app.pay.presenter.PayDetailCallback;
import app.pay.presenter.PayStatusCallback;
import app.pay.presenter.WxPayPresenterImpl;
import app.pay.presenter.WxPayResultCallback;
import app.net2.ShareHelper;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.operation.CouponStatus;

import java.util.HashMap;
import java.util.List;

/**
 * 微信支付结果页
 */
@Route(path = "/pay/result")
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, WxPayView {

    /**
     * 更新支付状态和数字
     */
    public void updatePayStatus() {
        // Switches the prompt layout to content before any early return, so the page is visible
        // even when nothing is known about the order.
        promptLayout.showContent();
        // With no order parameters only a generic success status can be shown. This return also
        // guards the later unchecked payOrder.getType() calls.
        if (payOrder == null) {
            statusTv.setText("支付成功");
            statusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ico_success, 0, 0, 0);
            return;
        } else if (payOrder.getType() == 2) {
            statusTv.setText("订购成功");
        }else {
            statusTv.setText("支付成功");
        }
        statusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ico_success, 0, 0, 0);

        // Always true at this point because of the early return above.
        if (payOrder != null) {
            //支付方式
            if (payOrder.getWay() == 2) {
                wayTv.setText("支付宝");
            } else {
                wayTv.setText("微信支付");
            }
            //支付金额和积分
            if (payOrder.getType() == 2) { //周期订购
                // If the periodic order has not loaded yet, price and points stay as the layout
                // left them; a later call fills them in.
                if (periodOrder != null) {
                    numberTv.setText(String.format("¥%s", CommonUtils.formatPrice(periodOrder.getReal_price())));
                    int integral = periodOrder.getIntegral();
                    // Points of zero or less hide the whole points row instead of showing an empty
                    // bracket.
                    if (0 < integral) {
                        pointLayout.setVisibility(View.VISIBLE);
                        pointHintTv.setText("本次订购全部派送完成后可获得");
                        pointHintTv.setTextColor(ContextCompat.getColor(this, R.color.text_282F45));
                        pointTv.setText(String.format("【%s积分】", integral));
                    } else {
                        pointLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                if (normalOrder != null) {
                    numberTv.setText(String.format("¥%s", CommonUtils.formatPrice(normalOrder.getReal_price())));
                    int integral = normalOrder.getIntegral();
                    // Unlike the periodic branch, the hint text and colour are left at the layout
                    // defaults here; only the amount changes.
                    if (0 < integral) {
                        pointLayout.setVisibility(View.VISIBLE);
                        pointTv.setText(String.format("【%s积分】", integral));
                    } else {
                        pointLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        if (payOrder.getType() == 2) { //周期订购
            // The periodic panel appears only once periodOrder is loaded. Its top margins are
            // converted from dp, for example 120 dp, so spacing matches across screen densities.
            if (periodOrder != null) {
                periodLayout.setVisibility(View.VISIBLE);
                //调整位置
                ((ViewGroup.MarginLayoutParams) statusTv.getLayoutParams()).topMargin = CommonUtils.dp2px(this, 120);
                ((ViewGroup.MarginLayoutParams) pointLayout.getLayoutParams()).topMargin = CommonUtils.dp2px(this, 29);
            }
        } else {
            if (normalOrder != null) {
                int source = normalOrder.getSource();
                // Sources 4 and 5 are both treated as group-buy orders; this needs groupBuy as
                // well as normalOrder.
                if (source == 4 || source == 5) {//拼团
                    if (groupBuy != null) {
                        groupLayout.setVisibility(View.VISIBLE);
                        int surplus_people = groupBuy.getSurplus_people();
                        // With people still missing, the invite text and share buttons are shown.
                        // For example, surplus 2 gives the "still 2 people short" text. At 0 or
                        // less only the success text remains.
                        if (0 < surplus_people) {
                            groupSucceedTv.setVisibility(View.GONE);
                            groupCountTv.setVisibility(View.VISIBLE);
                            groupShareLayout.setVisibility(View.VISIBLE);
                            groupCountTv.setText(String.format("还差%s人，赶快邀请好友来拼团吧！", surplus_people));
                        } else {
                            groupSucceedTv.setVisibility(View.VISIBLE);
                            groupCountTv.setVisibility(View.GONE);
                            groupShareLayout.setVisibility(View.GONE);
                        }
                    }
                } else {//实体
                    // An order without an address is drawn as electronic, with an underlined link
                    // that opens the order detail.
                    if (normalOrder.getOrder_addr() == null) {//电子
                        electronicLayout.setVisibility(View.VISIBLE);
                        CommonUtils.underline(electronicLookOrderTv);
                    } else {
                        entityLayout.setVisibility(View.VISIBLE);
                    }
                }

            }
        }

        //精品推荐
        if (payOrder.getType() == 2) {
            // Periodic orders show no recommendations at all.
            recommendLayout.setVisibility(View.GONE);
        } else {
            recommendLayout.setVisibility(View.VISIBLE);
            if (normalOrder != null) {
                int order_type = normalOrder.getOrder_type();
                int source = normalOrder.getSource();
                // Defaults apply when no branch below overrides them: goods type "2" with an empty
                // business type and activity id.
                String goods_type = "2";
                String business_type = "";
                String activity_id = "";
                // Source 3 asks for goods type "1" with business type "2".
                if (source == 3) {
                    goods_type = "1";
                    business_type = "2";
                } else if (source == 4 || source == 5) { //拼团
                    // Group-buy recommendations come from a separate endpoint: up to 4 items for
                    // the activity id, delivered through OrderCallback. No request is sent while
                    // groupBuy is null.
                    if (groupBuy != null) {
                        String business_id = groupBuy.getActivity_id();
                        WxPayPresenterImpl presenterImpl = (WxPayPresenterImpl) presenter;
                        GoodsListCallback callback = new GoodsListCallback(presenterImpl);
                        OrderApi model = (OrderApi) presenterImpl.model;
                        HashMap<String, String> params = new HashMap<>();
                        params.put("limit", String.valueOf(4));
                        params.put("activity_id", business_id);
                        ApiClient.getInstance().request("/group/boutique", params,
                                new OrderCallback(model, callback));
                    }
                    // Returns so the general getBoutiqueGoods request below is never sent for
                    // group-buy orders.
                    return;
                } else {
                    // For order type 1 only the first goods decides. Activity type 7 asks for
                    // goods type "5" with its activity id. Any other activity type, an empty list
                    // or a null first item falls back to "1"/"2".
                    if (order_type == 1) {
                        List<OrderDetail.OrderGoods> list = normalOrder.getGoods();
                        OrderDetail.OrderGoods goods;
                        if (CommonUtils.isNotEmpty(list) && null != (goods = list.get(0))) {
                            if (goods.getActivity_type() == 7) {
                                goods_type = "5";
                                activity_id = goods.getActivity_id();
                            } else {
                                goods_type = "1";
                                business_type = "2";
                            }
                        } else {
                            goods_type = "1";
                            business_type = "2";
                        }
                    } else if (order_type == 2) {
                        goods_type = "2";
                        business_type = "2";
                    } else {
                        // Any other order type sends an empty goods type, with business type and
                        // activity id still empty.
                        goods_type = "";
                    }
                }

                // Joins the ids of the non-null goods with commas. For example, ids 11 and 12 give
                // "11,12", and an empty or null list gives "".
                List<OrderDetail.OrderGoods> list = normalOrder.getGoods();
                StringBuilder sb = new StringBuilder();
                if (CommonUtils.isNotEmpty(list)) {
                    for (OrderDetail.OrderGoods detail : list) {
                        if (detail != null) {
                            sb.append(detail.getId()).append(",");
                        }
                    }
                }
                String goods_ids = sb.toString();
                // Drops the comma left after the last id; an empty string is left as is.
                if (goods_ids.endsWith(",")) {
                    goods_ids = goods_ids.substring(0, goods_ids.length() - 1);
                }

                // The cast relies on presenter always being the WxPayPresenterImpl created in
                // onCreate. GoodsGridCallback receives the same goods and business types that were
                // sent.
                WxPayPresenterImpl presenterImpl = (WxPayPresenterImpl) presenter;
                ((OrderApi) presenterImpl.model).getBoutiqueGoods(goods_type, business_type, activity_id, goods_ids,
                        new GoodsGridCallback(presenterImpl, goods_type, business_type));
            }
        }
    }

    public void onVerifyFailed() {
        // Clearing the flag stops refreshIfNeeded from redrawing the result over this error state.
        verifyPending = false;
        promptLayout.showNetError("校验失败", null, null);
    }

    /**
     * 右上角"完成"按钮
     */
    @Override
    public void onToolbarReady(Toolbar toolbar) {
        setRightText("完成", v -> {
            // Posts MessageEvent 2 before finishing, so subscribers are notified even though this
            // page is closing.
            EventBus.getDefault().post(new MessageEvent(2));
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 支付宝支付或校验挂起时刷新支付状态
     */
    public final void refreshIfNeeded() {
        // Way 2 always redraws. Other ways redraw only while a payment check is pending, so a
        // failed check shown by onVerifyFailed is not overwritten.
        if (payOrder != null && payOrder.getWay() == 2) { //支付宝
            updatePayStatus();
        } else {
            if (verifyPending) {
                updatePayStatus();
            }
        }
    }

    /**
     * ButterKnife view bindings for the result layout; they are all read by updatePayStatus.
     */
    @BindView (R.id.statusTv)
    public TextView statusTv;
    @BindView (R.id.wayTv)
    public TextView wayTv;
    @BindView (R.id.numberTv)
    public TextView numberTv;

    //订购-积分
    @BindView (R.id.periodLayout)
    public View periodLayout;
    @BindView (R.id.pointLayout)
    public View pointLayout;
    @BindView (R.id.pointHintTv)
    public TextView pointHintTv;
    @BindView (R.id.pointTv)
    public TextView pointTv;

    //实体
    @BindView (R.id.entityLayout)
    public View entityLayout;

    //电子
    @BindView (R.id.electronicLayout)
    public View electronicLayout;
    @BindView (R.id.electronicLookOrderTv)
    public TextView electronicLookOrderTv;

    //拼团
    @BindView (R.id.groupLayout)
    public View groupLayout;
    @BindView (R.id.groupSucceedTv)
    public TextView groupSucceedTv;
    @BindView (R.id.groupCountTv)
    public TextView groupCountTv;
    @BindView (R.id.groupShareLayout)
    public View groupShareLayout;

    //精品推荐
    @BindView (R.id.recommendLayout)
    public View recommendLayout;
    @BindView (R.id.gridView)
    public GridView gridView;

    @OnClick ({R.id.purseTv, R.id.scanTicketTv, R.id.lookOrderTv, R.id.electronicLookOrderTv, R.id.groupRefreshTv,
            R.id.newOrderTv, R.id.inviteUserTv, R.id.shareFriendTv, R.id.groupSavePosterTv})
    public void onClick(View view) {
        // Clicks inside the debounce window are dropped entirely, so fast double taps cannot start
        // two navigations.
        if (DebouncedClickListener.tryAcquireClick()) {
            switch (view.getId()) {
                case R.id.purseTv://立即使用
                    // Opens the gift card list filtered to available cards.
                    ARouter.getInstance().build("/my/gift_card/list")
                            .withSerializable("type", CouponStatus.AVAILABLE)
                            .navigation();
                    break;
                case R.id.scanTicketTv:
                case R.id.lookOrderTv://查看订单
                case R.id.electronicLookOrderTv:
                    // All three order links open the same order detail with type "2"; nothing
                    // happens until normalOrder has loaded.
                    if (normalOrder != null) {
                        ARouter.getInstance().build("/my/order/detail")
                                .withString("id", normalOrder.getId())
                                .withString("type", "2")
                                .navigation();
                    }
                    break;
                case R.id.newOrderTv:
                    //订购详情
                    if (periodOrder != null) {
                        // Opens the periodic order detail with flag true, then notifies
                        // subscribers and closes this page; nothing happens until periodOrder has
                        // loaded.
                        ARouter.getInstance().build("/period/order_detail")
                                .withString("id", periodOrder.getId())
                                .withBoolean("flag", true)
                                .navigation();
                        EventBus.getDefault().post(new MessageEvent(2));
                        finish();
                    }
                    break;
                case R.id.shareFriendTv:
                    // Both share buttons need groupBuy, because buildShareMessage reads its id
                    // without a check. They differ only in the boolean passed to ShareHelper.
                    if (groupBuy == null) {
                        return;
                    }
                    ShareHelper.shareToWeChat(this, true, this::buildShareMessage);
                    break;
                case R.id.inviteUserTv:
                    if (groupBuy == null) {
                        return;
                    }
                    ShareHelper.shareToWeChat(this, false, this::buildShareMessage);
                    break;
                case R.id.groupSavePosterTv://保存海报
                    // Request code 100 matches the code onRequestPermissionsResult checks, so
                    // granting the permission later still produces the poster.
                    if (CommonUtils.checkPermission(activity, 100,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        sharePoster();
                    }
                    break;
            }
        }
    }

    @Override
    public void onInitConfig() {
        autoFinish = false;
        promptEnabled = true;
    }

    @Override
    public void onReload() {
        // Retrying from the prompt layout reruns the order query.
        loadOrderInfo();
    }

    /**
     * Group-buy details of the order, read by updatePayStatus, the share handlers and the poster;
     * the shown code only reads it.
     */
    public GroupBuyInfo groupBuy;
    /**
     * 支付订单信息
     */
    @Autowired(name = "bean")
    public OrderPayParams payOrder;

    /**
     * Filled for periodic orders (type 2), while normalOrder serves all other types; both start
     * null until a query returns.
     */
    public IntegralOrder2 periodOrder;
    public OrderDetail normalOrder;

    /**
     * 是否等待支付校验结果
     */
    public boolean verifyPending;

    /**
     * Always a WxPayPresenterImpl, and the casts throughout the class depend on that.
     */
    public WxPayPresenter presenter;

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxapi_pay_entry);

        // The presenter is created before handleIntent, because onResp may be dispatched from it
        // and calls loadOrderInfo, which uses the presenter.
        presenter = new WxPayPresenterImpl(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
        // Covers the ARouter launch path, where payOrder comes from the "bean" extra instead of a
        // WeChat response.
        loadOrderInfo();
    }

    /**
     * 加载订单信息
     */
    public final void loadOrderInfo() {
        // Nothing is requested without order parameters. Periodic orders query cycle order info by
        // cycle_order_id through RawDataHandler; other orders go through OrderService with type
        // "2".
        if (payOrder != null) {
            if (payOrder.getType() == 2) {
                String orderId = payOrder.getOrderId();
                WxPayPresenterImpl presenterImpl = (WxPayPresenterImpl) presenter;
                PayDetailCallback callback = new PayDetailCallback(presenterImpl);
                OrderApi model = (OrderApi) presenterImpl.model;
                HashMap<String, String> params = new HashMap<>();
                params.put("cycle_order_id", orderId);
                ApiClient.getInstance().request("/cycle/order/info", params, new RawDataHandler(model, callback));
            } else {
                String orderId = payOrder.getOrderId();
                WxPayPresenterImpl presenterImpl = (WxPayPresenterImpl) presenter;
                // Lazily creates the shared OrderService on first use; later calls reuse the same
                // static instance.
                if (OrderService.instance == null) {
                    OrderService.instance = new OrderService();
                }
                OrderService.instance.getOrderInfo(orderId, "2", new PayStatusCallback(presenterImpl));
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent keeps getIntent in step with the response just delivered, before
        // handleIntent passes it to onResp.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    /**
     * 海报分享
     */
    public final void sharePoster() {
        // Returns without feedback when groupBuy is missing, there are no participants, or no
        // participant with master 1 has a non-blank avatar.
        if (groupBuy == null) {
            return;
        }
        String launchId = groupBuy.getId();
        List<GroupBuyInfo.Participant> list = groupBuy.getPartake();
        if (CommonUtils.isEmpty(list)) {
            return;
        }
        String avatarUrl = null;
        for (GroupBuyInfo.Participant participant : list) {
            // If several participants have master 1, the last one's avatar wins, because the loop
            // does not stop early.
            if (participant != null && participant.getMaster() == 1) {
                avatarUrl = participant.getAvatar();
            }
        }
        if (CommonUtils.isBlank(avatarUrl)) {
            return;
        }
        // Copied to a final local so the lambda can capture it.
        String finalAvatarUrl = avatarUrl;
        ShareHelper.showPosterDialog(this, parent -> createPosterView(finalAvatarUrl, launchId, parent));
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Every response is read as a PayResp; its extData carries the order parameters as JSON.
        String extData = ((PayResp) baseResp).extData;
        payOrder = CommonUtils.parseJson(extData, OrderPayParams.class);
        if (payOrder == null) {//信息为空
            return;
        }
        // The order query runs for every parsed response, before the result code is checked, even
        // for cancel.
        loadOrderInfo();

        int type = payOrder.getType();
        // Only pay responses are acted on. ERR_COMM and ERR_OK both show a loading prompt and ask
        // the server for the real result. Any other error code does nothing.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            DebugLog.info(baseResp.errCode);
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_COMM: {
                    //失败时也查询支付结果
                    promptLayout.showLoadingMessage("校验中", "");
                    // This branch reads the id from payOrder, which is already set here, as the
                    // order detail may not have returned yet.
                    String id = payOrder.getOrderId();
                    WxPayPresenterImpl presenterImpl = (WxPayPresenterImpl) presenter;
                    ((OrderApi) presenterImpl.model).checkPayResult(type, 1, id,
                            new WxPayResultCallback(presenterImpl));
                    break;
                }
                case BaseResp.ErrCode.ERR_OK: {
                    //成功
                    promptLayout.showLoadingMessage("校验中", "");
                    DebugLog.info("检查中");
                    String orderId = payOrder.getOrderId();
                    WxPayPresenterImpl presenterImpl = (WxPayPresenterImpl) presenter;
                    ((OrderApi) presenterImpl.model).checkPayResult(type, 1, orderId,
                            new WxPayResultCallback(presenterImpl));
                    break;
                }
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // On cancel, MessageEvent 2 is posted with flag true, which sets it apart from
                    // the plain event sent by the Done button, and then the page closes.
                    CommonUtils.showToast(this, "取消支付");
                    MessageEvent event = new MessageEvent(2);
                    event.setFlag(true);
                    EventBus.getDefault().post(event);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100 && grantResults.length > 0) {
            // Only the first grant result is read, matching the single permission requested with
            // code 100; an interrupted request gives none.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted after the request, so the poster is built as if the save
                // button had been tapped.
                sharePoster();
            } else {
                CommonUtils.showPermissionDialog(this, "拒绝权限将无法正常分享，是否前往授权？", "分享失败");
            }
        }
    }

    /**
     * 生成拼团分享海报
     *
     * @param avatarUrl 头像
     * @param launchId  开团id
     * @param parent    父布局
     */
    public View createPosterView(String avatarUrl, String launchId, ViewGroup parent) {
        //海报：发起者头像、商品图、价格、剩余名额和二维码
        View rootView = getLayoutInflater().inflate(R.layout.layout_group_share_poster, parent, false);
        // Inflated against parent without attaching, so the layout params from parent are applied
        // but the poster dialog controls where the view goes.
        ImageView shopIv = rootView.findViewById(R.id.shopIv);
        ImageView avatarIv = rootView.findViewById(R.id.avatarIv);
        TextView countTv = rootView.findViewById(R.id.countTv);
        TextView priceTv = rootView.findViewById(R.id.priceTv);
        TextView originPriceTv = rootView.findViewById(R.id.originPriceTv);
        TextView goodsNameTv = rootView.findViewById(R.id.goodsNameTv);
        ImageView codeIv = rootView.findViewById(R.id.codeIv);

        //商品图按固定宽高比缩放
        int wpx = (int) (CommonUtils.getScreenWidth(activity) - dpToPx(14) * 2);
        shopIv.getLayoutParams().width = wpx;
        int hpx = (int) (wpx / 1.5772728F);
        shopIv.getLayoutParams().height = hpx;

        //头像
        CommonUtils.loadImage(activity, avatarUrl, avatarIv, R.mipmap.bg_avatar_default_2x);
        //白底边框
        avatarIv.setBackgroundResource(R.drawable.bg_circle_white);
        // Two pixels of padding let the white circle background show as a ring around the avatar.
        avatarIv.setPadding(2, 2, 2, 2);

        if (groupBuy != null) {
            // Colours characters from index 2 to length minus 3, which is the count. For example,
            // "仅剩3个名额" has length 6, so indices 2 to 3 cover just "3".
            String str = String.format("仅剩%s个名额", groupBuy.getSurplus_people());
            countTv.setText(CommonUtils.colorSpan(str, Color.parseColor("#FA6C54"), 2, str.length() - 3));
        }

        // Only the first goods of the order supplies the image, prices and name; an empty list
        // leaves those views at their layout defaults.
        List<OrderDetail.OrderGoods> list = normalOrder.getGoods();
        if (CommonUtils.isNotEmpty(list)) {
            OrderDetail.OrderGoods goods = list.get(0);
            if (goods != null) {
                //商品图
                CommonUtils.loadImage(activity, goods.getGoods_image(), shopIv, R.mipmap.icon_default_square_poster);
                // Prices are parsed and divided by 100 before formatting, so a value of "1990"
                // becomes 19.9.
                priceTv.setText(CommonUtils.formatPrice(CommonUtils.parseFloat(goods.getReal_price()) / 100f));
                float price = CommonUtils.parseFloat(goods.getGoods_price()) / 100f;
                //原价为0时隐藏
                if (price == 0) {
                    originPriceTv.setVisibility(View.GONE);
                } else {
                    originPriceTv.setVisibility(View.VISIBLE);
                    originPriceTv.setText(String.format("¥%s", CommonUtils.formatPrice(price)));
                    originPriceTv.setPaintFlags(originPriceTv.getPaintFlags()
                            | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                //商品名称
                goodsNameTv.setText(goods.getGoods_name());
            }
        }

        //二维码
        int wHpx = CommonUtils.dp2px(this, 64);
        // The QR code is 64 dp square and encodes the group invite H5 URL with launchId as a
        // parameter.
        HashMap<String, String> params = new HashMap<>();
        params.put("launchId", launchId);
        String token = ApiUrls.getH5Url("/appweb/groupInvite");
        Bitmap codeBitmap = CommonUtils.createQrCode(CommonUtils.buildUrl(token, params), wHpx, wHpx, null);
        codeIv.setImageBitmap(codeBitmap);
        return rootView;
    }

    /**
     * 拼团分享消息：网页或小程序
     */
    public WXMediaMessage buildShareMessage(boolean h5) {
        // Needs a non-null groupBuy. The h5 flag picks a web page message, whose link holds
        // launchId, or a mini program message, whose page path holds actid; both carry the same
        // group id.
        String groupId = groupBuy.getId();
        if (h5) {
            WXWebpageObject webPage = new WXWebpageObject();
            HashMap<String, String> params = new HashMap<>();
            params.put("launchId", groupId);
            webPage.webpageUrl = CommonUtils.buildUrl(ApiUrls.getH5Url("/appweb/groupInvite"), params);
            WXMediaMessage message = new WXMediaMessage(webPage);
            message.title = "拼团享优惠，还差你一个~ ";
            message.description = "一起享优惠，马上去拼团~";
            // The web message thumbnail comes from toThumbData, while the mini program thumbnail
            // below is JPEG-compressed at quality 80 from a different image.
            message.thumbData = CommonUtils.toThumbData(BitmapFactory.decodeResource(getResources(), R.mipmap.bg_group_invite_square));
            return message;
        }
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        //兼容低版本的网页链接
        miniProgramObject.webpageUrl = "http://www.qq.com";
        // 正式版:0，测试版:1，体验版:2
        miniProgramObject.miniprogramType = 0;
        // 小程序原始id
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
        //小程序页面路径
        miniProgramObject.path = "/pages/group-invite/group-invite?actid=" + groupId;
        WXMediaMessage message = new WXMediaMessage(miniProgramObject);
        //小程序消息title
        message.title = "拼团享优惠，还差你一个~";
        message.description = "一起享优惠，马上去拼团~";
        // 设置小程序缩略图
        message.thumbData = CommonUtils.compressBitmap(Bitmap.CompressFormat.JPEG, 80, BitmapFactory.decodeResource(
                getResources(), R.mipmap.bg_group_invite_square2));
        return message;
    }

    /**
     * 推荐商品点击，跳转商品详情
     */
    @SensorsDataInstrumented
    public static void onGoodsItemClick(List<ActivityGoods2> list, AdapterView<?> parent,
                                        View view, int position, long id) {
        // Position must index into list. A null item still gets click tracking but no navigation.
        ActivityGoods2 goods = list.get(position);
        if (goods == null) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // Passes both the goods id and its activity id as "id2" to the goods detail.
        ARouter.getInstance().build("/card/entity/goods_detail")
                .withString("id", goods.getId()) //商品id
                .withString("id2", goods.getActivityId())
                .navigation();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * 推荐商品点击，类型为2或3时跳转商品详情
     */
    @SensorsDataInstrumented
    public static void onTypedGoodsItemClick(List<ActivityGoods2> list, String type, AdapterView<?> parent,
                                             View view, int position, long id) {
        ActivityGoods2 goods = list.get(position);
        if (goods == null) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // Only types "2" and "3" open the detail, with the goods id alone and no "id2". Other
        // types are only tracked.
        if ("2".equals(type) || "3".equals(type)) {
            ARouter.getInstance().build("/card/entity/goods_detail")
                    .withString("id", goods.getId()) //商品id
                    .navigation();
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
