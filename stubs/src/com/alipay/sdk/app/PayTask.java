// Stand-in for the Alipay SDK (not served here): a payment. No Alipay is reachable here, so every
// payment ends unpaid, as a user cancel (resultStatus 6001); it never answers success.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String USER_CANCEL = "6001";

    public PayTask(Activity activity) {
    }

    /** The result map has the keys resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", USER_CANCEL);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
