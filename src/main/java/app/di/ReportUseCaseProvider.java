package app.di;

import app.network2.Connection;
import app.report.ReportUseCase;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * ReportUseCase needs only the connection; AppModule2 builds it.
 */
public final class ReportUseCaseProvider {
    public static ReportUseCase provide(Connection connection) {
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.createReportUseCase(connection));
    }
}
