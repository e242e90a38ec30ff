/*
 * Supplies a PostActions.Listener from the MainState store and CalendarUtils; unlike the other
 * store bindings it takes no coroutine scope or context.
 */
package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import calendar.CalendarUtils;
import dagger.internal.Preconditions;
import app.post2.PostActions;
import app.state2.MainState;

public final class StoreRouteBindingProvider {

    /**
     * Supplies the PostActions.Listener from providePostEditorDelegate, using the MainState store and
     * CalendarUtils.
     */
    public static PostActions.Listener provide(Store<MainState> store, CalendarUtils time) {
        // A null delegate from the factory throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePostEditorDelegate(store, time));
    }
}
