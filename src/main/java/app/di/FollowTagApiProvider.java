/*
 * Creates the FollowTagApi from a Connection alone via ApiFactory.INSTANCE.createFollowTagApi,
 * throwing if that returns null.
 */
package app.di;

import javax.inject.Provider;
import app.network2.Connection;
import dagger.internal.Preconditions;
import subscribe.FollowTagApi;

public final class FollowTagApiProvider {
  public static FollowTagApi provide(Connection connection) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createFollowTagApi(connection));
  }
}
