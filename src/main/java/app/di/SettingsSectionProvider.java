package app.di;

import javax.inject.Provider;

import inject.DaggerProviders;
import app.lifecycle.EventingStarter;
import app.session2.TrackingIdentity;

public final class SettingsSectionProvider implements Provider {

    /**
     * Supplies EventingModule's session event sieve as the EventingStarter, built from the
     * tracking identity.
     */
    public static EventingStarter provide(TrackingIdentity trackingIdentity) {
        return DaggerProviders.wrap(EventingModule.INSTANCE.provideSessionEventSieve(trackingIdentity));
    }
}
