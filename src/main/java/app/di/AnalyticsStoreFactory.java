/*
 * Resolves a PreferenceStore on each get() and passes it to CacheModule.sessionFlags, then returns
 * the PauseTimestampStore it builds after a null check.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.preferences2.PreferenceStore;
import session2.PauseTimestampStore;

/**
 * Supplies PauseTimestampStore via CacheModule.sessionFlags over a PreferenceStore.
 */
public final class AnalyticsStoreFactory implements Provider<PauseTimestampStore> {
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public AnalyticsStoreFactory(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    /**
     * A null from sessionFlags raises NullPointerException here rather than reaching whatever
     * injects the store.
     */
    public static PauseTimestampStore provideSessionFlags(PreferenceStore preferenceStore) {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.sessionFlags(preferenceStore));
    }

    @Override // javax.inject.Provider
    public PauseTimestampStore get() {
        return provideSessionFlags(this.preferenceStoreProvider.get());
    }
}
