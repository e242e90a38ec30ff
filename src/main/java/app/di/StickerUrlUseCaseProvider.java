/*
 * Binds StickerUrlUseCase to the object that ApiFactory.createTransparencyMaskApi builds from the
 * Connection; a null result throws at provision.
 */
package app.di;

import app.network2.Connection;
import app.sticker.StickerUrlUseCase;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * StickerUrlUseCase needs only the connection; ApiFactory builds it.
 */
public final class StickerUrlUseCaseProvider {
    public static StickerUrlUseCase provide(Connection connection) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createTransparencyMaskApi(connection));
    }
}
