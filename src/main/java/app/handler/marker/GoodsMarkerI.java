/*
 * Adds no members of its own beyond those inherited from ViewContract.
 */
package app.handler.marker;

import app.common.ViewContract;

public interface GoodsMarkerI extends ViewContract {
}
