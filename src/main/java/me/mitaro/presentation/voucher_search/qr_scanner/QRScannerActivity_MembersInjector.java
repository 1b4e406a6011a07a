/*
 * Assigns a QRScannerPresenter taken from its provider to a QRScannerActivity's qrScannerPresenter
 * field. injectMembers fetches the presenter and passes it to the static injectQrScannerPresenter,
 * which callers can also use directly with a presenter they already hold.
 */
package me.mitaro.presentation.voucher_search.qr_scanner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRScannerActivity_MembersInjector implements MembersInjector<QRScannerActivity> {
  private final Provider<QRScannerPresenter> qrScannerPresenterProvider;

  public QRScannerActivity_MembersInjector(Provider<QRScannerPresenter> qrScannerPresenterProvider) {
    this.qrScannerPresenterProvider = qrScannerPresenterProvider;
  }

  public static MembersInjector<QRScannerActivity> create(
      Provider<QRScannerPresenter> qrScannerPresenterProvider) {
    return new QRScannerActivity_MembersInjector(qrScannerPresenterProvider);
  }

  @Override
  public void injectMembers(QRScannerActivity instance) {
    // The provider is queried on every call, because this injector caches nothing.
    injectQrScannerPresenter(instance, qrScannerPresenterProvider.get());
  }

  public static void injectQrScannerPresenter(QRScannerActivity instance,
      QRScannerPresenter qrScannerPresenter) {
    // This is a plain field assignment, so a second injection overwrites the earlier presenter.
    instance.qrScannerPresenter = qrScannerPresenter;
  }
}
