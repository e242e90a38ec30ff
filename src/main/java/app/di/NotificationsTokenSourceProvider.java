/*
 * Joins a SubscribeNotificationsTokenApi and an UnsubscribeNotificationsTokenApi into one
 * NotificationsTokenSource via UseCaseFactory.INSTANCE.createNotificationTokenRepository.
 */
package app.di;

import javax.inject.Provider;
import app.notifications2.SubscribeNotificationsTokenApi;
import app.notifications2.UnsubscribeNotificationsTokenApi;
import dagger.internal.Preconditions;
import app.permissions.NotificationsTokenSource;

public final class NotificationsTokenSourceProvider {
  public static NotificationsTokenSource provide(
      SubscribeNotificationsTokenApi subscribeNotificationsTokenApi,
      UnsubscribeNotificationsTokenApi unsubscribeNotificationsTokenApi) {
    // Subscribe is passed first and unsubscribe second; a null result from the factory throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        UseCaseFactory.INSTANCE.createNotificationTokenRepository(
            subscribeNotificationsTokenApi, unsubscribeNotificationsTokenApi));
  }
}
