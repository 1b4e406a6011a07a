/*
 * Creates FilterCallsUC, which has no dependencies, so create() reuses one lazily built factory
 * while each get() still returns a fresh use case.
 */
package me.mitaro.domain.usecases;

import dagger.internal.Factory;

public final class FilterCallsUC_Factory implements Factory<FilterCallsUC> {
  @Override
  public FilterCallsUC get() {
    return newInstance();
  }

  public static FilterCallsUC_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterCallsUC newInstance() {
    return new FilterCallsUC();
  }

  private static final class InstanceHolder {
    private static final FilterCallsUC_Factory INSTANCE = new FilterCallsUC_Factory();
  }
}
