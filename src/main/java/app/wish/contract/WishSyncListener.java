/*
 * Interface with no own members beyond those of ViewContract.
 */
package app.wish.contract;

import app.common.ViewContract;

public interface WishSyncListener extends ViewContract {
}
