/*
 * Supplies the ReportCommentApi that ApiFactory.createReportCommentApi builds over the given
 * Connection, throwing NullPointerException on a null result.
 */
package app.di;

import javax.inject.Provider;

import app.network2.Connection;
import dagger.internal.Preconditions;
import app.report.ReportCommentApi;

public final class ParentRepositoryFactory {
  public static ReportCommentApi create(Connection connection) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createReportCommentApi(connection));
  }
}
