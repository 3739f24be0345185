/*
 * Handles the actions raised from period-subscription list items, routing to the order detail
 * screen or asking before a delivery change. onBreakDeliver builds a confirmation dialog and
 * passes confirmDeliver as its click callback. confirmDeliver acts only on the positive button,
 * and it reaches the fragment's presenter through the fragment held here. The goods-list and
 * goods-detail callbacks do nothing.
 */
package app.period.order;

import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.period_order.PeriodSubscribeAdapter;
import com.zendenor.pelvoto.mcs.my.period_order.PeriodSubscribeFragment;

import app.dialog.DialogHelper;
import app.mall.presenter.PeriodSubscribeListPresenter;
import app.order.model.CycleDeliver;

public class PeriodDeliverConfirmListener implements PeriodSubscribeAdapter.OperationListener {
    public final PeriodSubscribeFragment fragment;

    public PeriodDeliverConfirmListener(PeriodSubscribeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Other buttons, such as negative or neutral, fall through with no request. On the positive
     * button the fragment's presenter is cast to PeriodSubscribeListPresenter, so the fragment
     * must hold that presenter type. The call uses the item's cycle_deliver_id.
     */
    public void confirmDeliver(final CycleDeliver cycleDeliver, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            PeriodSubscribeListPresenter presenter = (PeriodSubscribeListPresenter) fragment.presenter;
            presenter.cancelSubscribe(cycleDeliver.getCycle_deliver_id());
        }
    }

    @Override
    public void onGoGoodsList(String cycleGoodsId) {

    }

    @Override
    public void onGoGoodsDetail(String cycleGoodsId) {

    }

    @Override
    public void onGoSubscribeDetail(String cycleOrderId) {
        ARouter.getInstance().build("/period/order_detail")
                .withString("id", cycleOrderId)
                .navigation();
    }

    @Override
    public void onBreakDeliver(CycleDeliver cycleDeliver) {
        // A null item returns before any dialog is built, so nothing is shown.
        if (cycleDeliver == null) return;
        // The prompt asks whether to move the next delivery from the item's date to its extension
        // date, in that order.
        String alert = String.format("确定将下次派送日期由%s延至%s吗",
                cycleDeliver.getDate(), cycleDeliver.getExtension_date());
        DialogHelper.createWithTheme(
                PeriodSubscribeFragment.contextOf(fragment), R.style.AppDialogStyle)
                .buildConfirmDialog("提示", alert,
                        (dialog, which) -> confirmDeliver(cycleDeliver, dialog, which))
                .show();
    }
}
