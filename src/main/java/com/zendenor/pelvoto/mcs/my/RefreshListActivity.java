package com.zendenor.pelvoto.mcs.my;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

import app.ui.ActivityRefreshListener;

/**
 * A paged list screen: the layout's refresh_view and recycler_view, rows one under another, a
 * pull-down starts again at the first page (onReload).
 */
public abstract class RefreshListActivity extends BaseActivity {
    public RecyclerView recyclerView;

    @Override
    public void onInitConfig() {
        promptEnabled = true;
        refreshEnabled = true;
        refreshAttached = true;
    }

    /**
     * Shows layoutId and returns its refresh layout, which becomes the screen's refreshLayout.
     */
    public RefreshLayoutForRecycleView setListContentView(int layoutId) {
        // Use this instead of setContentView. The layout must contain refresh_view and
        // recycler_view, or the calls below fail on null.
        setContentView(layoutId);
        RefreshLayoutForRecycleView refreshView = findViewById(R.id.refresh_view);
        recyclerView = findViewById(R.id.recycler_view);
        // Assigned to the base class's refreshLayout, so the screen's refresh uses this view.
        refreshLayout = refreshView;
        refreshView.setOnRefreshListener(new ActivityRefreshListener(this));
        // A vertical LinearLayoutManager puts rows one under another.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        return refreshView;
    }
}
