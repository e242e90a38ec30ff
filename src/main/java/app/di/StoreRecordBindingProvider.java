package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;
import gallery.GalleryViewModel;
import dagger.internal.Preconditions;
import discovery.SectionRepository;
import app.state2.MainState;

public final class StoreRecordBindingProvider {

    /**
     * Builds the GalleryViewModel from provideDiscoveryViewModel, passing the MainState
     * store, coroutine scope and execution context along with the suggestions source.
     */
    public static GalleryViewModel provide(Store<MainState> store, CoroutineScope scope, CoroutineContext context, SectionRepository searchSuggestionsSource) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDiscoveryViewModel(store, scope, context, searchSuggestionsSource));
    }
}
