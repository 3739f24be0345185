/*
 * Only inherits ViewContract and declares nothing further.
 */
package app.wish.contract;

import app.common.ViewContract;

public interface WishItemHolder extends ViewContract {
}
