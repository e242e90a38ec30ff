/*
 * Supplies the TimestampStore that UseCaseFactory.createCacheRepository builds over a LongStore,
 * rejecting a null result with NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.settings3.LongStore;
import timestamp.TimestampStore;

public final class ConnectivityProvider {

    public static TimestampStore provide(LongStore longStore) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createCacheRepository(longStore));
    }
}
