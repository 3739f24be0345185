/*
 * Clickable span for the welcome screen. A click opens the shared result page showing the user
 * agreement, and the span is drawn without the usual link underline.
 */
package app.login.listener;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.login.WelcomeActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.network.ApiUrls;

public class WelcomeUserAgreementSpan extends ClickableSpan {
    public WelcomeUserAgreementSpan(WelcomeActivity activity) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View widget) {
        // The url extra comes from ApiUrls.getH5Url applied to the agreement path, so that helper
        // builds the page address. The title and type 2 are sent as extras with it.
        ARouter.getInstance()
                .build("/activity/result")
                .withString("url", ApiUrls.getH5Url("/appweb/instructions?type=nmm_agreement"))
                .withString("title", "悦享用户协议")
                .withInt("type", 2)
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Keeps the superclass link styling, such as colour, and only turns the underline off
        // afterwards.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
