/*
 * Builds a PlatformConfigApi via ApiFactory.INSTANCE.createPlatformConfigApi from a Connection, a
 * Settings2 parser and a PlatformProvider; a null from the factory throws NullPointerException
 * rather than being injected.
 */
package app.di;

import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.Settings2;
import app.network2.Connection;
import dagger.internal.Preconditions;
import app.platform2.PlatformProvider;
import platformconfig.PlatformConfigApi;

public final class PlatformConfigApiProvider {
  public static PlatformConfigApi provide(
      Connection connection, Parser<Settings2> settingsParser, PlatformProvider platformProvider) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createPlatformConfigApi(connection, settingsParser, platformProvider));
  }
}
