/*
 * Builds a StickerPackUseCase from a Connection and an EventDetails parser through
 * ApiFactory.createStickerPackDetailsApi. get() resolves both on each call, and the static method
 * null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.EventDetails;
import app.network2.Connection;
import app.sticker.StickerPackUseCase;

public final class TournamentRepositoryFactory implements Provider<StickerPackUseCase> {
    private final Provider<Connection> connectionProvider;
    private final Provider<Parser<EventDetails>> parserProvider;

    public TournamentRepositoryFactory(Provider<Connection> connectionProvider, Provider<Parser<EventDetails>> parserProvider) {
        this.connectionProvider = connectionProvider;
        this.parserProvider = parserProvider;
    }

    /**
     * AvatarStateFactory takes a StickerPackUseCase, the type produced here. A null from
     * ApiFactory throws NullPointerException.
     */
    public static StickerPackUseCase provideStickerPackDetailsApi(Connection connection, Parser<EventDetails> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createStickerPackDetailsApi(connection, parser));
    }

    @Override // javax.inject.Provider
    public StickerPackUseCase get() {
        // Both providers are asked again on each call.
        return provideStickerPackDetailsApi(this.connectionProvider.get(), this.parserProvider.get());
    }
}
