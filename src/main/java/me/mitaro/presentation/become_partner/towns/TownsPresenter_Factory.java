/*
 * Builds TownsPresenter objects around a GetTownsUC taken from the stored provider on every get
 * call, passing it through newInstance to the presenter constructor.
 */
package me.mitaro.presentation.become_partner.towns;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.GetTownsUC;

public final class TownsPresenter_Factory implements Factory<TownsPresenter> {
  /**
   * The sole dependency; each create call builds a separate factory around its own provider.
   */
  private final Provider<GetTownsUC> getTownsUseCaseProvider;

  public TownsPresenter_Factory(Provider<GetTownsUC> getTownsUseCaseProvider) {
    this.getTownsUseCaseProvider = getTownsUseCaseProvider;
  }

  @Override
  public TownsPresenter get() {
    return newInstance(getTownsUseCaseProvider.get());
  }

  public static TownsPresenter_Factory create(Provider<GetTownsUC> getTownsUseCaseProvider) {
    return new TownsPresenter_Factory(getTownsUseCaseProvider);
  }

  public static TownsPresenter newInstance(GetTownsUC getTownsUC) {
    return new TownsPresenter(getTownsUC);
  }
}
