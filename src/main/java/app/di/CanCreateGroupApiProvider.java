/*
 * Builds a CanCreateGroupApi from a Connection and a CanCreate parser through
 * ApiFactory.INSTANCE.createCanCreateGroupApi; a null result raises NullPointerException instead
 * of being returned.
 */
package app.di;

import app.groups.api.CanCreateGroupApi;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.CanCreate;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class CanCreateGroupApiProvider {
  public static CanCreateGroupApi provide(Connection connection, Parser<CanCreate> canCreateParser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createCanCreateGroupApi(connection, canCreateParser));
  }
}
