/*
 * Supplies a ChatSharedPrefs by resolving a SharedPreferences from its provider and passing it to
 * ChatModule.chatSharedPrefs. Each get call asks the provider again, so whether the same
 * SharedPreferences is reused depends on that provider.
 */
package me.mitaro.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.data.chat.datasources.prefs.ChatSharedPrefs;

public final class ChatModule_ChatSharedPrefsFactory implements Factory<ChatSharedPrefs> {
  private final ChatModule module;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  public ChatModule_ChatSharedPrefsFactory(ChatModule module,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public ChatSharedPrefs get() {
    return chatSharedPrefs(module, sharedPrefsProvider.get());
  }

  public static ChatModule_ChatSharedPrefsFactory create(ChatModule module,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new ChatModule_ChatSharedPrefsFactory(module, sharedPrefsProvider);
  }

  /**
   * Usable directly when the SharedPreferences is already at hand; a null module result throws
   * NullPointerException.
   */
  public static ChatSharedPrefs chatSharedPrefs(ChatModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.chatSharedPrefs(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
