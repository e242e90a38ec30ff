/*
 * Gives the VoteFeedItemApi that ApiFactory builds from the connection alone. A null result throws
 * NullPointerException.
 */
package app.di;

import app.network2.Connection;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vote.VoteFeedItemApi;

public final class VoteFeedItemApiProvider {
  public static VoteFeedItemApi provide(Connection connection) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createVoteFeedItemApi(connection));
  }
}
