/*
 * Assembles a StickerRepository through UseCaseFactory.createStickerRepository from an
 * AvatarPackApi, four sticker use cases and an Event list cache. get() resolves the six providers
 * left to right in declaration order and passes the values straight through. The static method
 * adds only a null check on what the factory returns.
 */
package app.di;

import cache.ListCache;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.alerts.model.Event;
import app.sticker.AvatarPackApi;
import app.sticker.StickerHeadersUseCase;
import app.sticker.StickerPackUseCase;
import app.sticker.StickerPacksUseCase;
import app.sticker.StickerUrlUseCase;
import stickers.StickerRepository;

public final class AvatarStateFactory implements Provider<StickerRepository> {
    private final Provider<AvatarPackApi> avatarPackApiProvider;
    private final Provider<StickerPacksUseCase> stickerPacksUseCaseProvider;
    private final Provider<StickerPackUseCase> stickerPackUseCaseProvider;
    private final Provider<StickerHeadersUseCase> stickerHeadersUseCaseProvider;
    private final Provider<StickerUrlUseCase> stickerUrlUseCaseProvider;
    /**
     * This cache is typed to Event rather than to any sticker type, and it is forwarded unchanged
     * as the last argument.
     */
    private final Provider<ListCache<Event>> listCacheProvider;

    public AvatarStateFactory(Provider<AvatarPackApi> avatarPackApiProvider, Provider<StickerPacksUseCase> stickerPacksUseCaseProvider, Provider<StickerPackUseCase> stickerPackUseCaseProvider, Provider<StickerHeadersUseCase> stickerHeadersUseCaseProvider, Provider<StickerUrlUseCase> stickerUrlUseCaseProvider, Provider<ListCache<Event>> listCacheProvider) {
        this.avatarPackApiProvider = avatarPackApiProvider;
        this.stickerPacksUseCaseProvider = stickerPacksUseCaseProvider;
        this.stickerPackUseCaseProvider = stickerPackUseCaseProvider;
        this.stickerHeadersUseCaseProvider = stickerHeadersUseCaseProvider;
        this.stickerUrlUseCaseProvider = stickerUrlUseCaseProvider;
        this.listCacheProvider = listCacheProvider;
    }

    /**
     * The four use case parameters have distinct types, so swapping any two fails to compile, but
     * each position must still match createStickerRepository. A null result throws
     * NullPointerException.
     */
    public static StickerRepository provideStickerRepository(AvatarPackApi avatarPackApi, StickerPacksUseCase stickerPacksUseCase, StickerPackUseCase stickerPackUseCase, StickerHeadersUseCase stickerHeadersUseCase, StickerUrlUseCase stickerUrlUseCase, ListCache<Event> listCache) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createStickerRepository(avatarPackApi, stickerPacksUseCase, stickerPackUseCase, stickerHeadersUseCase, stickerUrlUseCase, listCache));
    }

    @Override // javax.inject.Provider
    public StickerRepository get() {
        // All six providers are resolved on every call before createStickerRepository runs. A
        // failure in any one of them stops construction.
        return provideStickerRepository(this.avatarPackApiProvider.get(), this.stickerPacksUseCaseProvider.get(), this.stickerPackUseCaseProvider.get(), this.stickerHeadersUseCaseProvider.get(), this.stickerUrlUseCaseProvider.get(), this.listCacheProvider.get());
    }
}
