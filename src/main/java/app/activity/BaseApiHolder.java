/*
 * Empty class combining ActivityApi with the GoodsMarkerG interface; it adds no members of its
 * own.
 */
package app.activity;

import app.handler.marker.GoodsMarkerG;

public class BaseApiHolder extends ActivityApi implements GoodsMarkerG {

}
