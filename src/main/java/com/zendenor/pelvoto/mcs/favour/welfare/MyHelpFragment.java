/*
 * Shows a paged, pull-to-refresh list of helped wishes, backed by MyHelpAdapter and loaded through
 * MyHelpPresenter. initViews registers with EventBus and sets up the refresh layout, list, spacing
 * and load-more listener. It then creates the presenter and requests the first page. loadData
 * resets the presenter's page to 0 and loads again, a MessageEvent with code 7 triggers the same
 * reload, and onDestroy unregisters from EventBus.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.ui.recycler.RefreshLayoutForRecycleView;
import com.zendenor.pelvoto.mcs.R;

import app.ui.BaseFragment;
import app.decor.SpacingItemDecoration;
import app.order.model.MessageEvent;
import app.wish.contract.WishStatsListener;
import app.wish.contract.WishSyncListener;
import app.favour.presenter.MyHelpPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class MyHelpFragment extends BaseFragment implements WishSyncListener {

  @BindView(R.id.refreshView)
  public RefreshLayoutForRecycleView refreshView;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;

  public WishStatsListener presenter;//数据获取器
  public MyHelpAdapter adapter;//愿望适配器

  /**
   * Attaches an empty arguments bundle, so the system can recreate the fragment with the same
   * arguments.
   */
  public static MyHelpFragment newInstance() {
    Bundle args = new Bundle();
    MyHelpFragment fragment = new MyHelpFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Opens the wish detail route, passing id as the "id" string extra.
   */
  public static void openDetail(MyHelpFragment fragment, String id) {
    ARouter.getInstance().build("/favour/welfare/wish_detail").withString("id", id).navigation();
  }

  public static Context getHostContext(MyHelpFragment fragment) {
    return fragment.context;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_my_help;
  }

  @Override
  public void initData() {
    promptEnabled = true;
    refreshEnabled = true;
    refreshDisabled = true;
  }

  @Override
  public void initViews(View view) {
    // Paired with the unregister in onDestroy. EventBus throws if a subscriber is registered
    // twice, so initViews must run only once per instance.
    EventBus.getDefault().register(this);

    // Assigns the inherited refreshLayout field and hands it to the base class in one step.
    setRefreshLayout(refreshLayout = refreshView);

    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    int spacing = toDp(14.0F);
    recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
    adapter = new MyHelpAdapter(context, new ArrayList<>());
    recyclerView.setAdapter(adapter);

    refreshView.setLoadingMsg(new String[]{"", ""});
    // The lambda reads presenter only when the user pages down, so assigning presenter two lines
    // later is enough, as long as no load-more fires before then.
    refreshView.setOnPagingLoadUpListener(() -> ((MyHelpPresenter) presenter).loadMore());

    // Typed as WishStatsListener, so every call casts it back to MyHelpPresenter.
    presenter = new MyHelpPresenter(this);
    showLoading();
    ((MyHelpPresenter) presenter).loadPage();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Setting page to 0 before loadPage makes a refresh start again from the first page.
   */
  @Override
  public void loadData() {
    ((MyHelpPresenter) presenter).page = 0;
    ((MyHelpPresenter) presenter).loadPage();
  }

  @Subscribe
  public void refreshData(MessageEvent event) {
    // Only events with code 7 reload the list; all other codes are ignored.
    if (event.getCode() == 7) {
      loadData();
    }
  }
}
