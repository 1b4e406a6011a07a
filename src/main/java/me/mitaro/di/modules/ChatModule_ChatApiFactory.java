/*
 * Supplies a ChatApi by resolving a Retrofit instance from its provider and passing it to
 * ChatModule.chatApi. create only stores the module and provider, so no Retrofit is requested
 * until get.
 */
package me.mitaro.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.mitaro.data.chat.api.ChatApi;

import retrofit2.Retrofit;

public final class ChatModule_ChatApiFactory implements Factory<ChatApi> {
  private final ChatModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChatModule_ChatApiFactory(ChatModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatApi get() {
    return chatApi(module, retrofitProvider.get());
  }

  public static ChatModule_ChatApiFactory create(ChatModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ChatModule_ChatApiFactory(module, retrofitProvider);
  }

  public static ChatApi chatApi(ChatModule instance, Retrofit retrofit) {
    // A null ChatApi from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.chatApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
