/*
 * Builds RecomInfoListAdapter instances for the dependency graph from four providers: context,
 * recommendation type, item list and click listener. Each get() pulls a value from every provider
 * and calls the constructor, so whether adapters share a list or listener depends on those
 * providers. The static newRecomInfoListAdapter skips providers and takes the values directly.
 */
package com.zendenor.pelvoto.mcs.ui.home.adapter;

import android.content.Context;

import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class RecomInfoListAdapter_Factory implements Factory<RecomInfoListAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<RecomInfo.RecomType> recomTypeProvider;

  private final Provider<List<RecomInfo>> dataListProvider;

  private final Provider<GenItemClickListener<RecomInfo>> itemClickListenerProvider;

  public RecomInfoListAdapter_Factory(
      Provider<Context> contextProvider,
      Provider<RecomInfo.RecomType> recomTypeProvider,
      Provider<List<RecomInfo>> dataListProvider,
      Provider<GenItemClickListener<RecomInfo>> itemClickListenerProvider) {
    this.contextProvider = contextProvider;
    this.recomTypeProvider = recomTypeProvider;
    this.dataListProvider = dataListProvider;
    this.itemClickListenerProvider = itemClickListenerProvider;
  }

  @Override
  public RecomInfoListAdapter get() {
    // Provider order matches the constructor's parameters; since all four types differ, a
    // mismatched order would not compile.
    return new RecomInfoListAdapter(
        contextProvider.get(),
        recomTypeProvider.get(),
        dataListProvider.get(),
        itemClickListenerProvider.get());
  }

  public static RecomInfoListAdapter_Factory create(
      Provider<Context> contextProvider,
      Provider<RecomInfo.RecomType> recomTypeProvider,
      Provider<List<RecomInfo>> dataListProvider,
      Provider<GenItemClickListener<RecomInfo>> itemClickListenerProvider) {
    return new RecomInfoListAdapter_Factory(
        contextProvider, recomTypeProvider, dataListProvider, itemClickListenerProvider);
  }

  /**
   * Same construction with plain arguments, for callers that already hold the values instead of
   * providers.
   */
  public static RecomInfoListAdapter newRecomInfoListAdapter(
      Context context,
      RecomInfo.RecomType recomType,
      List<RecomInfo> dataList,
      GenItemClickListener<RecomInfo> genItemClickListener) {
    return new RecomInfoListAdapter(context, recomType, dataList, genItemClickListener);
  }
}
