/*
 * Drives paging and pull-to-refresh for the cart list. When scrolling stops with the last row
 * visible and nothing is loading, it asks the presenter for more normal goods. While scrolling, it
 * enables refresh only when the list sits at its very top.
 */
package app.shoppingcart.listener;

import android.widget.AbsListView;

import com.zendenor.pelvoto.mcs.card.shoppingcart.ShoppingCartFragment;

import app.card.presenter.ShoppingCartPresenter;

public class ShoppingCartScrollListener implements AbsListView.OnScrollListener {
    public final ShoppingCartFragment fragment;

    public ShoppingCartScrollListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Both the fragment's isLoading and the presenter's loading flag are checked, so no page
        // request is issued while either reports a load in progress.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && !fragment.isLoading) {
            ShoppingCartPresenter presenter = (ShoppingCartPresenter) fragment.presenter;
            if (!presenter.loading) {
                presenter.loadNormalGoods(presenter.cartType);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Refresh is enabled only when the first child's top is exactly 0. After a 1 px scroll,
        // getTop is -1 and refresh turns off. An empty list has no child 0, so refresh stays off.
        if (firstVisibleItem == 0 && fragment.expandableListView.getChildAt(0) != null && fragment.expandableListView.getChildAt(0).getTop() == 0) {
            fragment.refreshLayout.setEnabled(true);
        } else {
            fragment.refreshLayout.setEnabled(false);
        }
    }
}
