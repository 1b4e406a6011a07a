/*
 * Returns the Application held by AppModule; it has no providers, and get delegates to
 * application, which throws a NullPointerException if the module returns null.
 */
package me.mitaro.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return application(module);
  }

  /**
   * Only stores the module; the module is not asked for anything until get.
   */
  public static AppModule_ApplicationFactory create(AppModule module) {
    return new AppModule_ApplicationFactory(module);
  }

  public static Application application(AppModule instance) {
    return Preconditions.checkNotNull(instance.application(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
