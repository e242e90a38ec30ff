package app.di;

import app.network2.Connection;
import app.report.ReportUseCase;
import nq.b_2;

import javax.inject.Provider;

/**
 * ReportUseCase needs only the connection; AppModule2 builds it.
 */
public final class ReportUseCaseProvider implements Provider {
    public static ReportUseCase provide(Connection connection) {
        return b_2.c(AppModule2.INSTANCE.createReportUseCase(connection));
    }
}
