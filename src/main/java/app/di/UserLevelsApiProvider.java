/*
 * Gives the LevelsApi that ApiFactory builds from a connection and a SectionList parser, and
 * throws NullPointerException on a null result.
 */
package app.di;

import levels2.LevelsApi;
import app.json2.Parser;
import app.network2.Connection;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.alerts.model.SectionList;

public final class UserLevelsApiProvider {
  public static LevelsApi provide(Connection connection, Parser<SectionList> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createUserLevelsApi(connection, parser));
  }
}
