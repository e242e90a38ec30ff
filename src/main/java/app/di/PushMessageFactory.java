/*
 * Turns the FirebaseMessage into a StringSource via
 * NotificationTokenModule.INSTANCE.provideNotificationTokenRepository; the message object is the
 * only input.
 */
package app.di;

import app.callbacks.StringSource;
import com.evnofen.common.dependencies.notifications.thirdparty.FirebaseNotificationTokenRepository;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PushMessageFactory {
    public static StringSource provide(FirebaseNotificationTokenRepository.FirebaseMessage firebaseMessage) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(NotificationTokenModule.INSTANCE.provideNotificationTokenRepository(firebaseMessage));
    }
}
