/*
 * Exposes ApiFactory.INSTANCE.createGetGroupByNameApi, fed a Connection and a Group parser, as a
 * GroupByNameUseCase; a null result throws NullPointerException.
 */
package app.di;

import app.groups.api.GroupByNameUseCase;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.Group;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class GroupByNameUseCaseProvider {
  public static GroupByNameUseCase provide(Connection connection, Parser<Group> groupParser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createGetGroupByNameApi(connection, groupParser));
  }
}
