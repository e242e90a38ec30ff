package app.di;

import app.actions.InboxFeature;
import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * InboxFeature is built only from the store, via provideInboxFeature.
 */
public final class InboxFeatureProvider {
    public static InboxFeature provide(Store<MainState> store) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideInboxFeature(store));
    }
}
