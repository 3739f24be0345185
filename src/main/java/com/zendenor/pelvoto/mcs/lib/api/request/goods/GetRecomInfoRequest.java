/*
 * Builds the recommendation request for one screen slot, chosen by a RecomType given at
 * construction. createBody turns that choice into a type code, an optional position and, for the
 * splash case only, screen pixel sizes. getApiType uses the same choice to pick the endpoint:
 * GET_SPLASH_AD for SPLASH_AD and GET_RECOM_INFO for every other slot.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.goods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;

/**
 * 公共接口-获取推荐信息
 */
public class GetRecomInfoRequest extends BaseRequest<BaseRequestHeader, GetRecomInfoRequest.RequestBody> {
	public static enum RecomType {
		SPLASH_AD,// 启动屏
		HOMEPAGE_TOP,// 首页头部
		HOMEPAGE_ACTIVITIES,// 首页活动专区
		HOMEPAGE_GOODS,// 首页商品推荐
		FIND,// 发现页
		M_CARD_LIST,// 全部M卡
		M_CARD_LIST_REAL,// 实物M卡
		M_CARD_LIST_VIRTUAL,// 虚拟M卡
		STAFF_BUY_AREA,// 职工购买区活动
		STAFF_BUY_AREA_TOP,// 职工购买区头图
		STAFF_BUY_AREA_BOTTOM// 职工购买区底部图
	}
	
	/**
	 * Drives both the endpoint and the body contents, so the two always stay consistent for a
	 * given request.
	 */
	private RecomType mRecomType;
	
	public GetRecomInfoRequest(RecomType type, ApiNetListener l) {
		super(l);
		mRecomType = type;
	}
	
	@Override
	protected BaseRequestHeader createHeader(GetRecomInfoRequest.RequestBody body) {
		return new BaseRequestHeader(createBody());
	}
	
	@Override
	protected GetRecomInfoRequest.RequestBody createBody() {
		return new GetRecomInfoRequest.RequestBody(mRecomType);
	}
	
	/**
	 * A null mRecomType falls through to GET_RECOM_INFO here, but createBody would then throw
	 * NullPointerException on the switch.
	 */
	@Override
	public ApiType getApiType() {
		if (mRecomType == RecomType.SPLASH_AD) {
			return ApiType.GET_SPLASH_AD;
		} else {
			return ApiType.GET_RECOM_INFO;
		}
	}
	
	public static class RequestBody extends BaseRequestBody {
		@SerializedName("rcmdType")
		@Expose
		String type;// 类型 1:首页顶部，2:首页活动专区，3:首页商品推荐，4:发现页，5:M卡列表，7:职工购买区活动，8:职工购买区头图，9:职工购买区底部图
		
		@SerializedName("rcmdPosition")
		@Expose
		String position;// 位置
		
		@SerializedName("pxWith")
		@Expose
		String screenWidth;// 手机屏幕宽度
		
		@SerializedName("pxHeight")
		@Expose
		String screenHeight;// 手机屏幕高度
		
		/**
		 * Fields not assigned in a case keep their default null. Screen sizes are sent only for
		 * SPLASH_AD, and position is sent only for the two M card subtypes.
		 */
		public RequestBody(RecomType type) {
			switch (type) {
				// The splash case sends no type or position. It reads ScreenUtil's static pixel
				// sizes at the moment the body is built, so they reflect whatever values that
				// class holds at that time.
				case SPLASH_AD: {
					position = null;
					this.type = null;
					screenWidth = String.valueOf(ScreenUtil.widthPixels);
					screenHeight = String.valueOf(ScreenUtil.heightPixels);
					break;
				}
				case HOMEPAGE_TOP: {
					position = null;
					this.type = "1";
					break;
				}
				case HOMEPAGE_ACTIVITIES: {
					position = null;
					this.type = "2";
					break;
				}
				case HOMEPAGE_GOODS: {
					position = null;
					this.type = "3";
					break;
				}
				case FIND: {
					position = null;
					this.type = "4";
					break;
				}
				case M_CARD_LIST: {
					position = null;
					this.type = "5";
					break;
				}
				// The real and virtual M card lists share type "5" and differ only by position,
				// "1" versus "2". Plain M_CARD_LIST sends type "5" with no position.
				case M_CARD_LIST_REAL: {
					position = "1";
					this.type = "5";
					break;
				}
				case M_CARD_LIST_VIRTUAL: {
					position = "2";
					this.type = "5";
					break;
				}
				// The staff-area cases never assign position, so it stays null.
				case STAFF_BUY_AREA: {
					this.type = "7";
					break;
				}
				case STAFF_BUY_AREA_TOP: {
					this.type = "8";
					break;
				}
				case STAFF_BUY_AREA_BOTTOM: {
					this.type = "9";
					break;
				}
			}
		}
	}
}
