package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import timezone.TimeZoneProvider;

public final class TimezoneProvider {
  /**
   * Takes no inputs; the TimeZoneProvider comes from AppModule2's companion object.
   */
  public static TimeZoneProvider provide() {
    return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideTimeZoneProvider());
  }
}
