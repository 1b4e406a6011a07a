/*
 * Exposes MetricsModule.providesFirebase as a Factory of Firebase. It needs no inputs, so the only
 * stored state is the module that get() delegates to.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.mitaro.metrics.services.Firebase;

public final class MetricsModule_ProvidesFirebaseFactory implements Factory<Firebase> {
  private final MetricsModule module;

  public MetricsModule_ProvidesFirebaseFactory(MetricsModule module) {
    this.module = module;
  }

  @Override
  public Firebase get() {
    return providesFirebase(module);
  }

  public static MetricsModule_ProvidesFirebaseFactory create(MetricsModule module) {
    return new MetricsModule_ProvidesFirebaseFactory(module);
  }

  public static Firebase providesFirebase(MetricsModule instance) {
    // A null Firebase from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.providesFirebase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
