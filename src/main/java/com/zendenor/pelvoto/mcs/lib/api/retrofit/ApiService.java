package com.zendenor.pelvoto.mcs.lib.api.retrofit;

import com.zendenor.pelvoto.mcs.lib.api.request.cart.GetShoppingCartRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.cart.ShoppingCartDelRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.cart.ShoppingCartUpdateRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.comm.GetAreaDataRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.comm.GetLatestVersionRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.comm.ReportCrashInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetActivitiesListRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetDIYOptionsRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetGoodsDetailRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetGoodsListByIdsRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetGoodsListRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetPromotionDialogRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetRecomInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.GetWelfareRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.SubmitDIYRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.goods.WelfareExchangeRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.login.LoginRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.login.LogoutRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.login.SendSMSCodeRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.CancelOrderRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetGiftDetailRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetGiftListRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetOrderDetailRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetOrderExpressInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetOrderListRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.GetPayParamRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.OrderCardExchangeRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.QueryPayInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.order.SubmitOrderRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.CheckIsInnerStaffRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.GetAddressListRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.GetUserInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.HandleAddressRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.RefreshTokenRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.user.UpdateUserInfoRequest;
import com.zendenor.pelvoto.mcs.lib.api.response.GetGoodsDetailResult;
import com.zendenor.pelvoto.mcs.lib.api.response.GetOrderExpressInfoResult;
import com.zendenor.pelvoto.mcs.lib.api.response.GetPayParamResult;
import com.zendenor.pelvoto.mcs.lib.api.response.OrderCardExchangeResult;
import com.zendenor.pelvoto.mcs.lib.api.response.PageListResult;
import com.zendenor.pelvoto.mcs.lib.api.response.RefreshTokenResult;
import com.zendenor.pelvoto.mcs.lib.api.response.SubmitDIYResult;
import com.zendenor.pelvoto.mcs.lib.api.response.base.LoginResult;
import com.zendenor.pelvoto.mcs.lib.api.response.base.ServerResponse;
import com.zendenor.pelvoto.mcs.lib.bean.Activities;
import com.zendenor.pelvoto.mcs.lib.bean.Address;
import com.zendenor.pelvoto.mcs.lib.bean.AreaItem;
import com.zendenor.pelvoto.mcs.lib.bean.DIYOptions;
import com.zendenor.pelvoto.mcs.lib.bean.Gift;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.lib.bean.Order;
import com.zendenor.pelvoto.mcs.lib.bean.Promotion;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.bean.ShoppingCartItem;
import com.zendenor.pelvoto.mcs.lib.bean.User;
import com.zendenor.pelvoto.mcs.lib.bean.Version;
import com.zendenor.pelvoto.mcs.lib.bean.Welfare;
import com.zendenor.pelvoto.mcs.lib.work.kit.upload.UploadReturnInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * 所有API的接口将在此列出
 */
public interface ApiService {

    // 商品列表
    @POST("product/list")
    Call<ServerResponse<List<Goods>>> getGoodsList(@HeaderMap Map<String, String> headers, @Body GetGoodsListRequest.RequestBody param);

    // 商品详情
    @POST("product/detail")
    Call<ServerResponse<GetGoodsDetailResult>> getGoodsDetail(@HeaderMap Map<String, String> headers, @Body GetGoodsDetailRequest.RequestBody param);

    // 获取自定义参数
    @POST("product/getVirtualDetail")
    Call<ServerResponse<DIYOptions>> getDIYOptions(@HeaderMap Map<String, String> headers,@Body GetDIYOptionsRequest.RequestBody param);

    // 获取推荐商品
    @POST("act/recList")
    Call<ServerResponse<List<RecomInfo>>> getRecomInfo(@HeaderMap Map<String, String> headers, @Body GetRecomInfoRequest.RequestBody param);

    // 手机号登录
    @POST("auth/mobile")
    Call<ServerResponse<LoginResult>> login(@HeaderMap Map<String, String> headers, @Body LoginRequest.RequestBody param);

    // 注销
    @POST("auth/logout")
    Call<ServerResponse> logout(@HeaderMap Map<String, String> headers, @Body LogoutRequest.RequestBody param);

    // 获取短信验证码
    @POST("auth/code/sms")
    Call<ServerResponse> sendSMSCode(@HeaderMap Map<String, String> headers, @Body SendSMSCodeRequest.RequestBody param);

    //刷新token
    @POST("auth/refresh")
    Call<ServerResponse<RefreshTokenResult>> refreshToken(
            @Query(value="refreshToken") String param, @HeaderMap Map<String, String> headers,@Body RefreshTokenRequest.RequestBody body);

    // 获取个人信息
    @POST("member/myProfile")
    Call<ServerResponse<User>> getUserInfo(@HeaderMap Map<String, String> headers, @Body GetUserInfoRequest.RequestBody param);

    // 检查是否是内部员工
    @POST("member/isEmp")
    Call<ServerResponse<Boolean>> checkIsInnerStaff(@HeaderMap Map<String, String> headers, @Body CheckIsInnerStaffRequest.RequestBody param);

    // 获取地址列表
    @POST("member/addrList")
    Call<ServerResponse<List<Address>>> getAddressList(@HeaderMap Map<String, String> headers, @Body GetAddressListRequest.RequestBody param);

    // 新建或更新地址
    @POST("member/updateAddr")
    Call<ServerResponse> createOrUpdateAddress(@HeaderMap Map<String, String> headers, @Body HandleAddressRequest.RequestBody param);

    // 删除地址
    @POST("member/delAddr")
    Call<ServerResponse> delAddress(@HeaderMap Map<String, String> headers, @Body HandleAddressRequest.RequestBody param);

    // 获取活动列表
    @POST("act/list")
    Call<ServerResponse<List<Activities>>> getActivitiesList(@HeaderMap Map<String, String> headers, @Body GetActivitiesListRequest.RequestBody param);

    // 获取开屏广告
    @POST("act/getStartup")
    Call<ServerResponse<RecomInfo>> getSplashAD(@HeaderMap Map<String, String> headers,@Body GetRecomInfoRequest.RequestBody param);

    // 修改用户信息
    @POST("member/updateMember")
    Call<ServerResponse> updateUserInfo(@HeaderMap Map<String, String> headers, @Body UpdateUserInfoRequest.RequestBody param);

    // 获取省市区数据
    @POST("dict/area")
    Call<ServerResponse<List<AreaItem>>> getAreaData(@HeaderMap Map<String, String> headers, @Body GetAreaDataRequest.RequestBody param);

    // 上传用户头像
    @Multipart
    @POST("member/updateMemAva")
    Call<ServerResponse<UploadReturnInfo>> updateUserAvatar(
            @HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> body, @Part MultipartBody.Part avatar);

    // 获取购物车数据
    @POST("product/cart/list")
    Call<ServerResponse<List<ShoppingCartItem>>> getShoppingCartData(@HeaderMap Map<String, String> headers, @Body GetShoppingCartRequest.RequestBody param);

    // 购物车商品数量修改
    @POST("product/cart/update")
    Call<ServerResponse> shoppingCartUpdate(@HeaderMap Map<String, String> headers,@Body ShoppingCartUpdateRequest.RequestBody param);

    // 删除购物车
    @POST("product/cart/del")
    Call<ServerResponse> shoppingCartDel(@HeaderMap Map<String, String> headers,@Body ShoppingCartDelRequest.RequestBody param);

    // 创建订单
    @POST("order/create")
    Call<ServerResponse<Order>> submitOrder(@HeaderMap Map<String, String> headers, @Body SubmitOrderRequest.RequestBody param);

    // 查询订单支付状态
    @POST("order/orderPayInfo")
    Call<ServerResponse<Order>> queryPayInfo(@HeaderMap Map<String, String> headers, @Body QueryPayInfoRequest.RequestBody param);

    // 获取支付调起参数
    @POST("order/payInit")
    Call<ServerResponse<GetPayParamResult>> getPayParam(@HeaderMap Map<String, String> headers,@Body GetPayParamRequest.RequestBody param);

    // 获取订单中心列表
    @POST("order/list")
    Call<ServerResponse<PageListResult<Order>>> getOrderList(@HeaderMap Map<String, String> headers,@Body GetOrderListRequest.RequestBody param);

    // 查询物流信息
    @POST("order/expressInfo")
    Call<ServerResponse<GetOrderExpressInfoResult>> getOrderExpressInfo(@HeaderMap Map<String, String> headers, @Body GetOrderExpressInfoRequest.RequestBody param);

    // 取消订单
    @POST("order/orderCancel")
    Call<ServerResponse> cancelOrder(@HeaderMap Map<String, String> headers, @Body CancelOrderRequest.RequestBody param);

    // 获取订单详情
    @POST("order/detail")
    Call<ServerResponse<Order>> getOrderDetail(@HeaderMap Map<String, String> headers, @Body GetOrderDetailRequest.RequestBody param);

    // 获取推广弹框
    @POST("act/getPopup")
    Call<ServerResponse<List<Promotion>>> getPromotionDialog(@HeaderMap Map<String, String> headers, @Body GetPromotionDialogRequest.RequestBody param);

    // 获取卡券已兑换商品信息
    @POST("order/exchangedProdInfo")
    Call<ServerResponse<Gift.CardExchangedInfo>> getCardExchangeInfo(@HeaderMap Map<String, String> headers, @Body OrderCardExchangeRequest.RequestBody param);

    // 卡券兑换
    @POST("order/exchangeProd")
    Call<ServerResponse<OrderCardExchangeResult>> exchangeCard(@HeaderMap Map<String, String> headers, @Body OrderCardExchangeRequest.RequestBody param);

    // 检测新版本
    @POST("app/getAppVer")
    Call<ServerResponse<Version>> checkAppUpdate(@HeaderMap Map<String, String> headers, @Body GetLatestVersionRequest.RequestBody param);

    // 上传崩溃日志
    @POST("app/saveLog")
    Call<ServerResponse> reportCrashInfo(@HeaderMap Map<String, String> headers, @Body ReportCrashInfoRequest.RequestBody param);

    // 批量获取商品信息
    @POST("product/getGoodsByIds")
    Call<ServerResponse<List<Goods>>> getGoodsListByIds(@HeaderMap Map<String, String> headers, @Body GetGoodsListByIdsRequest.RequestBody param);

    // 保存DIY商品
    @POST("member/addDiyGoods")
    Call<ServerResponse<SubmitDIYResult>> submitDIY(@HeaderMap Map<String, String> headers, @Body SubmitDIYRequest.RequestBody param);

    // 礼品中心福利专享礼列表
    @POST("act/getEmpGift")
    Call<ServerResponse<Welfare>> getWelfare(@HeaderMap Map<String, String> headers, @Body GetWelfareRequest.RequestBody param);

    // 领取福利专享礼
    @POST("act/receiveEmpGift")
    Call<ServerResponse> welfareExchange(@HeaderMap Map<String, String> headers,@Body WelfareExchangeRequest.RequestBody param);

    // 获取我的礼品列表
    @POST("order/myGift")
    Call<ServerResponse<PageListResult<Gift>>> getGiftList(@HeaderMap Map<String, String> headers, @Body GetGiftListRequest.RequestBody param);

    // 获取礼品详情
    @POST("order/myGiftInfo")
    Call<ServerResponse<Gift>> getGiftDetail(@HeaderMap Map<String, String> headers, @Body GetGiftDetailRequest.RequestBody param);

}
