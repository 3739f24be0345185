/*
 * Fills MainActivity's @Inject fields for Dagger from seven providers. The constructor, or
 * create(), captures the providers once. Each injectMembers call draws a value from every provider
 * and writes it into the activity. The presenter and the UI-thread observable go through the base
 * activity's injector, and the five fragment fields are set by the static helpers here. Those
 * helpers assign the fields directly, which requires the fragment fields in MainActivity to be
 * non-private and in the same package.
 */
package com.zendenor.pelvoto.mcs.ui;

import com.zendenor.pelvoto.mcs.mvp.base.BaseActivity_MembersInjector;
import com.zendenor.pelvoto.mcs.ui.home.FindFragment;
import com.zendenor.pelvoto.mcs.ui.home.HomepageFragment;
import com.zendenor.pelvoto.mcs.ui.home.MCardFragment;
import com.zendenor.pelvoto.mcs.ui.home.MinePageFragment;
import com.zendenor.pelvoto.mcs.ui.home.ShoppingCartFragment;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are kept instead of values, so every injection asks them again; whether that yields
   * a new object depends on the provider's scope.
   */
  private final Provider<HomeContract.MainPresenter> mPresenterProvider;

  private final Provider<Observable> mUiThreadObsProvider;

  private final Provider<HomepageFragment> mHomepageFragmentProvider;

  private final Provider<MCardFragment> mMCardFragmentProvider;

  private final Provider<FindFragment> mFindFragmentProvider;

  private final Provider<ShoppingCartFragment> mShoppingCartFragmentProvider;

  private final Provider<MinePageFragment> mMineFragmentProvider;

  public MainActivity_MembersInjector(
      Provider<HomeContract.MainPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<HomepageFragment> mHomepageFragmentProvider,
      Provider<MCardFragment> mMCardFragmentProvider,
      Provider<FindFragment> mFindFragmentProvider,
      Provider<ShoppingCartFragment> mShoppingCartFragmentProvider,
      Provider<MinePageFragment> mMineFragmentProvider) {
    // Only stores the providers; no provider is called until injectMembers.
    this.mPresenterProvider = mPresenterProvider;
    this.mUiThreadObsProvider = mUiThreadObsProvider;
    this.mHomepageFragmentProvider = mHomepageFragmentProvider;
    this.mMCardFragmentProvider = mMCardFragmentProvider;
    this.mFindFragmentProvider = mFindFragmentProvider;
    this.mShoppingCartFragmentProvider = mShoppingCartFragmentProvider;
    this.mMineFragmentProvider = mMineFragmentProvider;
  }

  /**
   * A static factory equivalent to the constructor that returns the interface type.
   */
  public static MembersInjector<MainActivity> create(
      Provider<HomeContract.MainPresenter> mPresenterProvider,
      Provider<Observable> mUiThreadObsProvider,
      Provider<HomepageFragment> mHomepageFragmentProvider,
      Provider<MCardFragment> mMCardFragmentProvider,
      Provider<FindFragment> mFindFragmentProvider,
      Provider<ShoppingCartFragment> mShoppingCartFragmentProvider,
      Provider<MinePageFragment> mMineFragmentProvider) {
    return new MainActivity_MembersInjector(
        mPresenterProvider,
        mUiThreadObsProvider,
        mHomepageFragmentProvider,
        mMCardFragmentProvider,
        mFindFragmentProvider,
        mShoppingCartFragmentProvider,
        mMineFragmentProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base-class fields are injected first, then the fragments in a fixed order; a provider
    // that throws stops the remaining assignments.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMUiThreadObs(instance, mUiThreadObsProvider.get());
    injectMHomepageFragment(instance, mHomepageFragmentProvider.get());
    injectMMCardFragment(instance, mMCardFragmentProvider.get());
    injectMFindFragment(instance, mFindFragmentProvider.get());
    injectMShoppingCartFragment(instance, mShoppingCartFragmentProvider.get());
    injectMMineFragment(instance, mMineFragmentProvider.get());
  }

  /**
   * Public and static, so a field can be set without an injector instance, as injectMembers does
   * for each fragment.
   */
  public static void injectMHomepageFragment(
      MainActivity instance, HomepageFragment mHomepageFragment) {
    instance.mHomepageFragment = mHomepageFragment;
  }

  public static void injectMMCardFragment(MainActivity instance, MCardFragment mMCardFragment) {
    instance.mMCardFragment = mMCardFragment;
  }

  public static void injectMFindFragment(MainActivity instance, FindFragment mFindFragment) {
    instance.mFindFragment = mFindFragment;
  }

  public static void injectMShoppingCartFragment(
      MainActivity instance, ShoppingCartFragment mShoppingCartFragment) {
    instance.mShoppingCartFragment = mShoppingCartFragment;
  }

  public static void injectMMineFragment(
      MainActivity instance, MinePageFragment mMineFragment) {
    instance.mMineFragment = mMineFragment;
  }
}
