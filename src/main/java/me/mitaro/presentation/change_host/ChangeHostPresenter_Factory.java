/*
 * Produces ChangeHostPresenter instances from two use cases: one that reads the selected host
 * index and one that sets the host. get asks both stored providers in that order and passes the
 * results to newInstance, which constructs the presenter. create is a static shortcut for the
 * constructor.
 */
package me.mitaro.presentation.change_host;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.GetSelectedHostIndexUC;
import me.mitaro.domain.usecases.SetHostUC;

public final class ChangeHostPresenter_Factory implements Factory<ChangeHostPresenter> {
  private final Provider<GetSelectedHostIndexUC> getSelectedHostIndexUCProvider;

  private final Provider<SetHostUC> setHostUCProvider;

  public ChangeHostPresenter_Factory(
      Provider<GetSelectedHostIndexUC> getSelectedHostIndexUCProvider,
      Provider<SetHostUC> setHostUCProvider) {
    this.getSelectedHostIndexUCProvider = getSelectedHostIndexUCProvider;
    this.setHostUCProvider = setHostUCProvider;
  }

  @Override
  public ChangeHostPresenter get() {
    // The index reader is fetched before the host setter, matching the parameter order of
    // newInstance and the presenter constructor.
    return newInstance(
        getSelectedHostIndexUCProvider.get(), setHostUCProvider.get());
  }

  public static ChangeHostPresenter_Factory create(
      Provider<GetSelectedHostIndexUC> getSelectedHostIndexUCProvider,
      Provider<SetHostUC> setHostUCProvider) {
    return new ChangeHostPresenter_Factory(getSelectedHostIndexUCProvider, setHostUCProvider);
  }

  /**
   * Lets callers construct the presenter from use cases they already hold, without going through
   * providers.
   */
  public static ChangeHostPresenter newInstance(
      GetSelectedHostIndexUC getSelectedHostIndexUC, SetHostUC setHostUC) {
    return new ChangeHostPresenter(getSelectedHostIndexUC, setHostUC);
  }
}
