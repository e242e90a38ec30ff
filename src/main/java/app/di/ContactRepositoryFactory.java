/*
 * Builds the DelightWordApi over a Connection, with a DelightList parser, through
 * ApiFactory.createDelightWordApi; a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import delight.DelightWordApi;
import app.json2.Parser;
import app.alerts.model.DelightList;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class ContactRepositoryFactory {
  public static DelightWordApi create(Connection connection, Parser<DelightList> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createDelightWordApi(connection, parser));
  }
}
