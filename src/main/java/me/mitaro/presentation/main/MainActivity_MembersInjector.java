/*
 * Fills three presenter fields of an existing MainActivity (connection, partners and main), each
 * from its own provider held since construction. injectMembers runs the three static setters in a
 * fixed order, connection first and main last. Each setter writes only one field, so none depends
 * on another having run. The static create mirrors the constructor, and the setters let a caller
 * set a single field without going through the providers.
 */
package me.mitaro.presentation.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.mitaro.presentation.main.connection.ConnectionPresenter;
import me.mitaro.presentation.main.partners.PartnersPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ConnectionPresenter> connectionPresenterProvider;

  private final Provider<PartnersPresenter> partnersPresenterProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivity_MembersInjector(Provider<ConnectionPresenter> connectionPresenterProvider,
      Provider<PartnersPresenter> partnersPresenterProvider,
      Provider<MainPresenter> mainPresenterProvider) {
    this.connectionPresenterProvider = connectionPresenterProvider;
    this.partnersPresenterProvider = partnersPresenterProvider;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ConnectionPresenter> connectionPresenterProvider,
      Provider<PartnersPresenter> partnersPresenterProvider,
      Provider<MainPresenter> mainPresenterProvider) {
    return new MainActivity_MembersInjector(connectionPresenterProvider, partnersPresenterProvider, mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get() call is made right before its setter, so a provider that throws leaves the
    // earlier fields already set and the later ones untouched.
    injectConnectionPresenter(instance, connectionPresenterProvider.get());
    injectPartnersPresenter(instance, partnersPresenterProvider.get());
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  public static void injectConnectionPresenter(MainActivity instance,
      ConnectionPresenter connectionPresenter) {
    instance.connectionPresenter = connectionPresenter;
  }

  public static void injectPartnersPresenter(MainActivity instance,
      PartnersPresenter partnersPresenter) {
    instance.partnersPresenter = partnersPresenter;
  }

  public static void injectMainPresenter(MainActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
