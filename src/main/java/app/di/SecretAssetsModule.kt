/*
 * Builds two FileSettings singletons over the same Resolver and StringMapParser; they differ only
 * in the asset file name each is given, "secretColours.json" or "secretFonts.json".
 */
package app.di

import app.parsers.StringMapParser
import dagger.Module
import settings.FileSettings
import javax.inject.Singleton
import lookup.Resolver

@Module
object SecretAssetsModule {

    @Singleton
    fun provideSecretColoursRepository(
        fileUtils: Resolver,
        parser: StringMapParser
    ): FileSettings {
        return FileSettings(fileUtils, "secretColours.json", parser)
    }

    @Singleton
    fun provideSecretFontsRepository(
        fileUtils: Resolver,
        parser: StringMapParser
    ): FileSettings {
        return FileSettings(fileUtils, "secretFonts.json", parser)
    }
}
