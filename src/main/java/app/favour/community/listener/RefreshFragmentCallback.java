/*
 * Forwards the refresh layout's paging load-up event to the follow presenter, whose refresh method
 * handles it.
 */
package app.favour.community.listener;

import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;

import app.favour.community.presenter.FollowPresenter;
import favour.community.contract.FollowPresenterContract;

public final class RefreshFragmentCallback
        implements RefreshLayoutForRecycleView.OnPagingLoadUpListener {
    public final FollowPresenterContract target;

    public RefreshFragmentCallback(FollowPresenterContract target) {
        this.target = target;
    }

    /**
     * target must be a FollowPresenter; any other implementation of the contract makes this cast
     * throw ClassCastException when the load-up event fires.
     */
    @Override
    public final void onLoadUp() {
        ((FollowPresenter) target).refresh();
    }
}
