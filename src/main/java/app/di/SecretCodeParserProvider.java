package app.di;

import javax.inject.Provider;
import nq.b_2;
import app.secretcode.SecretCodeParser;
import settings.FileSettings;

public final class SecretCodeParserProvider implements Provider {
  /**
   * Both parameters are FileSettings, so only their order tells them apart when they are
   * forwarded.
   */
  public static SecretCodeParser provide(
      FileSettings settings, FileSettings secretStylesSchedulerProvider) {
    return b_2.c(
        UseCaseFactory.INSTANCE.createSecretStylesRepository(
            settings, secretStylesSchedulerProvider));
  }
}
