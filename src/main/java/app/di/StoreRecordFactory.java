/*
 * get() resolves the store, scope, context, SearchRepository, calendar utilities and one
 * InputValidator, in that order. The static method forwards them to
 * ServiceModule.provideUserSearchViewModel and returns the UserSearchViewModel after a null check.
 * Unlike most store-backed factories here, it takes no feed selectors.
 */
package app.di;

import calendar.CalendarUtils;
import dagger.internal.Preconditions;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import search.SearchRepository;
import app.state2.MainState;
import search2.UserSearchViewModel;
import validation.InputValidator;

/**
 * Supplies UserSearchViewModel via ServiceModule.provideUserSearchViewModel.
 */
public final class StoreRecordFactory implements Provider<UserSearchViewModel> {
    private final Provider<Store<MainState>> storeProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<CoroutineContext> coroutineContextProvider;
    private final Provider<SearchRepository> searchRepositoryProvider;
    private final Provider<CalendarUtils> calendarUtilsProvider;
    /**
     * A single InputValidator. ConnectivityFactory and TimeSourceFactory each supply that type, so
     * which rule arrives depends on the binding.
     */
    private final Provider<InputValidator> inputValidatorProvider;

    public StoreRecordFactory(Provider<Store<MainState>> storeProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContext> coroutineContextProvider, Provider<SearchRepository> searchRepositoryProvider, Provider<CalendarUtils> calendarUtilsProvider, Provider<InputValidator> inputValidatorProvider) {
        this.storeProvider = storeProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.calendarUtilsProvider = calendarUtilsProvider;
        this.inputValidatorProvider = inputValidatorProvider;
    }

    /**
     * Named provideSearchFiltersFeature while calling provideUserSearchViewModel; the return type
     * binds it. All six parameter types differ, so a reordering fails to compile. A null return
     * throws NullPointerException.
     */
    public static UserSearchViewModel provideSearchFiltersFeature(Store<MainState> store, CoroutineScope coroutineScope, CoroutineContext coroutineContext, SearchRepository searchRepository, CalendarUtils calendarUtils, InputValidator inputValidator) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideUserSearchViewModel(store, coroutineScope, coroutineContext, searchRepository, calendarUtils, inputValidator));
    }

    @Override // javax.inject.Provider
    public UserSearchViewModel get() {
        // Providers are resolved left to right on each call; one that throws stops the view model
        // from being built.
        return provideSearchFiltersFeature(this.storeProvider.get(), this.coroutineScopeProvider.get(), this.coroutineContextProvider.get(), this.searchRepositoryProvider.get(), this.calendarUtilsProvider.get(), this.inputValidatorProvider.get());
    }
}
