/*
 * Builds an IdStore from a PreferenceStore through AppModule.provideFunnelIdentifier. get()
 * resolves the store on each call, and the static method null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import com.jalromex.popjam.a_structure.config.AppModule;
import identity.IdStore;
import javax.inject.Provider;
import app.preferences2.PreferenceStore;

public final class FunnelIdentifierFactory implements Provider<IdStore> {
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public FunnelIdentifierFactory(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    /**
     * This is one source of the IdStore type, alongside FirstInstallIdentifierFactory;
     * LoginSessionFactory takes two IdStore providers.
     */
    public static IdStore provideFunnelIdentifier(PreferenceStore preferenceStore) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFunnelIdentifier(preferenceStore));
    }

    @Override // javax.inject.Provider
    public IdStore get() {
        return provideFunnelIdentifier(this.preferenceStoreProvider.get());
    }
}
