/*
 * Builds a FileSettings via SecretAssetsModule.INSTANCE.provideSecretFontsRepository from the
 * Resolver and StringMapParser; SearchIndexFactory takes the same inputs but calls
 * provideSecretColoursRepository.
 */
package app.di;

import app.parsers.StringMapParser;
import lookup.Resolver;
import javax.inject.Provider;
import settings.FileSettings;

import dagger.internal.Preconditions;

public final class IndexFactory {
    public static FileSettings provide(Resolver resolver, StringMapParser stringMapParser) {
        return Preconditions.checkNotNullFromProvides(SecretAssetsModule.INSTANCE.provideSecretFontsRepository(resolver, stringMapParser));
    }
}
