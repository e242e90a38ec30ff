/*
 * Combines two IdStore instances into a TrackingIdentity through
 * EventingModule.provideSessionAndFunnelSieve. get() resolves both providers, and the static
 * method null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import identity.IdStore;
import javax.inject.Provider;
import app.session2.TrackingIdentity;

public final class LoginSessionFactory implements Provider<TrackingIdentity> {
    private final Provider<IdStore> idStoreProvider;
    /**
     * Same type as idStoreProvider, so only position separates the two. Swapping the constructor
     * arguments still compiles and passes the stores the other way round.
     */
    private final Provider<IdStore> idStore2Provider;

    public LoginSessionFactory(Provider<IdStore> idStoreProvider, Provider<IdStore> idStore2Provider) {
        this.idStoreProvider = idStoreProvider;
        this.idStore2Provider = idStore2Provider;
    }

    public static TrackingIdentity provideSessionAndFunnelSieve(IdStore idStore, IdStore idStore2) {
        return Preconditions.checkNotNullFromProvides(EventingModule.INSTANCE.provideSessionAndFunnelSieve(idStore, idStore2));
    }

    @Override // javax.inject.Provider
    public TrackingIdentity get() {
        return provideSessionAndFunnelSieve(this.idStoreProvider.get(), this.idStore2Provider.get());
    }
}
