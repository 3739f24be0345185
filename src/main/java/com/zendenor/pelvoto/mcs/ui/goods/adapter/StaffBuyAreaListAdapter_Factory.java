/*
 * Creates StaffBuyAreaListAdapter instances for injection. get() asks each of the three providers
 * for a Context, a data list and a click listener on every call, then builds a new adapter. Any
 * reuse of one instance therefore depends on whatever wraps this factory. create only stores the
 * providers, while newStaffBuyAreaListAdapter bypasses them and calls the constructor with the
 * values it is given.
 */
package com.zendenor.pelvoto.mcs.ui.goods.adapter;

import android.content.Context;

import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class StaffBuyAreaListAdapter_Factory
    implements Factory<StaffBuyAreaListAdapter> {
  /**
   * The providers are only stored here; they are not queried until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<List<RecomInfo>> dataListProvider;

  private final Provider<GenItemClickListener<RecomInfo>> genItemClickListenerProvider;

  public StaffBuyAreaListAdapter_Factory(Provider<Context> contextProvider,
      Provider<List<RecomInfo>> dataListProvider,
      Provider<GenItemClickListener<RecomInfo>> genItemClickListenerProvider) {
    this.contextProvider = contextProvider;
    this.dataListProvider = dataListProvider;
    this.genItemClickListenerProvider = genItemClickListenerProvider;
  }

  @Override
  public StaffBuyAreaListAdapter get() {
    // The arguments follow the constructor's order: context, data list, then listener.
    return new StaffBuyAreaListAdapter(contextProvider.get(), dataListProvider.get(), genItemClickListenerProvider.get());
  }

  public static StaffBuyAreaListAdapter_Factory create(Provider<Context> contextProvider,
      Provider<List<RecomInfo>> dataListProvider,
      Provider<GenItemClickListener<RecomInfo>> genItemClickListenerProvider) {
    return new StaffBuyAreaListAdapter_Factory(contextProvider, dataListProvider, genItemClickListenerProvider);
  }

  public static StaffBuyAreaListAdapter newStaffBuyAreaListAdapter(Context context,
      List<RecomInfo> dataList, GenItemClickListener<RecomInfo> genItemClickListener) {
    return new StaffBuyAreaListAdapter(context, dataList, genItemClickListener);
  }
}
