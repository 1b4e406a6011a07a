/*
 * Fills a CallsFragment's two presenter fields. The constructor or create stores one provider per
 * presenter. injectMembers asks each provider for a value and writes it into the fragment through
 * the two static inject methods. Those methods can also be called directly with presenters already
 * at hand, which skips the providers entirely.
 */
package me.mitaro.presentation.calls;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.mitaro.presentation.calls.deals_filter.DealsFilterPresenter;

public final class CallsFragment_MembersInjector
    implements MembersInjector<CallsFragment> {
  /**
   * Held unchecked; a null provider is only noticed when injectMembers calls get on it and a
   * NullPointerException is thrown.
   */
  private final Provider<CallsPresenter> callsPresenterProvider;

  private final Provider<DealsFilterPresenter> dealsFilterPresenterProvider;

  public CallsFragment_MembersInjector(Provider<CallsPresenter> callsPresenterProvider,
      Provider<DealsFilterPresenter> dealsFilterPresenterProvider) {
    this.callsPresenterProvider = callsPresenterProvider;
    this.dealsFilterPresenterProvider = dealsFilterPresenterProvider;
  }

  public static MembersInjector<CallsFragment> create(
      Provider<CallsPresenter> callsPresenterProvider,
      Provider<DealsFilterPresenter> dealsFilterPresenterProvider) {
    return new CallsFragment_MembersInjector(callsPresenterProvider, dealsFilterPresenterProvider);
  }

  @Override
  public void injectMembers(CallsFragment instance) {
    // The calls presenter is fetched and assigned before the deals filter presenter. Each
    // injection asks both providers again, so injecting the same fragment twice requests two
    // values from each provider.
    injectCallsPresenter(instance, callsPresenterProvider.get());
    injectDealsFilterPresenter(instance, dealsFilterPresenterProvider.get());
  }

  public static void injectCallsPresenter(
      CallsFragment instance, CallsPresenter callsPresenter) {
    // Writes the field directly, so CallsFragment must expose it to this same-package class; any
    // value, including null, is stored as given.
    instance.callsPresenter = callsPresenter;
  }

  public static void injectDealsFilterPresenter(
      CallsFragment instance, DealsFilterPresenter dealsFilterPresenter) {
    instance.dealsFilterPresenter = dealsFilterPresenter;
  }
}
