/*
 * Nine dependencies flow from their providers through get() into the static method and on to
 * ServiceModule.provideFeedItemViewModel. The static method only forwards them and null-checks the
 * result, so the argument order in get(), in provideCommentsListFeature and in the ServiceModule
 * call must stay aligned. The store, scope and context are passed alongside the repositories and
 * helpers; none of them is created here.
 */
package app.di;

import calendar.CalendarUtils;
import dagger.internal.Preconditions;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import app.comments2.CommentActionRepository;
import app.comments4.CommentsRepository;
import kotlin.coroutines.CoroutineContext;
import app.feeditem.FeedItemSource;
import app.feed.item.FeedItemViewModel;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import text.TagExtractor;

/**
 * Supplies FeedItemViewModel via ServiceModule.provideFeedItemViewModel, combining the comment
 * repositories, feed item source and tag extraction with the MainState store.
 */
public final class ChallengeStateFactory implements Provider<FeedItemViewModel> {
    /**
     * Store typed to MainState. Each get() asks this provider again, so the view model receives
     * whichever store instance its binding supplies.
     */
    private final Provider<Store<MainState>> storeProvider;
    private final Provider<CommentsRepository> commentsRepositoryProvider;
    private final Provider<CommentActionRepository> commentActionRepositoryProvider;
    private final Provider<FeedItemSource> feedItemSourceProvider;
    /**
     * Scope and context are kept as two separate providers and passed as two arguments, the scope
     * first.
     */
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<CoroutineContext> coroutineContextProvider;
    private final Provider<FeedSelectors> feedSelectorsProvider;
    private final Provider<CalendarUtils> calendarUtilsProvider;
    private final Provider<TagExtractor> tagExtractorProvider;

    public ChallengeStateFactory(Provider<Store<MainState>> storeProvider, Provider<CommentsRepository> commentsRepositoryProvider, Provider<CommentActionRepository> commentActionRepositoryProvider, Provider<FeedItemSource> feedItemSourceProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContext> coroutineContextProvider, Provider<FeedSelectors> feedSelectorsProvider, Provider<CalendarUtils> calendarUtilsProvider, Provider<TagExtractor> tagExtractorProvider) {
        this.storeProvider = storeProvider;
        this.commentsRepositoryProvider = commentsRepositoryProvider;
        this.commentActionRepositoryProvider = commentActionRepositoryProvider;
        this.feedItemSourceProvider = feedItemSourceProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.feedSelectorsProvider = feedSelectorsProvider;
        this.calendarUtilsProvider = calendarUtilsProvider;
        this.tagExtractorProvider = tagExtractorProvider;
    }

    /**
     * The name differs from the ServiceModule method it calls; the return type FeedItemViewModel
     * is what binds it. The nine parameters all have different types, so a swap fails to compile.
     * A null result throws NullPointerException.
     */
    public static FeedItemViewModel provideCommentsListFeature(Store<MainState> store, CommentsRepository commentsRepository, CommentActionRepository commentActionRepository, FeedItemSource feedItemSource, CoroutineScope coroutineScope, CoroutineContext coroutineContext, FeedSelectors feedSelectors, CalendarUtils calendarUtils, TagExtractor tagExtractor) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFeedItemViewModel(store, commentsRepository, commentActionRepository, feedItemSource, coroutineScope, coroutineContext, feedSelectors, calendarUtils, tagExtractor));
    }

    @Override // javax.inject.Provider
    public FeedItemViewModel get() {
        // Providers are resolved left to right in parameter order; an exception from one means the
        // rest are never resolved.
        return provideCommentsListFeature(this.storeProvider.get(), this.commentsRepositoryProvider.get(), this.commentActionRepositoryProvider.get(), this.feedItemSourceProvider.get(), this.coroutineScopeProvider.get(), this.coroutineContextProvider.get(), this.feedSelectorsProvider.get(), this.calendarUtilsProvider.get(), this.tagExtractorProvider.get());
    }
}
