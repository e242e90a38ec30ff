/*
 * Binds StringSource to one FirebaseNotificationTokenRepository wrapping the injected
 * FirebaseMessage; because it is @Singleton, every StringSource consumer shares that instance.
 */
package app.di

import com.evnofen.common.dependencies.notifications.thirdparty.FirebaseNotificationTokenRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.callbacks.StringSource

@Module
object NotificationTokenModule {

    @Provides
    @Singleton
    fun provideNotificationTokenRepository(
        firebaseMessaging: FirebaseNotificationTokenRepository.FirebaseMessage
    ): StringSource {
        return FirebaseNotificationTokenRepository( firebaseMessaging)
    }

}
