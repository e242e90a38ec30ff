package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import calendar.CalendarUtils;
import kotlin.coroutines.CoroutineContext;
import dagger.internal.Preconditions;
import moderation.TextModerationObserver;
import app.post.PostRepositoryApi;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;

public final class StoreQueueBindingProvider {

    /**
     * Builds the TextModerationObserver from providePostActionsViewModel. Here the selectors come before
     * the scope and context, unlike the features that take the store, scope and context first.
     */
    public static TextModerationObserver provide(Store<MainState> store, FeedSelectors selectors, CoroutineScope scope, CoroutineContext context, CalendarUtils time, PostRepositoryApi service) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePostActionsViewModel(store, selectors, scope, context, time, service));
    }
}
