/*
 * Fills the three presenter fields of a BecomePartnerActivity: towns, categories and the main
 * become-partner presenter. injectMembers reads one presenter from each stored provider and writes
 * it through the matching static setter, in the order towns, categories, become-partner. Each
 * static setter assigns only one field, so callers may also set a single presenter on its own.
 */
package me.mitaro.presentation.become_partner;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.mitaro.presentation.become_partner.categories.CategoriesPresenter;
import me.mitaro.presentation.become_partner.towns.TownsPresenter;

public final class BecomePartnerActivity_MembersInjector
    implements MembersInjector<BecomePartnerActivity> {
  private final Provider<TownsPresenter> townsPresenterProvider;

  private final Provider<CategoriesPresenter> categoriesPresenterProvider;

  private final Provider<BecomePartnerPresenter> becomePartnerPresenterProvider;

  /**
   * The three providers are kept for the injector's lifetime and are consulted again on every
   * injectMembers call, not cached here.
   */
  public BecomePartnerActivity_MembersInjector(Provider<TownsPresenter> townsPresenterProvider,
      Provider<CategoriesPresenter> categoriesPresenterProvider,
      Provider<BecomePartnerPresenter> becomePartnerPresenterProvider) {
    this.townsPresenterProvider = townsPresenterProvider;
    this.categoriesPresenterProvider = categoriesPresenterProvider;
    this.becomePartnerPresenterProvider = becomePartnerPresenterProvider;
  }

  public static MembersInjector<BecomePartnerActivity> create(
      Provider<TownsPresenter> townsPresenterProvider,
      Provider<CategoriesPresenter> categoriesPresenterProvider,
      Provider<BecomePartnerPresenter> becomePartnerPresenterProvider) {
    return new BecomePartnerActivity_MembersInjector(townsPresenterProvider, categoriesPresenterProvider, becomePartnerPresenterProvider);
  }

  @Override
  public void injectMembers(BecomePartnerActivity instance) {
    // If a provider throws, the fields set before it stay set and the later ones are left
    // untouched, because each assignment follows its own get directly.
    injectTownsPresenter(instance, townsPresenterProvider.get());
    injectCategoriesPresenter(instance, categoriesPresenterProvider.get());
    injectBecomePartnerPresenter(instance, becomePartnerPresenterProvider.get());
  }

  public static void injectTownsPresenter(BecomePartnerActivity instance,
      TownsPresenter townsPresenter) {
    instance.townsPresenter = townsPresenter;
  }

  public static void injectCategoriesPresenter(BecomePartnerActivity instance,
      CategoriesPresenter categoriesPresenter) {
    instance.categoriesPresenter = categoriesPresenter;
  }

  public static void injectBecomePartnerPresenter(BecomePartnerActivity instance,
      BecomePartnerPresenter becomePartnerPresenter) {
    instance.becomePartnerPresenter = becomePartnerPresenter;
  }
}
