/*
 * Assembles a LogoutUC from three collaborators: a MerchantRepository, a Centrifuge and a
 * SyncPushTokenUC, each drawn from its own provider. The factory stores the three providers and
 * resolves them only when get is called, then builds a new LogoutUC from the results.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.data.chat.ws.Centrifuge;
import me.mitaro.domain.repository.merchant.MerchantRepository;

public final class LogoutUC_Factory implements Factory<LogoutUC> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  private final Provider<Centrifuge> centrifugeProvider;

  private final Provider<SyncPushTokenUC> syncPushTokenUCProvider;

  public LogoutUC_Factory(Provider<MerchantRepository> merchantRepositoryProvider,
      Provider<Centrifuge> centrifugeProvider, Provider<SyncPushTokenUC> syncPushTokenUCProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
    this.centrifugeProvider = centrifugeProvider;
    this.syncPushTokenUCProvider = syncPushTokenUCProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the repository is obtained first, then the
   * Centrifuge, then the push-token use case. A provider that throws stops construction before the
   * later providers are asked.
   */
  @Override
  public LogoutUC get() {
    return newInstance(merchantRepositoryProvider.get(), centrifugeProvider.get(), syncPushTokenUCProvider.get());
  }

  public static LogoutUC_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider,
      Provider<Centrifuge> centrifugeProvider,
      Provider<SyncPushTokenUC> syncPushTokenUCProvider) {
    return new LogoutUC_Factory(merchantRepositoryProvider, centrifugeProvider, syncPushTokenUCProvider);
  }

  /**
   * The argument order here must match the LogoutUC constructor: repository, Centrifuge, then
   * SyncPushTokenUC.
   */
  public static LogoutUC newInstance(MerchantRepository merchantRepository,
      Centrifuge centrifuge, SyncPushTokenUC syncPushTokenUC) {
    return new LogoutUC(merchantRepository, centrifuge, syncPushTokenUC);
  }
}
