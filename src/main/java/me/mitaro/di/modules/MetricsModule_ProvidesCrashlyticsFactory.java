/*
 * Exposes MetricsModule.providesCrashlytics as a Factory of Crashlytics. The module method takes
 * no arguments, so the only state held is the module instance that get() calls into.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.mitaro.metrics.services.Crashlytics;

public final class MetricsModule_ProvidesCrashlyticsFactory implements Factory<Crashlytics> {
  private final MetricsModule module;

  public MetricsModule_ProvidesCrashlyticsFactory(MetricsModule module) {
    this.module = module;
  }

  @Override
  public Crashlytics get() {
    return providesCrashlytics(module);
  }

  public static MetricsModule_ProvidesCrashlyticsFactory create(MetricsModule module) {
    return new MetricsModule_ProvidesCrashlyticsFactory(module);
  }

  public static Crashlytics providesCrashlytics(MetricsModule instance) {
    // A null Crashlytics from the module stops here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providesCrashlytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
