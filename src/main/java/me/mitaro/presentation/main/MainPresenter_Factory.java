/*
 * Produces MainPresenter objects whose only dependency is a SyncPushTokenUC. get() pulls a use
 * case from the stored provider on each call and forwards it to newInstance, which does the
 * construction. create wraps the given provider in a new factory each time it is called.
 */
package me.mitaro.presentation.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.SyncPushTokenUC;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<SyncPushTokenUC> syncPushTokenUCProvider;

  public MainPresenter_Factory(Provider<SyncPushTokenUC> syncPushTokenUCProvider) {
    this.syncPushTokenUCProvider = syncPushTokenUCProvider;
  }

  @Override
  public MainPresenter get() {
    return newInstance(syncPushTokenUCProvider.get());
  }

  public static MainPresenter_Factory create(Provider<SyncPushTokenUC> syncPushTokenUCProvider) {
    return new MainPresenter_Factory(syncPushTokenUCProvider);
  }

  public static MainPresenter newInstance(SyncPushTokenUC syncPushTokenUC) {
    return new MainPresenter(syncPushTokenUC);
  }
}
