/*
 * Supplies a ChatRepository built by ChatModule.chatRepository from two dependencies, a
 * ChatLocalDataSource and a ChatRemoteDataSource, each taken from its own provider. The factory
 * only stores the module and both providers; every get call resolves both again and calls the
 * module.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.data.chat.datasources.ChatLocalDataSource;
import me.mitaro.data.chat.datasources.ChatRemoteDataSource;
import me.mitaro.domain.repository.chat.ChatRepository;

public final class ChatModule_ChatRepositoryFactory implements Factory<ChatRepository> {
  private final ChatModule module;

  private final Provider<ChatLocalDataSource> chatLocalDataSourceProvider;

  private final Provider<ChatRemoteDataSource> chatRemoteDataSourceProvider;

  public ChatModule_ChatRepositoryFactory(ChatModule module,
      Provider<ChatLocalDataSource> chatLocalDataSourceProvider,
      Provider<ChatRemoteDataSource> chatRemoteDataSourceProvider) {
    this.module = module;
    this.chatLocalDataSourceProvider = chatLocalDataSourceProvider;
    this.chatRemoteDataSourceProvider = chatRemoteDataSourceProvider;
  }

  @Override
  public ChatRepository get() {
    // Java evaluates arguments left to right, so the local data source is resolved before the
    // remote one; if the local provider throws, the remote provider is never called.
    return chatRepository(module, chatLocalDataSourceProvider.get(), chatRemoteDataSourceProvider.get());
  }

  public static ChatModule_ChatRepositoryFactory create(ChatModule module,
      Provider<ChatLocalDataSource> chatLocalDataSourceProvider,
      Provider<ChatRemoteDataSource> chatRemoteDataSourceProvider) {
    return new ChatModule_ChatRepositoryFactory(module, chatLocalDataSourceProvider, chatRemoteDataSourceProvider);
  }

  public static ChatRepository chatRepository(ChatModule instance,
      ChatLocalDataSource chatLocalDataSource, ChatRemoteDataSource chatRemoteDataSource) {
    // A null repository from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.chatRepository(chatLocalDataSource, chatRemoteDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
