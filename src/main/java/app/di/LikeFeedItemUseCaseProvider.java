/*
 * Exposes ApiFactory.INSTANCE.createLikeFeedItemApi, given only a Connection, as a
 * LikeFeedItemUseCase; null results throw.
 */
package app.di;

import feeditem.LikeFeedItemUseCase;
import javax.inject.Provider;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class LikeFeedItemUseCaseProvider {
  public static LikeFeedItemUseCase provide(Connection connection) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createLikeFeedItemApi(connection));
  }
}
