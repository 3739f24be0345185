/*
 * Type of the WishFansPresenter host; it adds no members to ViewContract.
 */
package app.wish.contract;

import app.common.ViewContract;

public interface WishTaskListener extends ViewContract {
}
