/*
 * Supplies HomeFeedChallengeViewModel from the MainState store, a coroutine scope and context,
 * CalendarUtils and a GalvoRoRepository, and transforms none of these inputs.
 */
package app.di;

import app.state2.MainState;
import app.alerts.query.FeedSelectors;
import app.galvoro.GalvoRoRepository;
import calendar.CalendarUtils;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import challenge2.HomeFeedChallengeViewModel;

import javax.inject.Provider;

public final class HomeFeedChallengeViewModelProvider {
    /**
     * HomeFeedChallengeViewModel is provideUpcomingEventsViewModel's result. Calendar utils precede the
     * vote-of-the-day repository, in the same order as received.
     */
    public static HomeFeedChallengeViewModel provide(Store<MainState> store, CoroutineScope scope, CoroutineContext dispatchers, CalendarUtils calendarUtils, GalvoRoRepository galvoRoRepository) {
        // The factory's return value is null-checked: a null throws NullPointerException at
        // provision time, so a consumer never holds a null view model.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideUpcomingEventsViewModel(store, scope, dispatchers, calendarUtils, galvoRoRepository));
    }
}
