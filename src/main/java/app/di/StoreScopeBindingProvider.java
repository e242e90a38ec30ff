package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;
import dagger.internal.Preconditions;
import app.levels.LevelsViewModelApi;
import levels.LevelsRepository;
import app.state2.MainState;

public final class StoreScopeBindingProvider {

    /**
     * Builds the LevelsViewModelApi from ServiceModule.provideLevelsViewModel, passing the MainState
     * store, coroutine scope, execution context and levels repository.
     */
    public static LevelsViewModelApi provide(Store<MainState> store, CoroutineScope scope, CoroutineContext context, LevelsRepository levelsRepository) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLevelsViewModel(store, scope, context, levelsRepository));
    }
}
