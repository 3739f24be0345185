/*
 * Marker interface that only inherits ViewContract, adding no members.
 */
package app.wish.contract;

import app.common.ViewContract;

public interface WishStateHolder extends ViewContract {
}
