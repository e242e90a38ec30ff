package app.di;

import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import com.jalromex.popjam.a_structure.config.ReduxModule;
import nq.b_2;

import javax.inject.Provider;

/**
 * The Store<MainState> comes from ReduxModule.provideStore; it takes no inputs.
 */
public final class StoreProvider implements Provider {
    public static Store<MainState> provide() {
        return b_2.c(ReduxModule.INSTANCE.provideStore());
    }
}
