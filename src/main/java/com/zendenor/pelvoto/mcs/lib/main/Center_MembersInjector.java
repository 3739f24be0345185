/*
 * Fills the @Inject fields of a Center from six Providers, one per field type. create and the
 * constructor only store the providers. injectMembers calls each provider's get once per injection
 * and writes the results in a fixed order through the static inject methods, which assign Center's
 * package-private fields directly.
 */
package com.zendenor.pelvoto.mcs.lib.main;

import android.app.job.JobScheduler;

import com.zendenor.pelvoto.mcs.lib.api.interceptor.ApiResponseChecker;
import com.zendenor.pelvoto.mcs.lib.work.DataManager;
import com.zendenor.pelvoto.mcs.lib.work.UserManager;
import com.zendenor.pelvoto.mcs.lib.work.handler.CheckAppUpdateHandler;
import com.zendenor.pelvoto.mcs.lib.work.handler.RefreshTokenHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides its providers, so one instance can inject several Centers, each getting
 * whatever its providers return at that moment.
 */
public final class Center_MembersInjector implements MembersInjector<Center> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ApiResponseChecker> mApiResponseCheckerProvider;

  private final Provider<RefreshTokenHandler> mRefreshTokenHandlerProvider;

  private final Provider<CheckAppUpdateHandler> mCheckAppUpdateHandlerProvider;

  private final Provider<JobScheduler> mJobSchedulerProvider;

  /**
   * Providers are stored as given, with no null checks; a null provider fails only when
   * injectMembers calls it.
   */
  public Center_MembersInjector(
      Provider<UserManager> mUserManagerProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<ApiResponseChecker> mApiResponseCheckerProvider,
      Provider<RefreshTokenHandler> mRefreshTokenHandlerProvider,
      Provider<CheckAppUpdateHandler> mCheckAppUpdateHandlerProvider,
      Provider<JobScheduler> mJobSchedulerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mApiResponseCheckerProvider = mApiResponseCheckerProvider;
    this.mRefreshTokenHandlerProvider = mRefreshTokenHandlerProvider;
    this.mCheckAppUpdateHandlerProvider = mCheckAppUpdateHandlerProvider;
    this.mJobSchedulerProvider = mJobSchedulerProvider;
  }

  /**
   * Static factory matching the constructor, returning the instance typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<Center> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<ApiResponseChecker> mApiResponseCheckerProvider,
      Provider<RefreshTokenHandler> mRefreshTokenHandlerProvider,
      Provider<CheckAppUpdateHandler> mCheckAppUpdateHandlerProvider,
      Provider<JobScheduler> mJobSchedulerProvider) {
    return new Center_MembersInjector(
        mUserManagerProvider,
        mDataManagerProvider,
        mApiResponseCheckerProvider,
        mRefreshTokenHandlerProvider,
        mCheckAppUpdateHandlerProvider,
        mJobSchedulerProvider);
  }

  @Override
  public void injectMembers(Center instance) {
    Center_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    Center_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    Center_MembersInjector.injectMApiResponseChecker(instance, mApiResponseCheckerProvider.get());
    Center_MembersInjector.injectMRefreshTokenHandler(instance, mRefreshTokenHandlerProvider.get());
    Center_MembersInjector.injectMCheckAppUpdateHandler(
        instance, mCheckAppUpdateHandlerProvider.get());
    Center_MembersInjector.injectMJobScheduler(instance, mJobSchedulerProvider.get());
  }

  /**
   * Writes straight to the field, so this class depends on the Center fields staying visible
   * within this package; making them private would break it.
   */
  public static void injectMUserManager(Center instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectMDataManager(Center instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMApiResponseChecker(Center instance, ApiResponseChecker mApiResponseChecker) {
    instance.mApiResponseChecker = mApiResponseChecker;
  }

  public static void injectMRefreshTokenHandler(Center instance, RefreshTokenHandler mRefreshTokenHandler) {
    instance.mRefreshTokenHandler = mRefreshTokenHandler;
  }

  public static void injectMCheckAppUpdateHandler(Center instance,
      CheckAppUpdateHandler mCheckAppUpdateHandler) {
    instance.mCheckAppUpdateHandler = mCheckAppUpdateHandler;
  }

  /**
   * A null from the provider is stored as is; startLoopingJob checks for null before scheduling.
   */
  public static void injectMJobScheduler(Center instance, JobScheduler mJobScheduler) {
    instance.mJobScheduler = mJobScheduler;
  }
}
