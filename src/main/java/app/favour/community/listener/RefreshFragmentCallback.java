package app.favour.community.listener;

import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;

import app.community.presenter.CommunityPresenter;
import favour.community.contract.CommunityView;

/**
 * Paging listener that forwards a load-up gesture to the community presenter's refresh.
 */
public final class RefreshFragmentCallback
        implements RefreshLayoutForRecycleView.OnPagingLoadUpListener {
    public final CommunityView target;

    public RefreshFragmentCallback(CommunityView target) {
        this.target = target;
    }

    /**
     * The target must actually be a CommunityPresenter, or the cast throws ClassCastException.
     */
    @Override
    public final void onLoadUp() {
        ((CommunityPresenter) target).refresh();
    }
}
