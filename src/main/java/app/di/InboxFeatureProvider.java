package app.di;

import app.actions.InboxFeature;
import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import nq.b_2;

import javax.inject.Provider;

/**
 * InboxFeature is built only from the store, via provideInboxFeature.
 */
public final class InboxFeatureProvider implements Provider {
    public static InboxFeature provide(Store<MainState> store) {
        return b_2.c(ServiceModule.INSTANCE.provideInboxFeature(store));
    }
}
