/*
 * Creates the SubscribeNotificationsTokenApi from a Connection via
 * ApiFactory.INSTANCE.createSubscribeNotificationsTokenApi; NotificationsTokenSourceProvider takes
 * this type as its first input.
 */
package app.di;

import javax.inject.Provider;
import app.network2.Connection;
import app.notifications2.SubscribeNotificationsTokenApi;
import dagger.internal.Preconditions;

public final class SubscribeNotificationsTokenApiProvider {
  public static SubscribeNotificationsTokenApi provide(Connection connection) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createSubscribeNotificationsTokenApi(connection));
  }
}
