/*
 * Contract for a paged list screen. It exposes its RecyclerView and pull-to-refresh layout,
 * creates the refresh and load-more listeners, and receives page results along with the signals
 * that end a refresh or a load-more.
 */
package com.zendenor.pelvoto.mcs.mvp;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenor.pelvoto.mcs.ui.view.ptr.PtrClassicFrameLayout;
import com.zendenor.pelvoto.mcs.ui.view.ptr.PtrHandler;
import com.zendenor.pelvoto.mcs.ui.view.ptr.loadmore.OnLoadMoreListener;

import java.util.List;

public interface BasePageListView<T> extends IView {

    RecyclerView getRecyclerView();

    PtrClassicFrameLayout getPtr();


    PtrHandler createPtrHandler();

    OnLoadMoreListener createLoadMoreListener();

    void stopRefresh();

    void stopLoadMore(boolean hasMorePages);


    void showData(List<T> datas, boolean clear);

    void showLoadMoreData(List<T> datas);

}
