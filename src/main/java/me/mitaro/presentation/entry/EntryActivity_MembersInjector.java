/*
 * Sets the changeHostPresenter field of an existing EntryActivity from a stored provider, and the
 * presenter type comes from the change_host package rather than from entry. injectMembers reads
 * the provider once per call and hands the value to the static setter, which can also be called
 * directly.
 */
package me.mitaro.presentation.entry;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.mitaro.presentation.change_host.ChangeHostPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EntryActivity_MembersInjector implements MembersInjector<EntryActivity> {
  private final Provider<ChangeHostPresenter> changeHostPresenterProvider;

  public EntryActivity_MembersInjector(Provider<ChangeHostPresenter> changeHostPresenterProvider) {
    this.changeHostPresenterProvider = changeHostPresenterProvider;
  }

  public static MembersInjector<EntryActivity> create(
      Provider<ChangeHostPresenter> changeHostPresenterProvider) {
    return new EntryActivity_MembersInjector(changeHostPresenterProvider);
  }

  @Override
  public void injectMembers(EntryActivity instance) {
    injectChangeHostPresenter(instance, changeHostPresenterProvider.get());
  }

  public static void injectChangeHostPresenter(EntryActivity instance,
      ChangeHostPresenter changeHostPresenter) {
    // Plain field assignment with no null check, so a null presenter is stored as it is.
    instance.changeHostPresenter = changeHostPresenter;
  }
}
