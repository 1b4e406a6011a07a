/*
 * Supplies Gson from NetworkModule.INSTANCE.gson(), which takes no inputs. One stateless factory
 * object, held in a nested holder class, answers every create() call.
 */
package me.mitaro.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_GsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return gson();
  }

  public static NetworkModule_GsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Every call asks the module again, so any reuse of a single Gson is up to NetworkModule.
   */
  public static Gson gson() {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final NetworkModule_GsonFactory INSTANCE = new NetworkModule_GsonFactory();
  }
}
