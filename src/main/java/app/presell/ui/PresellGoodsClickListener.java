/*
 * Handles debounced taps on one row of the electronic presell goods list. A tap on the image
 * requests goods info for the row's id and shows the result through PresellDialogResponseCallback.
 * A tap on the qualification area requests member info and passes the goods' integral, the
 * activity id, the goods id and the sku id to PresellExchangeCallback on the activity's presenter.
 */
package app.presell.ui;

import android.view.View;

import com.zendenor.pelvoto.mcs.home.presell.PresellElectronicGoodsAdapter;

import app.ui.debounce.DebouncedClickListener;
import app.activity.ActivityApi;
import app.activity.HomeApi;
import app.order.model.GoodsDetail2;
import app.home.presell.PresellExchangeCallback;
import app.home.presell.PresellPresenter;

public class PresellGoodsClickListener extends DebouncedClickListener {

    public final PresellElectronicGoodsAdapter adapter;

    public final PresellElectronicGoodsAdapter.ViewHolder holder;

    public final GoodsDetail2 goods;

    public final int position;

    public PresellGoodsClickListener(PresellElectronicGoodsAdapter adapter, PresellElectronicGoodsAdapter.ViewHolder holder, int position, GoodsDetail2 goods)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.goods = goods;
    }

    @Override
    public void onDebouncedClick(final View v)
    {
        if (v == holder.image) {
            ActivityApi.getInstance().getGoodsInfo(adapter.items.get(position).getId(), "0", new PresellDialogResponseCallback(adapter));
        } else if (v == holder.qualificationLayout) {
            if (adapter.selectListener != null) {
                // The cast requires selectListener to be a PresellElectronicTotalsListener, since
                // that is the path to the activity, its presenter and activityId; any other
                // listener type throws ClassCastException.
                final PresellElectronicTotalsListener totalsListener = (PresellElectronicTotalsListener) adapter.selectListener;
                if (goods != null) {
                    HomeApi.getInstance().getMemberInfo(new PresellExchangeCallback((PresellPresenter) totalsListener.activity.presenter,
                            goods.getIntegral(), totalsListener.activity.activityId, goods.getId(), goods.getSku_id()));
                }
            }
        }
    }
}
