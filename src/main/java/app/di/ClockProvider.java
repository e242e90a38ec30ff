/*
 * Holds two separate factories: one constructs a safety.SafetyDialogClock from a TimestampStore
 * and CalendarUtils, the other takes no arguments and returns the InputValidator from
 * ValidationRules.INSTANCE.handleLengthRule; both throw on null.
 */
package app.di;

import calendar.CalendarUtils;
import safety.Clock;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Preconditions;
import validation.InputValidator;
import timestamp.TimestampStore;

public final class ClockProvider {
  public static Clock provide(
      TimestampStore timestampStore, CalendarUtils calendarUtils) {
    return Preconditions.checkNotNullFromProvides(new safety.SafetyDialogClock(timestampStore, calendarUtils));
  }

  public static InputValidator provide() { return Preconditions.checkNotNullFromProvides(ValidationRules.INSTANCE.handleLengthRule());
  }
}
