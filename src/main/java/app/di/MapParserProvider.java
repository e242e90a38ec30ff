/*
 * Gives the MapParser that RepositoryFactory.getSerializer builds around the JsonMapper. A null
 * result throws NullPointerException.
 */
package app.di;

import app.json.JsonMapper;
import app.parsers.MapParser;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapParserProvider {
  public static MapParser provide(JsonMapper jsonMapper) {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getSerializer(jsonMapper));
  }
}
