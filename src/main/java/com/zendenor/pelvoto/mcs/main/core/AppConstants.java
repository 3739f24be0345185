/*
 * Central constant table for the app's UI layer, grouped into nested interfaces that callers reach
 * as AppConstants.Group.NAME: selection limits, SDK keys, route paths, keys for values passed
 * between pages, and relative H5 page paths. Configs and Default extend the library's Constants
 * groups, so one reference reaches both library and app values. After the groups come a map from
 * activity class names to short labels, covering app and third-party SDK activities, an exit
 * interval, and the APK file name and download folder. Every field is implicitly public static
 * final, and the map and folder path are built once when the interface is first initialized.
 */
package com.zendenor.pelvoto.mcs.main.core;

import android.os.Environment;

import com.alipay.sdk.app.AlipayResultActivity;
import com.zendenor.pelvoto.mcs.kit.permission.JumpSystemPermissionActivity;
import com.zendenor.pelvoto.mcs.lib.main.Constants;
import com.zendenor.pelvoto.mcs.ui.MainActivity;
import com.zendenor.pelvoto.mcs.ui.goods.BuyMCardActivity;
import com.zendenor.pelvoto.mcs.ui.goods.CustomCardMadeActivity;
import com.zendenor.pelvoto.mcs.ui.goods.CustomCardSelectActivity;
import com.zendenor.pelvoto.mcs.ui.goods.RealCardDetailActivity;
import com.zendenor.pelvoto.mcs.ui.goods.StaffBuyAreaActivity;
import com.zendenor.pelvoto.mcs.ui.home.ShoppingCartActivity;
import com.zendenor.pelvoto.mcs.ui.hybrid.HybridActivity;
import com.zendenor.pelvoto.mcs.ui.kit.imagepicker.PickImageActivity;
import com.zendenor.pelvoto.mcs.ui.order.ExpressInfoActivity;
import com.zendenor.pelvoto.mcs.ui.order.MyOrderListActivity;
import com.zendenor.pelvoto.mcs.ui.order.OrderDetailActivity;
import com.zendenor.pelvoto.mcs.ui.order.PayOrderActivity;
import com.zendenor.pelvoto.mcs.ui.order.SubmitOrderActivity;
import com.zendenor.pelvoto.mcs.ui.startup.AppUpdateActivity;
import com.zendenor.pelvoto.mcs.ui.startup.LoginActivity;
import com.zendenor.pelvoto.mcs.ui.startup.PromotionDialogActivity;
import com.zendenor.pelvoto.mcs.ui.startup.SplashActivity;
import com.zendenor.pelvoto.mcs.ui.user.AddressListActivity;
import com.zendenor.pelvoto.mcs.ui.user.CreateAddressActivity;
import com.zendenor.pelvoto.mcs.ui.user.GiftDetailActivity;
import com.zendenor.pelvoto.mcs.ui.user.GiftListActivity;
import com.zendenor.pelvoto.mcs.ui.user.MilkExchangeActivity;
import com.zendenor.pelvoto.mcs.ui.user.UpdateAddressActivity;
import com.zendenor.pelvoto.mcs.ui.user.UserInfoActivity;
import com.zendenor.pelvoto.mcs.wxapi.WXEntryActivity;
import com.zendenor.pelvoto.mcs.wxapi.WXPayEntryActivity;
import com.sina.weibo.sdk.share.WbShareTransActivity;
import com.sina.weibo.sdk.web.WeiboSdkWebActivity;
import com.tencent.connect.common.AssistActivity;
import com.tencent.tauth.AuthActivity;
import com.umeng.socialize.media.WBShareCallBackActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public interface AppConstants {
	/**
	 * Adds to the library's Configs; the pair below bounds how many of one item may be selected in
	 * the cart or quick buy, so a valid count n satisfies 1 <= n <= 999.
	 */
	interface Configs extends Constants.Configs {
		int SELECTED_GOODS_COUNT_MIN = 1; //购物车、快捷购物选中商品数量最小值
		int SELECTED_GOODS_COUNT_MAX = 999; //购物车、快捷购物选中商品数量最大值
	}

	/**
	 * Extends the library Default group with the app keys and secrets for the analytics SDK and
	 * the WeChat, QQ and Weibo login and share SDKs.
	 */
	interface Default extends Constants.Default {

		String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"; //友盟Key
		String WX_ID = "YOUR_WX_APP_ID"; //微信Id
		String WX_SECRET = "YOUR_WX_SECRET"; //微信密钥
		String QQ_ID = "321"; //QQId
		String QQ_SECRET = "abc"; //QQ密钥
		String SINA_ID = "YOUR_SINA_APP_ID"; //微博Id
		String SINA_SECRET = "YOUR_SINA_SECRET"; //微博密钥
	}

	/**
	 * Route path strings, one per page; a path is only an identifier and does not have to follow
	 * the Java package, as MILK_EXCHANGE and GIFT_LIST use folders other than the ui.user package
	 * of their activities.
	 */
	interface RouterUrls {
		String MAIN = "/ui/home/MainActivity"; //首页
		String SPLASH = "/ui/startup/SplashActivity"; //闪屏页面
		String APP_UPDATE = "/ui/startup/AppUpdateActivity"; //强制更新弹窗
		String PROMOTION_DIALOG = "/ui/startup/PromotionDialogActivity"; //推广弹窗
		String LOGIN = "/ui/startup/LoginActivity"; //登录
		String SHOPPING_CART = "/ui/home/ShoppingCartActivity"; //购物车
		String REAL_DETAIL = "/ui/goods/RealCardDetailActivity"; //实体卡商品详情
		String CUSTOM_SELECT = "/ui/goods/CustomCardSelectActivity"; //自定义卡商品选择
		String CUSTOM_MADE = "/ui/goods/CustomCardMadeActivity"; //自定义卡制作
		String BUY_M_CARD = "/ui/goods/BuyMCardActivity"; //购买积分
		String STAFF_BUY_AREA = "/ui/goods/StaffBuyAreaActivity"; //内购专区
		String SUBMIT_ORDER = "/ui/order/SubmitOrderActivity"; //提交订单
		String PAY_ORDER = "/ui/order/PayOrderActivity"; //待支付订单
		String USER_INFO = "/ui/user/UserInfoActivity"; //用户信息
		String MY_ORDER_LIST = "/ui/order/MyOrderListActivity"; //我的订单列表
		String ORDER_DETAIL = "/ui/order/OrderDetailActivity"; //我的订单详情
		String EXPRESS_INFO = "/ui/order/ExpressInfoActivity"; //物流详情
		String MILK_EXCHANGE = "/ui/order/MilkExchangeActivity"; //牛奶兑换
		String EXCHANGE_RESULT = "/ui/order/ExchangeResultActivity"; //牛奶兑换结果
		String GIFT_LIST = "/ui/goods/GiftListActivity"; //礼物列表
		String GIFT_DETAIL = "/ui/goods/GiftDetailActivity"; //礼物详情
		String CREATE_ADDRESS = "/ui/user/CreateAddressActivity"; //新增地址
		String UPDATE_ADDRESS = "/ui/user/UpdateAddressActivity"; //更新地址
		String ADDRESS_LIST = "/ui/user/AddressListActivity"; //地址列表
		String WEB_BROWSER = "/ui/hybrid/HybridActivity"; //网页
		String ABOUT_APP = "/ui/user/AboutAppActivity"; //关于app
	}

	/**
	 * Keys for values passed along with a navigation; the sending and receiving pages must use the
	 * same constant, because a value stored under a different key reads back as absent.
	 */
	interface RouterParamKeys {
		String KEY_URL = "key_url"; //h5地址
		String KEY_BROWSER_LINK_TYPE = "key_browser_link_type"; //web请求链接类型
		String KEY_GOODS_ID = "key_goods_id"; //商品id
		String KEY_CUSTOMCARD_MADE_GOODSID = "key_customcard_made_goods_id"; //自定义卡制作商品id
		String KEY_ORDER_CARD_ID = "key_order_card_id"; //订单生成对应的cardid
		/**
		 * Two separate keys for one custom-card submission, one for the cart entries and one for
		 * the DIY submit data, so both can be passed in the same navigation.
		 */
		String KEY_CUSTOMCARD_SUBMIT_SHOPPINGCARTS = "key_customcard_submit_shoppingcards"; //自定义卡提交购物车
		String KEY_CUSTOMCARD_SUBMIT_DIYSUBMITDATA = "key_customcard_submit_diysubmitdata"; //自定义卡提交购物车
		String KEY_ORDER_DATA = "key_order_data"; //从购物车提交的数据（订单确认实体）
		String KEY_IMG_ID = "key_img_id"; //用于识别PickImageActivity返回的图片地址，公用resultcode
		String KEY_SELECT_ADDRESS = "key_select_address"; //订单传选中地址
		String KEY_ORDER_ID = "key_order_id"; //订单id
		String KEY_ADDRESS_DATA = "key_address_data"; //订单收货地址
		String KEY_EXCHANGE_DATA = "key_exchange_data"; //兑换数据
		String KEY_EXCHANGE_RESULT_DATA = "key_exchange_result_data"; //兑换结果数据
		String KEY_PUSH_URL = "key_push_url"; //推送h5地址
		String KEY_NEW_VERSION_DATA = "key_new_version_data"; //版本更新数据
		String KEY_PROMOTION_DIALOG_DATA = "key_promotion_dialog_data";//推广弹窗
		String KEY_PRESET_GOODS_ID = "key_preset_goods_id"; //更多商品跳转到自定义卡制作传goodsid
		String KEY_INNER_STAFF_MODE = "key_inner_staff_mode"; //进入密码输入框前切换到的展示页模式
		String KEY_PAY_RESPONSE_CODE = "key_pay_response_code";//支付结果
		String KEY_ROUTE_PATH = "key_route_path"; //通知/切换刷新页面的路由地址-请在key_pay_response_code页面中使用
		String KEY_SHOW_INDEX = "key_show_index"; //跳转到首页后显示页面
	}

	interface ResultParamKeys {

	}

	/**
	 * Relative page paths, each starting with "/", that are appended to a base address: base +
	 * REAL_CARD_INTRO gives the base followed by /entityCard.html, so a base ending in "/" would
	 * produce a double slash.
	 */
	interface PageUrls {
		/**
		 * 用户协议
		 */
		String USER_ARGEEMENTS_PAGE = "/userAgreement.html"; //动态平台地址（需加前缀以此为后缀进行拼接）
		/**
		 * 用户隐私政策
		 */
		String USER_PRIVACY_POLICY_PAGE = "/privacyPolicy.html"; //动态平台地址（需加前缀以此为后缀进行拼接）
		/**
		 * 自定义卡介绍页
		 */
		String CUSTOM_CARD_INTRO = "/virtualCard.html";//动态平台地址（需加前缀以此为后缀进行拼接）
		/**
		 * 实物卡简介
		 */
		String REAL_CARD_INTRO = "/entityCard.html"; //动态平台地址（需加前缀以此为后缀进行拼接）
		/**
		 * 老会员绑新卡兑换指导页
		 */
		String CARD_EXCHANGE_GUIDE = "/guidance.html"; //动态平台地址（需加前缀以此为后缀进行拼接）
		String MGM = "/activityMGM.html"; //动态平台地址（需加前缀以此为后缀进行拼接）
		/**
		 * 中奖信息列表
		 */
		String PRIZE_MEMBER_LIST = "/EPAwinningList.html"; //动态平台地址（需加前缀以此为后缀进行拼接）
		/**
		 * 员工内购专区-活动介绍(包含我的可购买量)
		 */
		String STAFF_BUY_INTRODUCE = "/EPAactivityDescription.html"; //动态平台地址（需加前缀以此为后缀进行拼接）
		/**
		 * 员工内购专区-员工福利
		 */
		String STAFF_WELFARE = "/employeeBenefits.html"; //动态平台地址（需加前缀以此为后缀进行拼接）
		/**
		 * 员工内购专区-美认证指南
		 */
		String STAFF_WELFARE_GUIDE = "/getGuidance.html"; //动态平台地址（需加前缀以此为后缀进行拼接）
	}

	/**
	 * Maps each activity's fully qualified class name, as Class.getName() returns it, to a short
	 * label; an anonymous HashMap subclass runs these put calls in its instance initializer once,
	 * when AppConstants is first initialized.
	 */
	Map<String, String> sPageNames = new HashMap<String, String>() {
		{
			// Keys come from class literals, so a renamed or moved activity gets its new name as
			// the key while the label keeps the text written here; a lookup for any activity not
			// listed returns null.
			put(SplashActivity.class.getName(), "SplashActivity");
			put(MainActivity.class.getName(), "MainActivity");
			put(AppUpdateActivity.class.getName(), "AppUpdateActivity");
			put(PromotionDialogActivity.class.getName(), "PromotionDialogActivity");
			put(JumpSystemPermissionActivity.class.getName(), "JumpSystemPermissionActivity");
			put(LoginActivity.class.getName(), "LoginActivity");
			put(ShoppingCartActivity.class.getName(), "ShoppingCartActivity");
			put(RealCardDetailActivity.class.getName(), "RealCardDetailActivity");
			put(CustomCardSelectActivity.class.getName(), "CustomCardSelectActivity");
			put(CustomCardMadeActivity.class.getName(), "CustomCardMadeActivity");
			put(BuyMCardActivity.class.getName(), "BuyMCardActivity");
			put(StaffBuyAreaActivity.class.getName(), "StaffBuyAreaActivity");
			put(SubmitOrderActivity.class.getName(), "SubmitOrderActivity");
			put(PayOrderActivity.class.getName(), "PayOrderActivity");
			put(UserInfoActivity.class.getName(), "UserInfoActivity");
			put(MyOrderListActivity.class.getName(), "MyOrderListActivity");
			put(OrderDetailActivity.class.getName(), "OrderDetailActivity");
			put(ExpressInfoActivity.class.getName(), "ExpressInfoActivity");
			put(MilkExchangeActivity.class.getName(), "MilkExchangeActivity");
			put(GiftListActivity.class.getName(), "GiftListActivity.");
			put(GiftDetailActivity.class.getName(), "GiftDetailActivity");
			put(CreateAddressActivity.class.getName(), "CreateAddressActivity");
			put(UpdateAddressActivity.class.getName(), "UpdateAddressActivity");
			put(AddressListActivity.class.getName(), "AddressListActivity");
			put(HybridActivity.class.getName(), "HybridActivity");
			put(PickImageActivity.class.getName(), "PickImageActivity");

			// Third-party payment, login and share activities are listed as well, so a lookup made
			// while one of them is showing also finds a label.
			put(AlipayResultActivity.class.getName(), "AlipayResultActivity"); //支付宝SDK（系统自带）
			put(WXEntryActivity.class.getName(), "WXEntryActivity"); //微信支付（系统自带）
			put(WXPayEntryActivity.class.getName(), "WXPayEntryActivity"); //微信支付（系统自带）
			put(AuthActivity.class.getName(), "AuthActivity"); //qq登录（系统自带）
			put(AssistActivity.class.getName(), "AssistActivity"); //qq登录（系统自带）
			put(WBShareCallBackActivity.class.getName(), "WBShareCallBackActivity"); //微博分享sdk（系统自带）
			put(WeiboSdkWebActivity.class.getName(), "WeiboSdkWebActivity"); //微博分享sdk（系统自带）
			put(WbShareTransActivity.class.getName(), "WbShareTransActivity"); //微博分享sdk（系统自带）
		}
	};

	/**
	 * Longest gap allowed between the two exit actions of the double-click exit.
	 */
	long DOUBLE_CLICK_TO_EXIT_DURING = 2000; //双击退出应用，时间间隔

	String apkName = "MCS.apk";
	/**
	 * Resolved once, when the interface is initialized, to the public Downloads folder plus a
	 * trailing separator, so apkLocation + apkName gives a full path ending in Download/MCS.apk.
	 */
	String apkLocation = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator;
}
