/*
 * Fixes PagedListView's item type to CycleGoods, adding no members.
 */
package app.shared.contract;

import app.common.PagedListView;
import app.order.model.CycleGoods;

public interface ResultLoader extends PagedListView<CycleGoods> {
}
