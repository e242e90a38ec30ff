/*
 * Returns the JsonMapper from AppModule2.Companion.provideJsonMapper, throwing if that call gives
 * null.
 */
package app.di;

import javax.inject.Provider;
import app.json.JsonMapper;
import dagger.internal.Preconditions;

public final class JsonMapperProvider {
  public static JsonMapper provide() {
    return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideJsonMapper());
  }
}
