package app.di;

import javax.inject.Provider;
import app.json.JsonMapper;
import nq.b_2;

public final class JsonMapperProvider implements Provider {
  /**
   * Takes no inputs; the mapper comes from AppModule2's companion, not from an instance field.
   */
  public static JsonMapper provide() {
    return b_2.c(AppModule2.Companion.provideJsonMapper());
  }
}
