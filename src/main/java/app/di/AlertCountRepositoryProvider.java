/*
 * Gives the AlertCountRepository that UseCaseFactory builds from the alert count API and the last
 * alert id cache, and throws NullPointerException if that factory returns null.
 */
package app.di;

import app.alerts2.AlertCountRepository;
import app.alerts4.AlertCountApi;
import app.galrezo.LastAlertIdCache;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertCountRepositoryProvider {
  public static AlertCountRepository provide(AlertCountApi alertCountApi, LastAlertIdCache lastIdCache) {
    return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createAlertCountRepository(alertCountApi, lastIdCache));
  }
}
