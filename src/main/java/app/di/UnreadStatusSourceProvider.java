package app.di;

import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import dagger.internal.Preconditions;
import userstatus.UnreadStatusSource;

import javax.inject.Provider;

/**
 * The UnreadStatusSource here is whatever StoreModule.provideUnreadStatusSource builds from the given
 * store.
 */
public final class UnreadStatusSourceProvider {
    public static UnreadStatusSource provide(Store<MainState> store) {
        return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideUnreadStatusSource(store));
    }
}
