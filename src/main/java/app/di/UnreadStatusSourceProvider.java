package app.di;

import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import nq.b_2;
import userstatus.UnreadStatusSource;

import javax.inject.Provider;

/**
 * The UnreadStatusSource here is whatever StoreModule.provideDispatcher builds from the given
 * store.
 */
public final class UnreadStatusSourceProvider implements Provider {
    public static UnreadStatusSource provide(Store<MainState> store) {
        return b_2.c(StoreModule.INSTANCE.provideDispatcher(store));
    }
}
