package app.di;

import app.auth.TokenPayloadReader;
import checks.DaggerProviders;
import javax.inject.Provider;

/**
 * Stateless supplier of TokenPayloadReader; SyncCoordinatorFactory takes one of this type.
 */
public final class ImageLoaderFactory implements Provider<TokenPayloadReader> {
    public static TokenPayloadReader provideTokenPayloadReader() {
        return DaggerProviders.checkNotNull(AppModule2.Companion.provideTokenPayloadReader());
    }

    @Override // javax.inject.Provider
    public TokenPayloadReader get() {
        return provideTokenPayloadReader();
    }
}
