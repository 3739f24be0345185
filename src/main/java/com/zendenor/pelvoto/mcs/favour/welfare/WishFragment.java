/*
 * Lists the wish goods of one class in a two-column grid, loaded page by page through
 * WishPresenterImpl. The class arrives as a serialized argument set by newInstance and read in
 * initViews. loadData resets the presenter's page to 0 and asks for that class's list, while
 * pulling up asks the presenter to refresh. Tapping an item stores it in selWish, shows a progress
 * dialog and asks the presenter to check the wish state; dismissLoading closes that dialog.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

import app.dialog.DialogHelper;
import app.favour.presenter.WishPresenterImpl;
import app.order.model.GoodsDetail3;
import app.order.model.WishClass;
import app.ui.BaseFragment;
import app.wish.contract.WishPresenterContract;
import app.wish.contract.WishView;

import java.util.ArrayList;

/**
 * 描述：一个许愿品分类下的许愿品，选择后检查进行中的愿望和库存，再去写许愿语
 */
public class WishFragment extends BaseFragment implements WishView {

    @BindView(R.id.refreshView)
    public RefreshLayoutForRecycleView refreshView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public WishAdapter adapter;
    public WishPresenterContract presenter;

    /**
     * The class whose goods this page lists.
     */
    public WishClass type;

    /**
     * The goods last chosen; the stock check hands it on to the wish-word page.
     */
    public GoodsDetail3 selWish;

    public static WishFragment newInstance(WishClass type) {
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        WishFragment fragment = new WishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The "ongoing wish" prompt: the positive button opens that wish, the other only closes.
     */
    public static void onWishDialogClick(String wishId, DialogInterface dialogInterface, int which) {
        // Dismissed whichever button was pressed, so the negative and neutral choices need no
        // branch of their own.
        dialogInterface.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ARouter.getInstance().build("/favour/welfare/wish_detail").withString("id", wishId).navigation();
        }
    }

    @Override
    public void initData() {
        promptEnabled = true;
        refreshEnabled = true;
        refreshDisabled = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wish;
    }

    @Override
    public void initViews(View view) {
        setRefreshLayout(refreshView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments type stays null, and loadData then asks for the list with an empty
            // class id.
            type = (WishClass) bundle.getSerializable("type");
        }
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new WishAdapter(context, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The listener reads presenter only when a tap happens, so creating the presenter a few
        // steps later is still in time.
        adapter.itemListener = (position, entity) -> {
            selWish = entity;
            // The dialog stays up until DialogHelper.dismissProgress is called, as dismissLoading
            // does.
            DialogHelper.showProgress(context, "");
            ((WishPresenterImpl) presenter).checkWishState();
        };
        refreshView.setLoadingMsg(new String[]{"", ""});
        refreshView.setOnPagingLoadUpListener(() -> ((WishPresenterImpl) presenter).refresh());
        // Must exist before loadData below, which casts it and uses it at once.
        presenter = new WishPresenterImpl(this);
        showLoading();
        loadData();
    }

    @Override
    public void loadData() {
        WishPresenterImpl wishPresenter = (WishPresenterImpl) presenter;
        // Starts again from the first page.
        wishPresenter.page = 0;
        wishPresenter.loadWishList(type == null ? "" : type.getId());
    }

    /**
     * Reloads the list after the chosen goods ran out.
     */
    public void refreshData() {
        loadData();
    }

    public void dismissLoading() {
        DialogHelper.dismissProgress();
    }
}
