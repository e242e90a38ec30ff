package app.di;

import app.galrezo.LastAlertIdCache;
import app.alerts.query.FeedSelectors;
import app.preferences2.PreferenceStore;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * LastAlertIdCache comes from CacheModule.sessionQueryCache over the preference store and feed
 * selectors.
 */
public final class LastAlertIdCacheProvider {
    public static LastAlertIdCache provide(PreferenceStore preferenceStore, FeedSelectors feedSelectors) {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.sessionQueryCache(preferenceStore, feedSelectors));
    }
}
