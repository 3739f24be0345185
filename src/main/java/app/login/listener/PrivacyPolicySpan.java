/*
 * Clickable span for the login screen. A click routes through ARouter to the shared result page
 * with the privacy instructions path, and the span is drawn without the usual link underline.
 */
package app.login.listener;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.login.LoginActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PrivacyPolicySpan extends ClickableSpan {
    public PrivacyPolicySpan(LoginActivity activity) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Builds the "/activity/result" route with a url, a fixed title and type 2, then
        // navigates. The path string is passed unchanged as the url extra.
        ARouter.getInstance()
                .build("/activity/result")
                .withString("url", "/appweb/instructions?type=nmm_privacy")
                .withString("title", "悦享隐私政策")
                .withInt("type", 2)
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Keeps the superclass link styling, such as colour, and only turns the underline off
        // afterwards.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
