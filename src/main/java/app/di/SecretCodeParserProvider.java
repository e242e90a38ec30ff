/*
 * Builds a SecretCodeParser from two FileSettings via
 * UseCaseFactory.INSTANCE.createSecretStylesRepository.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.secretcode.SecretCodeParser;
import settings.FileSettings;

public final class SecretCodeParserProvider {
  public static SecretCodeParser provide(
      FileSettings secretFontsLoader, FileSettings secretColoursLoader) {
    // Both arguments share a type, so only their order distinguishes secretFontsLoader from
    // secretColoursLoader; a swap would still compile.
    return Preconditions.checkNotNullFromProvides(
        UseCaseFactory.INSTANCE.createSecretStylesRepository(
            secretFontsLoader, secretColoursLoader));
  }
}
