/*
 * get() resolves a PreferenceStore and passes it to CacheModule.systemNotificationToggle. The
 * static method returns the SingleCache<Boolean> this builds and throws NullPointerException if it
 * is null.
 */
package app.di;

import cache.SingleCache;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.preferences2.PreferenceStore;

/**
 * Supplies the system notification toggle as SingleCache<Boolean>, read through a PreferenceStore
 * by CacheModule.
 */
public final class NetworkStatusFactory implements Provider<SingleCache<Boolean>> {
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public NetworkStatusFactory(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    /**
     * The null check covers only the cache object, not the Boolean value it holds.
     */
    public static SingleCache<Boolean> provideSystemNotificationToggle(PreferenceStore preferenceStore) {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.systemNotificationToggle(preferenceStore));
    }

    @Override // javax.inject.Provider
    public SingleCache<Boolean> get() {
        // The preference store is resolved again on each call.
        return provideSystemNotificationToggle(this.preferenceStoreProvider.get());
    }
}
