/*
 * Builds the AnyInputApi from a Connection and a SearchMap parser through
 * ApiFactory.provideAnyInputApi; a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import app.user.api.AnyInputApi;
import app.json2.Parser;
import app.alerts.model.SearchMap;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class ClassEnrollmentRepositoryFactory {
  public static AnyInputApi create(Connection connection, Parser<SearchMap> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.provideAnyInputApi(connection, parser));
  }
}
