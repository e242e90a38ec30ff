/*
 * Builds a CreateGroupApi from a Connection and a Group parser via
 * ApiFactory.INSTANCE.createCreateGroupApi; a null result throws instead of being returned.
 */
package app.di;

import app.groups.api.CreateGroupApi;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.Group;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class CreateGroupApiProvider {
  public static CreateGroupApi provide(Connection connection, Parser<Group> groupParser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createCreateGroupApi(connection, groupParser));
  }
}
