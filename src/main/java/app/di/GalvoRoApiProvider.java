/*
 * Gives the GalvoRoApi that ApiFactory builds from a connection and a UserMap parser, and throws
 * NullPointerException on a null result.
 */
package app.di;

import app.json2.Parser;
import app.network2.Connection;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.alerts.model.UserMap;
import vote.GalvoRoApi;

public final class GalvoRoApiProvider {
  public static GalvoRoApi provide(Connection connection, Parser<UserMap> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createGalvoRoApi(connection, parser));
  }
}
