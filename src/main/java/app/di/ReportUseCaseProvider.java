package app.di;

import app.network2.Connection;
import app.report.ReportUseCase;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * ReportUseCase needs only the connection; ApiFactory builds it (feed items; comments: ParentRepositoryFactory).
 */
public final class ReportUseCaseProvider {
    public static ReportUseCase provide(Connection connection) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createReportFeedItemApi(connection));
    }
}
