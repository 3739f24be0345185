/*
 * Shows the paged list of vote activities, with VoteListPresenter loading the pages and this
 * activity acting as the WishItemHolder it reports to. onCreate sets the layout, disables
 * pull-to-refresh, creates the presenter and shows the loading state. Each onResume calls
 * onReload, which resets the presenter to page 0 and loads again, so the list restarts from the
 * first page every time the screen comes back. refreshList asks the presenter for the next page.
 */
package com.zendenor.pelvoto.mcs.favour.vote;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

import app.wish.contract.WishItemHolder;
import app.wish.contract.WishPageLoader;
import app.favour.presenter.VoteListPresenter;

@Route(path = "/favour/vote/list")
public class VoteHomeActivity extends BaseActivity implements WishItemHolder {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshView)
    public RefreshLayoutForRecycleView refreshView;
    /**
     * Declared but never assigned in this class.
     */
    public VoteListAdapter adapter;
    public WishPageLoader presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_home);

        // Pull-to-refresh is turned off, so reloading happens only through onReload.
        refreshView.setEnabled(false);

        // The field is typed as WishPageLoader, but onReload and refreshList cast it to
        // VoteListPresenter to reach pageIndex and its paging methods; another presenter type
        // would make those casts fail.
        presenter = new VoteListPresenter(this);
        showLoading();
    }

    /**
     * The page index is reset before loading, so loadNextPage starts again from the first page
     * instead of appending.
     */
    @Override
    public void onReload() {
        ((VoteListPresenter) presenter).pageIndex = 0;
        ((VoteListPresenter) presenter).loadNextPage();
    }

    @Override
    public void onInitConfig() {
        promptEnabled = true;
        refreshEnabled = true;
    }

    @Override
    public String getTitleExtra() {
        return "投票";
    }

    public void refreshList() {
        ((VoteListPresenter) presenter).loadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        onReload();
    }
}
