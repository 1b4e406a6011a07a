/*
 * Supplies a ChatRemoteDataSource by resolving a ChatApi from its provider and passing it to
 * ChatModule.chatRemoteDataSource. Nothing is resolved in the constructor or create; each get call
 * fetches the ChatApi and calls the module again.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.data.chat.api.ChatApi;
import me.mitaro.data.chat.datasources.ChatRemoteDataSource;

public final class ChatModule_ChatRemoteDataSourceFactory implements Factory<ChatRemoteDataSource> {
  private final ChatModule module;

  private final Provider<ChatApi> chatApiProvider;

  public ChatModule_ChatRemoteDataSourceFactory(ChatModule module,
      Provider<ChatApi> chatApiProvider) {
    this.module = module;
    this.chatApiProvider = chatApiProvider;
  }

  @Override
  public ChatRemoteDataSource get() {
    return chatRemoteDataSource(module, chatApiProvider.get());
  }

  public static ChatModule_ChatRemoteDataSourceFactory create(ChatModule module,
      Provider<ChatApi> chatApiProvider) {
    return new ChatModule_ChatRemoteDataSourceFactory(module, chatApiProvider);
  }

  public static ChatRemoteDataSource chatRemoteDataSource(ChatModule instance,
      ChatApi chatApi) {
    // A null result becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.chatRemoteDataSource(chatApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
