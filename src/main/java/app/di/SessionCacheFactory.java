/*
 * Supplies the PutKeyValuePairApi that ApiFactory.providePutKeyValuePairApi builds over the given
 * Connection, rejecting a null result.
 */
package app.di;

import javax.inject.Provider;

import app.keyvalue.api.PutKeyValuePairApi;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class SessionCacheFactory {
  public static PutKeyValuePairApi create(Connection connection) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.providePutKeyValuePairApi(connection));
  }
}
