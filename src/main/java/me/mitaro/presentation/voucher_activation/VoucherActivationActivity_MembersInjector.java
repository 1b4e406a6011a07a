/*
 * Fills the activationPresenter field of an existing VoucherActivationActivity with a
 * VoucherActivationPresenter taken from the provider given at construction. Each injectMembers
 * call pulls a new value from that provider and passes it to the static setter. Injecting the same
 * activity twice therefore overwrites the field with whatever the second call returns.
 */
package me.mitaro.presentation.voucher_activation;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoucherActivationActivity_MembersInjector implements MembersInjector<VoucherActivationActivity> {
  private final Provider<VoucherActivationPresenter> activationPresenterProvider;

  public VoucherActivationActivity_MembersInjector(
      Provider<VoucherActivationPresenter> activationPresenterProvider) {
    this.activationPresenterProvider = activationPresenterProvider;
  }

  public static MembersInjector<VoucherActivationActivity> create(
      Provider<VoucherActivationPresenter> activationPresenterProvider) {
    return new VoucherActivationActivity_MembersInjector(activationPresenterProvider);
  }

  @Override
  public void injectMembers(VoucherActivationActivity instance) {
    injectActivationPresenter(instance, activationPresenterProvider.get());
  }

  public static void injectActivationPresenter(VoucherActivationActivity instance,
      VoucherActivationPresenter activationPresenter) {
    instance.activationPresenter = activationPresenter;
  }
}
