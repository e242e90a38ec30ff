/*
 * Builds a FileSettings via provideSecretColoursRepository from the Resolver and StringMapParser;
 * IndexFactory returns the same type from provideSecretFontsRepository.
 */
package app.di;

import app.parsers.StringMapParser;
import lookup.Resolver;
import javax.inject.Provider;
import settings.FileSettings;

import dagger.internal.Preconditions;

public final class SearchIndexFactory {
    public static FileSettings provide(Resolver resolver, StringMapParser stringMapParser) {
        return Preconditions.checkNotNullFromProvides(SecretAssetsModule.INSTANCE.provideSecretColoursRepository(resolver, stringMapParser));
    }
}
