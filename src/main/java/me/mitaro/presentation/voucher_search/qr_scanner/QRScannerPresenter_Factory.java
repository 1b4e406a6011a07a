/*
 * Supplies QRScannerPresenter instances, each built around a GetVoucherByIdUC fetched from the
 * held provider. create wraps a provider in a factory, and get draws the use case, then delegates
 * construction to newInstance.
 */
package me.mitaro.presentation.voucher_search.qr_scanner;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.mitaro.domain.usecases.GetVoucherByIdUC;

public final class QRScannerPresenter_Factory implements Factory<QRScannerPresenter> {
  private final Provider<GetVoucherByIdUC> getVoucherByIdUCProvider;

  public QRScannerPresenter_Factory(Provider<GetVoucherByIdUC> getVoucherByIdUCProvider) {
    this.getVoucherByIdUCProvider = getVoucherByIdUCProvider;
  }

  @Override
  public QRScannerPresenter get() {
    return newInstance(getVoucherByIdUCProvider.get());
  }

  public static QRScannerPresenter_Factory create(
      Provider<GetVoucherByIdUC> getVoucherByIdUCProvider) {
    return new QRScannerPresenter_Factory(getVoucherByIdUCProvider);
  }

  /**
   * Lets a caller build the presenter from a use case it already has, skipping the provider
   * entirely.
   */
  public static QRScannerPresenter newInstance(GetVoucherByIdUC getVoucherByIdUC) {
    return new QRScannerPresenter(getVoucherByIdUC);
  }
}
