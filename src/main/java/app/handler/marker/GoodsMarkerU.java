/*
 * Declares no members, so implementing it adds no methods.
 */
package app.handler.marker;

public interface GoodsMarkerU {
}
