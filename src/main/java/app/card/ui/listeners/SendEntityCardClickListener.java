/*
 * On each click, requests list 3 from the fragment presenter's model with an EntityListCallback
 * bound to that presenter, then reports the click to SensorsDataAutoTrackHelper.
 */
package app.card.ui.listeners;

import android.view.View;

import com.zendenor.pelvoto.mcs.card.entity.SendEntityCardFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.activity.CartService2;
import app.card.presenter.EntityActivityPresenter;
import app.card.presenter.EntityListCallback;
import app.handler.marker.GoodsMarkerN;

public class SendEntityCardClickListener implements View.OnClickListener {

    public final SendEntityCardFragment fragment;

    public SendEntityCardClickListener(SendEntityCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The casts require the fragment's presenter to be an EntityActivityPresenter and its
        // model a CartService2; anything else throws ClassCastException on click.
        EntityActivityPresenter presenter = (EntityActivityPresenter) fragment.presenter;
        GoodsMarkerN model = presenter.model;
        EntityListCallback callback = new EntityListCallback(presenter);
        ((CartService2) model).getList(3, callback);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
