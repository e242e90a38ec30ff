package app.di;

import javax.inject.Provider;

import chat.ChatApi;
import app.network2.Connection;
import providers.DaggerProviders;

public final class ChildRepositoryFactory implements Provider {
  /**
   * Each call asks ApiFactory for a ChatApi on this Connection.
   */
  public static ChatApi create(Connection connection) {
    return DaggerProviders.nonNull(ApiFactory.INSTANCE.provideChatApi(connection));
  }
}
