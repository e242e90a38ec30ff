package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import calendar.CalendarUtils;
import communities.CommunitiesRepository;
import app.community.CommunityDetail;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import text.TagExtractor;

public final class InviteServiceFactory {
  /**
   * Arguments reach provideCommunityViewModel in the order declared here; the io background context
   * is the only CoroutineContext, so it cannot be confused with another argument.
   */
  public static CommunityDetail create(Store<MainState> store,
      CommunitiesRepository communitiesRepository, CalendarUtils calendarUtils,
      CoroutineScope coroutineScope, CoroutineContext ioBackgroundContext, FeedSelectors selectors,
      TagExtractor tagExtractor) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCommunityViewModel(store, communitiesRepository, calendarUtils, coroutineScope, ioBackgroundContext, selectors, tagExtractor));
  }
}
