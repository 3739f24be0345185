/*
 * View type used by WishPresenterImpl; it adds nothing to ViewContract.
 */
package app.wish.contract;

import app.common.ViewContract;

public interface WishView extends ViewContract {
}
