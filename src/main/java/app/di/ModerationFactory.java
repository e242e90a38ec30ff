/*
 * get() resolves the DelightWordApi and then the list cache. The static method passes both to
 * UseCaseFactory.createDelightRepository and returns the PelneTroRepository after a null check.
 */
package app.di;

import cache.ListCache;
import dagger.internal.Preconditions;
import delight.DelightWordApi;
import javax.inject.Provider;
import app.alerts.model.DelightWord;
import app.pelnetro.PelneTroRepository;

/**
 * Supplies PelneTroRepository from a DelightWordApi and a DelightWord list cache via
 * UseCaseFactory.
 */
public final class ModerationFactory implements Provider<PelneTroRepository> {
    private final Provider<DelightWordApi> delightWordApiProvider;
    /**
     * Cache typed to DelightWord items; it reaches the repository as the second argument.
     */
    private final Provider<ListCache<DelightWord>> listCacheProvider;

    public ModerationFactory(Provider<DelightWordApi> delightWordApiProvider, Provider<ListCache<DelightWord>> listCacheProvider) {
        this.delightWordApiProvider = delightWordApiProvider;
        this.listCacheProvider = listCacheProvider;
    }

    /**
     * Named provideDelightRepository while returning PelneTroRepository. A null from
     * UseCaseFactory throws NullPointerException.
     */
    public static PelneTroRepository provideDelightRepository(DelightWordApi delightWordApi, ListCache<DelightWord> listCache) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createDelightRepository(delightWordApi, listCache));
    }

    @Override // javax.inject.Provider
    public PelneTroRepository get() {
        return provideDelightRepository(this.delightWordApiProvider.get(), this.listCacheProvider.get());
    }
}
