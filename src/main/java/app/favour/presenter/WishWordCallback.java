/*
 * Loads wish phrase options into the wheel on WishWordActivity. A null list is treated as empty,
 * and an empty list changes nothing, so any earlier wordList and wheel items stay. Errors are only
 * logged.
 */
package app.favour.presenter;

import com.zendenor.pelvoto.mcs.favour.welfare.WishWordActivity;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.WishLanguage;

import java.util.ArrayList;
import java.util.List;

public class WishWordCallback extends ResponseCallback2<List<WishLanguage>> {

    public final WishWordPresenter presenter;

    public WishWordCallback(WishWordPresenter presenter) {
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
    public void onSuccessResponse(List<WishLanguage> dataList) {
        WishWordActivity activity = (WishWordActivity)presenter.view;
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (dataList.size() != 0) {
            // wordList and the wheel titles are built in the same order, so wheel position i has
            // its WishLanguage at wordList index i.
            activity.wordList = dataList;
            ArrayList<String> titles = new ArrayList<>();
            for (WishLanguage language : dataList) {
                titles.add(language.getTitle());
            }
            activity.wishWheel.setItems(titles, true);
        }
    }
}
