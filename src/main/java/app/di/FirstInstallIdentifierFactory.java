/*
 * Builds an IdStore from a PreferenceStore through AppModule.provideFirstInstallIdentifier. get()
 * resolves the store on each call, and the static method null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import com.jalromex.popjam.a_structure.config.AppModule;
import identity.IdStore;
import javax.inject.Provider;
import app.preferences2.PreferenceStore;

public final class FirstInstallIdentifierFactory implements Provider<IdStore> {
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public FirstInstallIdentifierFactory(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    /**
     * FunnelIdentifierFactory returns the same IdStore type from the same kind of input, so which
     * store a consumer gets depends on which binding is chosen.
     */
    public static IdStore provideFirstInstallIdentifier(PreferenceStore preferenceStore) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirstInstallIdentifier(preferenceStore));
    }

    @Override // javax.inject.Provider
    public IdStore get() {
        return provideFirstInstallIdentifier(this.preferenceStoreProvider.get());
    }
}
