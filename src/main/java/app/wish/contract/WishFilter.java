/*
 * Adds nothing of its own; it only extends ViewContract.
 */
package app.wish.contract;

import app.common.ViewContract;

public interface WishFilter extends ViewContract {
}
