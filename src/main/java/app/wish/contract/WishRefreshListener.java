/*
 * Only extends ViewContract and declares no further members.
 */
package app.wish.contract;

import app.common.ViewContract;

public interface WishRefreshListener extends ViewContract {
}
