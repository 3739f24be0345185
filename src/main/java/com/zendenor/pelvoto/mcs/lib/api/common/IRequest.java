/*
 * Contract every API request implements: it supplies a typed header and body, its ApiType, the
 * listener to notify, and an extra parameter carried with it.
 */
package com.zendenor.pelvoto.mcs.lib.api.common;

import com.zendenor.pelvoto.mcs.lib.api.ApiNetListener;
import com.zendenor.pelvoto.mcs.lib.api.ApiType;

/**
 * 所有Request必须实现的接口。
 */

public interface IRequest<RH, RB> {

    RH getRequestHeader();

    RB getRequestBody();

    ApiType getApiType();

    ApiNetListener getListener();

    void setExtParam(Object extParam);

    Object getExtParam();
}
