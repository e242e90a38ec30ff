/*
 * Builds an AppConfigUseCase through SessionModule.INSTANCE.provideConfigUpdater from the
 * MainState store, CalendarUtils and a ConfigSource.
 */
package app.di;

import app.config.ConfigSource;
import app.startup.AppConfigUseCase;
import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import calendar.CalendarUtils;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SessionEffectFactory {
    /**
     * StoreMiddlewareChainFactory and StoreReducerFactory both take the AppConfigUseCase type
     * returned here.
     */
    public static AppConfigUseCase provide(Store<MainState> store, CalendarUtils calendarUtils, ConfigSource configSource) {
        return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideConfigUpdater(store, calendarUtils, configSource));
    }
}
