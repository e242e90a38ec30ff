/*
 * get() resolves the PreferenceStore on each call. The static method passes it to
 * CacheModule.sessionCount and returns the LongPreference after a null check.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.prefs2.LongPreference;
import app.preferences2.PreferenceStore;

/**
 * Supplies the session count LongPreference, read from a PreferenceStore via
 * CacheModule.sessionCount.
 */
public final class PreferenceStoreFactory implements Provider<LongPreference> {
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public PreferenceStoreFactory(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    /**
     * Returns app.prefs2.LongPreference. SyncCoordinatorFactory takes both this type and
     * app.prefs.LongPreference, which are different classes.
     */
    public static LongPreference provideSessionCount(PreferenceStore preferenceStore) {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.sessionCount(preferenceStore));
    }

    @Override // javax.inject.Provider
    public LongPreference get() {
        return provideSessionCount(this.preferenceStoreProvider.get());
    }
}
