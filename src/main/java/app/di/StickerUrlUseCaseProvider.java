package app.di;

import app.network2.Connection;
import app.sticker.StickerUrlUseCase;
import nq.b_2;

import javax.inject.Provider;

/**
 * StickerUrlUseCase needs only the connection; AppModule2 builds it.
 */
public final class StickerUrlUseCaseProvider implements Provider {
    public static StickerUrlUseCase provide(Connection connection) {
        return b_2.c(AppModule2.INSTANCE.createStickerUrlUseCase(connection));
    }
}
