/*
 * Fills MyFragment from a UserStats reply. On success it hands the stats to each added
 * OrderEntranceFragment and sets the level label. It then builds or refreshes the three-cell top
 * grid of cards, coupons and points, refreshes the service grid, and updates the unread-message
 * badge. Errors go to ApiClient's WithToast variants with false as the last argument, and the
 * returned value is logged.
 */
package app.mall.presenter;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.MyFragment;
import com.zendenor.pelvoto.mcs.my.order.OrderEntranceFragment;

import app.activity.ResponseCallback2;
import ui.adapter.GridAdapter;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.network.ApiClient;
import app.order.model.UserStats;
import app.span.CenteredScaledSpan;

import java.util.ArrayList;
import java.util.HashMap;

public class MyStatsCallback extends ResponseCallback2<UserStats> {

    public final PurchasePresenter presenter;

    public MyStatsCallback(PurchasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {
        DebugLog.error(ApiClient.handleErrorForViewWithToast(presenter.view,
                errorCode, errorMsg, false));
    }

    @Override
    public void onNetErrorResponse(ApiException ex) {
        DebugLog.error(ApiClient.parseErrorForViewWithToast(presenter.view,
                ex, false));
    }

    @Override
    public void onSuccessResponse(UserStats userStats) {
        MyFragment view = (MyFragment) presenter.view;
        // A null view stops here with a NullPointerException. A null stats body leaves the page as
        // it was.
        if (view == null) throw null;
        if (userStats != null) {
            for (Fragment fragment : view.fragments) {
                if (fragment instanceof OrderEntranceFragment) {
                    OrderEntranceFragment entranceFragment = (OrderEntranceFragment) fragment;
                    // Only fragments that are currently added get loadEntrances. A detached
                    // entrance fragment is skipped and keeps its old entries.
                    if (entranceFragment.isAdded()) {
                        ((OrderEntrancePresenter) entranceFragment.presenter).loadEntrances(entranceFragment.context, entranceFragment.orderType, userStats);
                    }
                }
            }
            view.levelTv.setText(String.format("Lv%s", userStats.getGrade()));
            // Each map is one grid cell. Its keys image, text and title line up, in order, with
            // the from-keys given to GridAdapter below and the view ids R.id.image, R.id.text and
            // R.id.title. For example, a card count of 3 becomes the text "3张".
            ArrayList<HashMap<String, Object>> data = new ArrayList<>();
            HashMap<String, Object> item = new HashMap<>();
            item.put("image", R.mipmap.my7_ic_top_card);
            item.put("text", String.format("%s张", userStats.getCard()));
            item.put("title", "礼卡");
            data.add(item);
            item = new HashMap<>();
            item.put("image", R.mipmap.my7_ic_top_coupon);
            item.put("text", String.format("%s张", userStats.getCoupon()));
            item.put("title", "优惠券");
            data.add(item);
            item = new HashMap<>();
            item.put("image", R.mipmap.my7_ic_top_points);
            // Points show the bare number with no unit suffix, unlike the two counts above.
            item.put("text", String.valueOf(userStats.getUse_integral()));
            item.put("title", "积分");
            data.add(item);
            // The adapter and click listener are created on the first reply only. Later replies
            // just hand the new list to updateData.
            if (view.topAdapter == null) {
                view.topAdapter = new GridAdapter(view.context, data, R.layout.item_my_top_grid,
                        new String[]{"image", "text", "title"},
                        new int[]{R.id.image, R.id.text, R.id.title});
                view.topGridView.setAdapter(view.topAdapter);
                view.topGridView.setOnItemClickListener((adapterView, itemView, position, id) ->
                        view.onTopItemClick(data, adapterView, itemView, position, id));
            } else {
                view.topAdapter.updateData(data);
            }
            view.refreshServiceGrid(userStats);
            // Badge rule: a count of 0 or less hides the badge, and 1 to 99 shows the exact
            // number. Above 99, for example 150, it shows "99+" with a reduced plus sign.
            int messageCount = userStats.getMessage_count();
            if (messageCount > 0) {
                view.msgDigitTv.setVisibility(View.VISIBLE);
                if (messageCount > 99) {
                    // The list holds one entry covering index 2 to 3 of "99+", which is the plus
                    // sign, scaled by CenteredScaledSpan at 0.7. The loop below applies each entry
                    // using its stored start and end.
                    ArrayList<HashMap<String, Object>> spans = new ArrayList<>();
                    CenteredScaledSpan span = new CenteredScaledSpan(.7f);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("span", span);
                    map.put("start", 2);
                    map.put("end", 3);
                    spans.add(map);
                    SpannableString spannableString = new SpannableString("99+");
                    for (HashMap<String, Object> spanInfo : spans) {
                        span = (CenteredScaledSpan) spanInfo.get("span");
                        spannableString.setSpan(span, (int) spanInfo.get("start"),
                                (int) spanInfo.get("end"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    view.msgDigitTv.setText(spannableString);
                } else {
                    view.msgDigitTv.setText(String.valueOf(messageCount));
                }
            } else {
                view.msgDigitTv.setVisibility(View.GONE);
            }
        }
    }
}
