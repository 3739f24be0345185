/*
 * Contract for a SwipeRefreshLayout screen showing one data item: it exposes the layout, creates
 * its listener, and toggles refreshing and enablement.
 */
package com.zendenor.pelvoto.mcs.mvp;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

public interface IBaseRefreshView<T> extends IView {

    SwipeRefreshLayout getRefreshLayout();

    View getRefreshContentView();


    SwipeRefreshLayout.OnRefreshListener createRefreshListener();

    void setRefreshing(boolean refreshing);

    void setRefreshEnable(boolean isEnable);

    void showData(T data);

}
