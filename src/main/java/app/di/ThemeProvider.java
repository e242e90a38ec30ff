package app.di;

import javax.inject.Provider;

import calendar.CalendarUtils;
import inject.DaggerProviders;

public final class ThemeProvider implements Provider {
    /**
     * Supplies CalendarUtils from AppModule2's companion. It takes no dependencies.
     */
    public static CalendarUtils provide() { return DaggerProviders.wrap(AppModule2.Companion.provideCalendarUtils());
    }
}
