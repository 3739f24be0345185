/*
 * View contract that takes a complete list of CommitItem records in one call, without paging.
 */
package app.coupon;

import app.common.ViewContract;
import app.order.model.CommitItem;

import java.util.List;

public interface ExchangeListView extends ViewContract {
    void setRecords(List<CommitItem> records);
}
