/*
 * Supplies a ChatLocalDataSource by resolving a ChatSharedPrefs from its provider and passing it
 * to ChatModule.chatLocalDataSource. The static chatLocalDataSource method does the work both for
 * get and for any caller that already holds the prefs, and each get call resolves the prefs again.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.data.chat.datasources.ChatLocalDataSource;
import me.mitaro.data.chat.datasources.prefs.ChatSharedPrefs;

public final class ChatModule_ChatLocalDataSourceFactory implements Factory<ChatLocalDataSource> {
  private final ChatModule module;

  private final Provider<ChatSharedPrefs> chatSharedPrefsProvider;

  public ChatModule_ChatLocalDataSourceFactory(ChatModule module,
      Provider<ChatSharedPrefs> chatSharedPrefsProvider) {
    this.module = module;
    this.chatSharedPrefsProvider = chatSharedPrefsProvider;
  }

  @Override
  public ChatLocalDataSource get() {
    return chatLocalDataSource(module, chatSharedPrefsProvider.get());
  }

  public static ChatModule_ChatLocalDataSourceFactory create(ChatModule module,
      Provider<ChatSharedPrefs> chatSharedPrefsProvider) {
    return new ChatModule_ChatLocalDataSourceFactory(module, chatSharedPrefsProvider);
  }

  public static ChatLocalDataSource chatLocalDataSource(ChatModule instance,
      ChatSharedPrefs chatSharedPrefs) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNull(instance.chatLocalDataSource(chatSharedPrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
