/*
 * Supplies a TokenPayloadReader from AppModule2.Companion.provideTokenPayloadReader with no
 * inputs, after a null check.
 */
package app.di;

import app.auth.TokenPayloadReader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageLoaderFactory implements Provider<TokenPayloadReader> {
    /**
     * SyncCoordinatorFactory takes a TokenPayloadReader, the type this method returns.
     */
    public static TokenPayloadReader provideTokenPayloadReader() {
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideTokenPayloadReader());
    }

    @Override // javax.inject.Provider
    public TokenPayloadReader get() {
        return provideTokenPayloadReader();
    }
}
