/*
 * Builds BooleanFlags from three Boolean SingleCache inputs through UseCaseFactory's
 * notification-settings repository factory, and rejects a null result with NullPointerException.
 */
package app.di;

import app.permissions.BooleanFlags;
import cache.SingleCache;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BooleanFlagsProvider {
    public static BooleanFlags provide(SingleCache<Boolean> guardianCache, SingleCache<Boolean> userCache, SingleCache<Boolean> systemCache) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createNotificationSettingsRepository(guardianCache, userCache, systemCache));
    }
}
