package app.di;

import com.evnofen.common.dependencies.notifications.thirdparty.FirebaseNotificationTokenRepository;

import javax.inject.Provider;

import inject.DaggerProviders;

public final class FirebaseMessageProvider implements Provider {

    /**
     * Supplies the FirebaseMessage used by the notification token repository from EventingModule.
     * It takes no dependencies.
     */
    public static FirebaseNotificationTokenRepository.FirebaseMessage provide() {
        return DaggerProviders.wrap(EventingModule.INSTANCE.provideFirebaseMessage());
    }
}
