/*
 * Builds the list of goods categories on the send-entity-card fragment. A failed request logs the
 * ApiClient result and puts the prompt layout in its load-error state, with a
 * SendEntityCardClickListener for the fragment. An empty reply shows the empty state. A non-empty
 * one shows content and attaches a new EntityActivityAdapter, whose goods clicks go to a
 * GoodsDetailNavigator.
 */
package app.card.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendenor.pelvoto.mcs.card.entity.EntityActivityAdapter;
import com.zendenor.pelvoto.mcs.card.entity.SendEntityCardFragment;

import app.activity.ResponseCallback2;
import app.card.ui.listeners.GoodsDetailNavigator;
import app.card.ui.listeners.SendEntityCardClickListener;
import app.decor.SpacingItemDecoration;
import app.dialog.DebugLog;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.GoodsCategory;

import java.util.List;

public class EntityListCallback extends ResponseCallback2<List<GoodsCategory>> {
    public final EntityActivityPresenter presenter;

    public EntityListCallback(EntityActivityPresenter entityActivityPresenter) {
        this.presenter = entityActivityPresenter;
    }

    @Override // app.activity.ResponseCallback2
    public void onErrorResponse(int code, String message) {
        DebugLog.error(ApiClient.handleErrorForView(this.presenter.view, code, message));
        SendEntityCardFragment sendEntityCardFragment = (SendEntityCardFragment) this.presenter.view;
        sendEntityCardFragment.promptLayout.setLoadError(new SendEntityCardClickListener(sendEntityCardFragment));
    }

    @Override // app.activity.ResponseCallback2
    public void onNetErrorResponse(ApiException apiException) {
        DebugLog.error(ApiClient.parseErrorForView(this.presenter.view, apiException));
        SendEntityCardFragment sendEntityCardFragment = (SendEntityCardFragment) this.presenter.view;
        sendEntityCardFragment.promptLayout.setLoadError(new SendEntityCardClickListener(sendEntityCardFragment));
    }

    @Override
    public void onSuccessResponse(List<GoodsCategory> list) {
        SendEntityCardFragment sendEntityCardFragment = (SendEntityCardFragment) this.presenter.view;
        // Returns without touching views when the reply arrives after the fragment lost its
        // activity or that activity was destroyed.
        if (sendEntityCardFragment.getActivity() == null || sendEntityCardFragment.getActivity().isDestroyed()) {
            return;
        }
        if (CommonUtils.isEmpty(list)) {
            // The empty case is logged as well as shown.
            DebugLog.error("暂无数据");
            sendEntityCardFragment.promptLayout.showEmpty();
            return;
        }
        sendEntityCardFragment.promptLayout.showContent();
        // The layout manager uses the fragment's context field, so that field must be set before
        // this reply arrives.
        sendEntityCardFragment.recyclerView.setLayoutManager(new LinearLayoutManager(sendEntityCardFragment.context));
        sendEntityCardFragment.recyclerView.addItemDecoration(new SpacingItemDecoration(sendEntityCardFragment.toDp(15.0f)));
        // A new adapter is created on every successful reply, replacing the previous one and its
        // click listener.
        EntityActivityAdapter entityActivityAdapter = new EntityActivityAdapter(sendEntityCardFragment.context, list);
        sendEntityCardFragment.recyclerView.setAdapter(entityActivityAdapter);
        entityActivityAdapter.setOnClickGoodsListener(new GoodsDetailNavigator(sendEntityCardFragment));
    }
}
