package app.di;

import javax.inject.Provider;
import notificationapi.SubscribeNotificationsTokenApi;
import app.notifications2.UnsubscribeNotificationsTokenApi;
import nq.b_2;
import app.permissions.NotificationsTokenSource;

public final class NotificationsTokenSourceProvider implements Provider {
  /**
   * Combines the subscribe and unsubscribe token APIs into one NotificationsTokenSource, which
   * PlayerControlsProvider takes as input.
   */
  public static NotificationsTokenSource provide(
      SubscribeNotificationsTokenApi subscribeNotificationsTokenApi,
      UnsubscribeNotificationsTokenApi unsubscribeNotificationsTokenApi) {
    return b_2.c(
        UseCaseFactory.INSTANCE.createNotificationTokenRepository(
            subscribeNotificationsTokenApi, unsubscribeNotificationsTokenApi));
  }
}
