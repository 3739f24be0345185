/*
 * Marker interface over ViewContract, with no methods of its own.
 */
package app.wish.contract;

import app.common.ViewContract;

public interface WishListAdapterHandler extends ViewContract {
}
