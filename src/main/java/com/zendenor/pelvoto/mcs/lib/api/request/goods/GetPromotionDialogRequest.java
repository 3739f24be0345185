/*
 * Builds the request for promotion popup information. It takes no caller input, and the body
 * always carries the same two fixed values. The header wraps a body from createBody, and the
 * endpoint is GET_PROMOTION_DIALOG.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.goods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;

/**
 * 公共接口-获取【推广】弹窗信息
 */
public class GetPromotionDialogRequest extends BaseRequest<BaseRequestHeader, GetPromotionDialogRequest.RequestBody> {
	public GetPromotionDialogRequest(ApiNetListener l) {
		super(l);
	}
	
	@Override
	protected BaseRequestHeader createHeader(GetPromotionDialogRequest.RequestBody body) {
		return new BaseRequestHeader(createBody());
	}
	
	@Override
	protected GetPromotionDialogRequest.RequestBody createBody() {
		return new GetPromotionDialogRequest.RequestBody();
	}
	
	@Override
	public ApiType getApiType() {
		return ApiType.GET_PROMOTION_DIALOG;
	}
	
	public static class RequestBody extends BaseRequestBody {
		/**
		 * The Java names platform and type do not match their JSON keys popupType and positionNo.
		 * No constructor sets these fields, so every request sends "1" for both.
		 */
		@SerializedName("popupType")
		@Expose
		String platform="1";// 弹窗类型
		
		@SerializedName("positionNo")
		@Expose
		String type="1";// 位置编号
	}
}
