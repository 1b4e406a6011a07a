/*
 * Makes VoucherActivationPresenter objects from an ActivateVoucherUC. The factory holds only the
 * use-case provider, and get() resolves it and delegates to newInstance, which calls the presenter
 * constructor. Because the provider is resolved on each get() call rather than at construction, it
 * is not touched until a presenter is actually requested.
 */
package me.mitaro.presentation.voucher_activation;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.ActivateVoucherUC;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VoucherActivationPresenter_Factory implements Factory<VoucherActivationPresenter> {
  private final Provider<ActivateVoucherUC> activateVoucherUCProvider;

  public VoucherActivationPresenter_Factory(
      Provider<ActivateVoucherUC> activateVoucherUCProvider) {
    this.activateVoucherUCProvider = activateVoucherUCProvider;
  }

  @Override
  public VoucherActivationPresenter get() {
    return newInstance(activateVoucherUCProvider.get());
  }

  public static VoucherActivationPresenter_Factory create(
      Provider<ActivateVoucherUC> activateVoucherUCProvider) {
    return new VoucherActivationPresenter_Factory(activateVoucherUCProvider);
  }

  public static VoucherActivationPresenter newInstance(ActivateVoucherUC activateVoucherUC) {
    return new VoucherActivationPresenter(activateVoucherUC);
  }
}
