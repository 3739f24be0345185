/*
 * Builds the submission of a customization intent form. The GoodsParam is kept at construction.
 * When a body is created, every field is copied from that param's DIYInfo, and the give-type enum
 * is turned into its value. The header wraps a body made the same way, and the endpoint is
 * SUBMIT_DIY.
 */
package com.zendenor.pelvoto.mcs.lib.api.request.goods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequest;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestBody;
import com.zendenor.pelvoto.mcs.lib.api.request.base.BaseRequestHeader;
import com.zendenor.pelvoto.mcs.lib.bean.DIYInfo;
import com.zendenor.pelvoto.mcs.lib.facade.params.GoodsParam;

/**
 * 定制相关接口-提交【定制信息】意向单
 */
public class SubmitDIYRequest extends BaseRequest<BaseRequestHeader, SubmitDIYRequest.RequestBody> {

    private GoodsParam mParam;

    public SubmitDIYRequest(GoodsParam param, ApiNetListener l) {
        super(l);
        mParam = param;
    }


    @Override
    protected BaseRequestHeader createHeader(RequestBody body) {
        return new BaseRequestHeader(createBody());
    }

    @Override
    protected RequestBody createBody() {
        return new RequestBody(mParam);
    }

    @Override
    public ApiType getApiType() {
        return ApiType.SUBMIT_DIY;
    }


    public static class RequestBody extends BaseRequestBody {
        /**
         * Several Java names differ from their JSON keys. cardId is sent as tmplId, receiverMobile
         * as phoneNo, and giveType as sendTyp, so a search should use the key.
         */
        @SerializedName("tmplId")
        @Expose
        String cardId;// 卡id

        @SerializedName("blssTitle")
        @Expose
        String blessTitle;// 祝福语标题

        @SerializedName("blssCtnt")
        @Expose
        String blessContent;// 祝福语内容

        @SerializedName("blssSign")
        @Expose
        String blessSign;// 祝福语署名

        @SerializedName("phoneNo")
        @Expose
        String receiverMobile;// 收件人电话

        @SerializedName("sendTyp")
        @Expose
        String giveType;// 赠送类型

        @SerializedName("goodsId")
        @Expose
        String goodsId;// 商品ID

        /**
         * Both param and its DIYInfo must be non-null, or construction throws
         * NullPointerException. Plain string fields may be null and are copied unchanged.
         */
        public RequestBody(GoodsParam param) {
            DIYInfo diyInfo = param.getDIYInfo();
            cardId = diyInfo.getCardId();
            blessTitle = diyInfo.getBlessTitle();
            blessContent = diyInfo.getBlessContent();
            blessSign = diyInfo.getBlessSign();
            receiverMobile = diyInfo.getReceiverMobile();
            // Stores the enum's string value rather than the enum itself. A null give type throws
            // NullPointerException here.
            giveType = diyInfo.getGiveType().getValue();
            goodsId = diyInfo.getGoodsId();
        }
    }
}
