package app.di;

import app.galrezo.LastAlertIdCache;
import app.alerts.query.FeedSelectors;
import app.preferences2.PreferenceStore;
import nq.b_2;

import javax.inject.Provider;

/**
 * LastAlertIdCache comes from CacheFactory2.sessionQueryCache over the preference store and feed
 * selectors.
 */
public final class LastAlertIdCacheProvider implements Provider {
    public static LastAlertIdCache provide(PreferenceStore preferenceStore, FeedSelectors feedSelectors) {
        return b_2.c(CacheFactory2.INSTANCE.sessionQueryCache(preferenceStore, feedSelectors));
    }
}
