/*
 * Assembles Metrics from a Firebase and a Crashlytics service through
 * MetricsModule.providesMetrics. Each get() resolves both service Providers, whose types match the
 * two other MetricsModule factories in this package. The combined result then goes through a null
 * check.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.metrics.Metrics;
import me.mitaro.metrics.services.Crashlytics;
import me.mitaro.metrics.services.Firebase;

public final class MetricsModule_ProvidesMetricsFactory implements Factory<Metrics> {
  private final MetricsModule module;

  private final Provider<Firebase> firebaseProvider;

  private final Provider<Crashlytics> crashlyticsProvider;

  public MetricsModule_ProvidesMetricsFactory(MetricsModule module,
      Provider<Firebase> firebaseProvider, Provider<Crashlytics> crashlyticsProvider) {
    this.module = module;
    this.firebaseProvider = firebaseProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public Metrics get() {
    // Firebase is resolved before Crashlytics because arguments are evaluated left to right. If
    // the Firebase Provider throws, the Crashlytics Provider is never called.
    return providesMetrics(module, firebaseProvider.get(), crashlyticsProvider.get());
  }

  public static MetricsModule_ProvidesMetricsFactory create(MetricsModule module,
      Provider<Firebase> firebaseProvider, Provider<Crashlytics> crashlyticsProvider) {
    return new MetricsModule_ProvidesMetricsFactory(module, firebaseProvider, crashlyticsProvider);
  }

  public static Metrics providesMetrics(MetricsModule instance, Firebase firebase,
      Crashlytics crashlytics) {
    // Null from the module becomes a NullPointerException, so callers never receive a null
    // Metrics.
    return Preconditions.checkNotNull(instance.providesMetrics(firebase, crashlytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
