package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import coroutines.ExecutionContext;
import dagger.internal.Preconditions;
import app.levels.LevelsViewModelApi;
import levels.LevelsRepository;
import app.state2.MainState;

public final class StoreScopeBindingProvider implements Provider {

    /**
     * Builds the LevelsViewModelApi from ServiceModule.provideMediaFeature, passing the MainState
     * store, coroutine scope, execution context and levels repository.
     */
    public static LevelsViewModelApi provide(Store<MainState> store, CoroutineScope scope, ExecutionContext context, LevelsRepository levelsRepository) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideMediaFeature(store, scope, context, levelsRepository));
    }
}
