/*
 * Supplies SearchViewModel from the MainState store, a coroutine scope and context, a
 * SearchRepository, CalendarUtils and an InputValidator, forwarded in that order.
 */
package app.di;

import app.state2.MainState;
import app.alerts.query.FeedSelectors;
import calendar.CalendarUtils;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import search.SearchRepository;
import search2.SearchViewModel;
import validation.InputValidator;

import javax.inject.Provider;

public final class SearchViewModelProvider {
    public static SearchViewModel provide(Store<MainState> store, CoroutineScope scope, CoroutineContext dispatchers, SearchRepository searchRepository, CalendarUtils calendarUtils, InputValidator inputValidator) {
        // Four providers here return InputValidator, so which rule arrives depends on how the
        // binding is selected outside this method.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSearchViewModel(store, scope, dispatchers, searchRepository, calendarUtils, inputValidator));
    }
}
