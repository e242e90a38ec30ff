/*
 * Gives the AlertsRepository that UseCaseFactory builds from three APIs: alerts, feed items by id
 * and users by id. A null from the factory throws NullPointerException instead of being injected.
 */
package app.di;

import app.alerts2.AlertsRepository;
import app.alerts4.GetAlertsApi;
import app.user.api.GetFeedItemsByIdsApi;
import app.user.api.GetUsersByIdsApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertsRepositoryProvider {
  public static AlertsRepository provide(GetAlertsApi getAlertsApi, GetFeedItemsByIdsApi feedItemsByIdApi, GetUsersByIdsApi usersByIdApi) {
    return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createAlertsRepository(getAlertsApi, feedItemsByIdApi, usersByIdApi));
  }
}
