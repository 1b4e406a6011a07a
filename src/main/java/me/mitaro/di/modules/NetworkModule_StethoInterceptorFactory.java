/*
 * Provides a StethoInterceptor through NetworkModule.INSTANCE.stethoInterceptor(). No providers
 * are needed, so a single shared factory suffices, while each get() still calls the module and
 * null-checks its return.
 */
package me.mitaro.di.modules;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_StethoInterceptorFactory
    implements Factory<StethoInterceptor> {
  @Override
  public StethoInterceptor get() {
    return stethoInterceptor();
  }

  public static NetworkModule_StethoInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StethoInterceptor stethoInterceptor() {
    return Preconditions.checkNotNull(
        NetworkModule.INSTANCE.stethoInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lazy holder: INSTANCE is built when create() first touches it, and JVM class initialization
   * makes that happen exactly once.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_StethoInterceptorFactory INSTANCE =
        new NetworkModule_StethoInterceptorFactory();
  }
}
