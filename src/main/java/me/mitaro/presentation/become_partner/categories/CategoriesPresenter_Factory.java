/*
 * Builds CategoriesPresenter objects around a GetCategoriesUC: get asks the stored provider for a
 * use case on each call and passes it to newInstance, which calls the presenter constructor.
 * create returns a new factory each time, not a shared one.
 */
package me.mitaro.presentation.become_partner.categories;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.GetCategoriesUC;

public final class CategoriesPresenter_Factory implements Factory<CategoriesPresenter> {
  private final Provider<GetCategoriesUC> getCategoriesUCProvider;

  public CategoriesPresenter_Factory(Provider<GetCategoriesUC> getCategoriesUCProvider) {
    this.getCategoriesUCProvider = getCategoriesUCProvider;
  }

  @Override
  public CategoriesPresenter get() {
    return newInstance(getCategoriesUCProvider.get());
  }

  public static CategoriesPresenter_Factory create(
      Provider<GetCategoriesUC> getCategoriesUCProvider) {
    return new CategoriesPresenter_Factory(getCategoriesUCProvider);
  }

  public static CategoriesPresenter newInstance(GetCategoriesUC getCategoriesUC) {
    return new CategoriesPresenter(getCategoriesUC);
  }
}
