/*
 * Builds an UnsubscribeNotificationsTokenApi from the Connection alone through
 * ApiFactory.INSTANCE.createUnsubscribeNotificationsTokenApi; unlike the FeedApi providers, it
 * passes no parser.
 */
package app.di;

import app.network2.Connection;
import app.notifications2.UnsubscribeNotificationsTokenApi;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LocalStoreFactory {
    public static UnsubscribeNotificationsTokenApi provide(Connection connection) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createUnsubscribeNotificationsTokenApi(connection));
    }
}
