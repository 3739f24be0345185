/*
 * Feeds the marquee on WelfareHomeActivity from a WishPage response, and errors are only logged. A
 * null page falls back to a new empty list, so showMarquee is called on every success. A non-null
 * page's list is passed on as returned.
 */
package app.favour.presenter;

import com.zendenor.pelvoto.mcs.favour.welfare.WelfareHomeActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.WishMemberDetail;
import app.order.model.WishPage;

import java.util.ArrayList;
import java.util.List;

public class WelfareListCallback extends ResponseCallback2<WishPage> {

    public final WelfareHomePresenter presenter;

    public WelfareListCallback(WelfareHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view,code,msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view,e));
    }

    @Override
    public void onSuccessResponse(WishPage data) {
        if (data != null) {
            List<WishMemberDetail> list = data.getData();
            ((WelfareHomeActivity)presenter.view).showMarquee(list);
        } else {
            DebugLog.error("获取数据失败");
            List<WishMemberDetail> dataList = new ArrayList<>();
            ((WelfareHomeActivity)presenter.view).showMarquee(dataList);
        }
    }
}
