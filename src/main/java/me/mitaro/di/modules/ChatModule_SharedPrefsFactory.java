/*
 * Supplies SharedPreferences through ChatModule.sharedPrefs, using the Application resolved from
 * its provider. create and the constructor only store references; get resolves the Application and
 * calls the module each time.
 */
package me.mitaro.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_SharedPrefsFactory implements Factory<SharedPreferences> {
  private final ChatModule module;

  private final Provider<Application> applicationProvider;

  public ChatModule_SharedPrefsFactory(ChatModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return sharedPrefs(module, applicationProvider.get());
  }

  public static ChatModule_SharedPrefsFactory create(ChatModule module,
      Provider<Application> applicationProvider) {
    return new ChatModule_SharedPrefsFactory(module, applicationProvider);
  }

  public static SharedPreferences sharedPrefs(ChatModule instance, Application application) {
    // Turns a null SharedPreferences from the module into a NullPointerException.
    return Preconditions.checkNotNull(instance.sharedPrefs(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
