/*
 * List view contract: replace or append a page of items, and show or hide an empty view.
 */
package app.common;

import java.util.List;

public interface PagedListView<T> extends ViewContract {
    void appendData(List<T> data);

    void setData(List<T> data);

    void showEmptyView();

    void hideEmptyView();
}
