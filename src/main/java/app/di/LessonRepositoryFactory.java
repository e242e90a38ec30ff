/*
 * Builds an ItemListLoader from a Connection and a GroupList parser via
 * ApiFactory.createGetOfficialGroupsApi; a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import app.groups.api.ItemListLoader;
import app.json2.Parser;
import app.alerts.model.GroupList;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class LessonRepositoryFactory {
  public static ItemListLoader create(Connection connection, Parser<GroupList> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createGetOfficialGroupsApi(connection, parser));
  }
}
