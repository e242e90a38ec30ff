/*
 * Supplies the Store<MainState> that many providers here take as input, from ReduxModule with no
 * inputs, null-checked.
 */
package app.di;

import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import com.jalromex.popjam.a_structure.config.ReduxModule;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreProvider {
    public static Store<MainState> provide() {
        return Preconditions.checkNotNullFromProvides(ReduxModule.INSTANCE.provideStore());
    }
}
