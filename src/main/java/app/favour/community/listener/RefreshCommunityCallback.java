/*
 * Forwards the refresh layout's paging load-up event to the followed-shops presenter, so it loads
 * the next page.
 */
package app.favour.community.listener;

import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;

import app.community.presenter.MyAttentionPresenter;
import favour.community.contract.AttentionPresenterContract;

public final class RefreshCommunityCallback implements RefreshLayoutForRecycleView.OnPagingLoadUpListener {
    public final AttentionPresenterContract target;

    public RefreshCommunityCallback(AttentionPresenterContract target) {
        this.target = target;
    }

    /**
     * target must be a MyAttentionPresenter; any other implementation of the contract makes this
     * cast throw ClassCastException when the user pages up.
     */
    @Override
    public final void onLoadUp() {
        ((MyAttentionPresenter) target).loadMore();
    }
}
