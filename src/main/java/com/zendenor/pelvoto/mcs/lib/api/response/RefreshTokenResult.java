package com.zendenor.pelvoto.mcs.lib.api.response;

import com.zendenor.pelvoto.mcs.lib.api.response.base.LoginResult;

/**
 * 刷新token的返回结果
 */
public class RefreshTokenResult extends LoginResult {
}
