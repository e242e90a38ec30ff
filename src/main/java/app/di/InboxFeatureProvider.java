package app.di;

import app.actions.InitialViewModel;
import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The welcome screen's InitialViewModel is built only from the store, via provideInitialViewModel.
 */
public final class InboxFeatureProvider {
    public static InitialViewModel provide(Store<MainState> store) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideInitialViewModel(store));
    }
}
