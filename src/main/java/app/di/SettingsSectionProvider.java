/*
 * Supplies the EventingStarter that EventingModule.provideSessionEventSieve builds from a
 * TrackingIdentity; a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.lifecycle.EventingStarter;
import app.session2.TrackingIdentity;

public final class SettingsSectionProvider {

    public static EventingStarter provide(TrackingIdentity trackingIdentity) {
        return Preconditions.checkNotNullFromProvides(EventingModule.INSTANCE.provideSessionEventSieve(trackingIdentity));
    }
}
