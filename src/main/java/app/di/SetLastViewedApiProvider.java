/*
 * Gives the SetLastViewedApi that ApiFactory builds from the connection alone. A null result
 * throws NullPointerException.
 */
package app.di;

import app.groups.api.SetLastViewedApi;
import app.network2.Connection;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SetLastViewedApiProvider {
  public static SetLastViewedApi provide(Connection connection) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createSetLastViewedApi(connection));
  }
}
