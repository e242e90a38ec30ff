package app.di;

import android.content.Context;
import app.session.SessionTimestamps;
import app.startup.SessionTracker;
import app.model.LabelSource;
import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import calendar.CalendarUtils;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContextStoreFactory2 {
    public static SessionTracker provide(Store<MainState> store, LabelSource appVersionExtractor, SessionTimestamps timestamps, Context appContext, CalendarUtils clock) {
        // Needs the Android Context and SessionTimestamps besides the store, and
        // appVersionExtractor fills the LabelSource slot of provideDeviceConfigUseCase.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDeviceConfigUseCase(store, appVersionExtractor, timestamps, appContext, clock));
    }
}
