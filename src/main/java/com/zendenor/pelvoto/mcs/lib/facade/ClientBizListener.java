package com.zendenor.pelvoto.mcs.lib.facade;

import android.support.annotation.NonNull;

import com.zendenor.pelvoto.mcs.lib.api.common.NetError;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;

/**
 * Callback set for one network business call, tagged with the ClientBizType that started it so a
 * single listener can serve several requests. T names the data the call delivers (for the reader;
 * onNetSuccess still hands over the BaseClientData wrapper).
 */
public interface ClientBizListener<T> {

    void onNetStart(ClientBizType clientBizType, Object... param);

    void onNetSuccess(ClientBizType clientBizType, BaseClientData clientData);

    /**
     * The error is never null; param carries the same request arguments that were passed to
     * onNetStart.
     */
    void onNetFailed(ClientBizType clientBizType, @NonNull NetError error, Object... param);

    void onNetFinish(ClientBizType clientBizType, Object... param);
}
