/*
 * Builds a StickerPacksUseCase from a Connection and an EventList parser through
 * ApiFactory.createStickerPacksApi. get() resolves both on each call, and the static method
 * null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.EventList;
import app.network2.Connection;
import app.sticker.StickerPacksUseCase;

public final class VoteRepositoryFactory implements Provider<StickerPacksUseCase> {
    private final Provider<Connection> connectionProvider;
    private final Provider<Parser<EventList>> parserProvider;

    public VoteRepositoryFactory(Provider<Connection> connectionProvider, Provider<Parser<EventList>> parserProvider) {
        this.connectionProvider = connectionProvider;
        this.parserProvider = parserProvider;
    }

    /**
     * AvatarStateFactory takes a StickerPacksUseCase, the type produced here. A null from
     * ApiFactory throws NullPointerException.
     */
    public static StickerPacksUseCase provideStickerPackListUseCase(Connection connection, Parser<EventList> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createStickerPacksApi(connection, parser));
    }

    @Override // javax.inject.Provider
    public StickerPacksUseCase get() {
        // Both providers are asked again on each call.
        return provideStickerPackListUseCase(this.connectionProvider.get(), this.parserProvider.get());
    }
}
