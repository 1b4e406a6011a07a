/*
 * Builds CallsPresenter objects. get pulls one GetCallsUC and then one FilterCallsUC from the
 * stored providers and passes both to newInstance, which calls the CallsPresenter constructor.
 */
package me.mitaro.presentation.calls;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.FilterCallsUC;
import me.mitaro.domain.usecases.GetCallsUC;

public final class CallsPresenter_Factory implements Factory<CallsPresenter> {
  private final Provider<GetCallsUC> getCallsUCProvider;

  private final Provider<FilterCallsUC> filterCallsUCProvider;

  public CallsPresenter_Factory(
      Provider<GetCallsUC> getCallsUCProvider, Provider<FilterCallsUC> filterCallsUCProvider) {
    this.getCallsUCProvider = getCallsUCProvider;
    this.filterCallsUCProvider = filterCallsUCProvider;
  }

  @Override
  public CallsPresenter get() {
    // The providers are queried on every call, so each get returns a newly constructed presenter.
    return newInstance(getCallsUCProvider.get(), filterCallsUCProvider.get());
  }

  public static CallsPresenter_Factory create(
      Provider<GetCallsUC> getCallsUCProvider, Provider<FilterCallsUC> filterCallsUCProvider) {
    return new CallsPresenter_Factory(getCallsUCProvider, filterCallsUCProvider);
  }

  /**
   * Takes ready use cases so a presenter can be built without providers; the argument order
   * follows the constructor.
   */
  public static CallsPresenter newInstance(GetCallsUC getCallsUC, FilterCallsUC filterCallsUC) {
    return new CallsPresenter(getCallsUC, filterCallsUC);
  }
}
