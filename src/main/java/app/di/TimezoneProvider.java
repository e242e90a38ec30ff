package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import timezone.Timezone;

public final class TimezoneProvider {
  /**
   * Takes no inputs; the Timezone comes from AppModule2's companion object.
   */
  public static Timezone provide() {
    return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideTimezone());
  }
}
