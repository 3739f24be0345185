/*
 * Marker interface extending ViewContract, with no methods of its own.
 */
package app.wish.contract;

import app.common.ViewContract;

public interface WishPresenterCallback extends ViewContract {
}
