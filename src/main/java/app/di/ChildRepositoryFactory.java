/*
 * Supplies the ChatApi that ApiFactory.provideChatApi builds over the given Connection, rejecting
 * a null result.
 */
package app.di;

import javax.inject.Provider;

import chat.ChatApi;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class ChildRepositoryFactory {
  public static ChatApi create(Connection connection) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.provideChatApi(connection));
  }
}
