package com.zendenor.pelvoto.mcs.lib.api.response;

import com.zendenor.pelvoto.mcs.lib.bean.PayParam;

/**
 * 获取支付调起参数
 */
public class GetPayParamResult extends PayParam {
}
