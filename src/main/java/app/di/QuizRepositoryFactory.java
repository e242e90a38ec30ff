/*
 * Builds a GroupEditUseCase from a Connection and a GroupHolder parser via
 * ApiFactory.createUpdateGroupApi; if that returns null, NullPointerException is thrown.
 */
package app.di;

import javax.inject.Provider;

import app.groups.api.GroupEditUseCase;
import app.json2.Parser;
import app.alerts.model.GroupHolder;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class QuizRepositoryFactory {
  public static GroupEditUseCase create(Connection connection, Parser<GroupHolder> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createUpdateGroupApi(connection, parser));
  }
}
