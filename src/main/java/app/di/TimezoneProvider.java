package app.di;

import javax.inject.Provider;
import nq.b_2;
import timezone.Timezone;

public final class TimezoneProvider implements Provider {
  /**
   * Takes no inputs; the Timezone comes from AppModule2's companion object.
   */
  public static Timezone provide() {
    return b_2.c(AppModule2.Companion.provideTimezone());
  }
}
