/*
 * Supplies the CalendarUtils from AppModule2's companion with no inputs, rejecting null with
 * NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import calendar.CalendarUtils;
import dagger.internal.Preconditions;

public final class ThemeProvider {
    public static CalendarUtils provide() { return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideCalendarUtils());
    }
}
