/*
 * Supplies the FirebaseNotificationTokenRepository.FirebaseMessage from
 * EventingModule.provideFirebaseMessage with no inputs; a null result throws NullPointerException.
 */
package app.di;

import com.evnofen.common.dependencies.notifications.thirdparty.FirebaseNotificationTokenRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FirebaseMessageProvider {

    public static FirebaseNotificationTokenRepository.FirebaseMessage provide() {
        return Preconditions.checkNotNullFromProvides(EventingModule.INSTANCE.provideFirebaseMessage());
    }
}
