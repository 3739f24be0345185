/*
 * Adds no members to ViewContract; it only extends it.
 */
package app.wish.contract;

import app.common.ViewContract;

public interface WishListView extends ViewContract {
}
