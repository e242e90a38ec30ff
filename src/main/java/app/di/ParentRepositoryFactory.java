package app.di;

import javax.inject.Provider;

import app.network2.Connection;
import providers.DaggerProviders;
import app.report.ReportCommentApi;

public final class ParentRepositoryFactory implements Provider {
  /**
   * Each call asks ApiFactory for a ReportCommentApi on this Connection.
   */
  public static ReportCommentApi create(Connection connection) {
    return DaggerProviders.nonNull(ApiFactory.INSTANCE.provideReportCommentApi(connection));
  }
}
