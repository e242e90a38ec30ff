/*
 * get() resolves a PreferenceStore on each call. The static method passes it to
 * CacheModule.preferenceFlags and returns the StartTimestampStore after a null check.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.preferences2.PreferenceStore;
import session2.StartTimestampStore;

/**
 * Supplies StartTimestampStore via CacheModule.preferenceFlags; AnalyticsStoreFactory reads the
 * pause counterpart from the same kind of store.
 */
public final class SettingsStoreFactory implements Provider<StartTimestampStore> {
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public SettingsStoreFactory(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    /**
     * Named provideStartupFlags while calling preferenceFlags; the return type binds it. A null
     * result throws NullPointerException.
     */
    public static StartTimestampStore provideStartupFlags(PreferenceStore preferenceStore) {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.preferenceFlags(preferenceStore));
    }

    @Override // javax.inject.Provider
    public StartTimestampStore get() {
        // The store provider is asked again on every call.
        return provideStartupFlags(this.preferenceStoreProvider.get());
    }
}
