/*
 * Builds ManualSearchPresenter objects, each wired to a FindVoucherUC obtained from the held
 * provider. get() draws the use case and hands it to newInstance, which calls the presenter's
 * constructor.
 */
package me.mitaro.presentation.voucher_search.manual;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.FindVoucherUC;

public final class ManualSearchPresenter_Factory implements Factory<ManualSearchPresenter> {
  private final Provider<FindVoucherUC> findVoucherUCProvider;

  public ManualSearchPresenter_Factory(Provider<FindVoucherUC> findVoucherUCProvider) {
    this.findVoucherUCProvider = findVoucherUCProvider;
  }

  @Override
  public ManualSearchPresenter get() {
    // Each get() constructs a new presenter, so this factory gives out no single shared instance.
    return newInstance(findVoucherUCProvider.get());
  }

  public static ManualSearchPresenter_Factory create(Provider<FindVoucherUC> findVoucherUCProvider) {
    return new ManualSearchPresenter_Factory(findVoucherUCProvider);
  }

  public static ManualSearchPresenter newInstance(FindVoucherUC findVoucherUC) {
    return new ManualSearchPresenter(findVoucherUC);
  }
}
