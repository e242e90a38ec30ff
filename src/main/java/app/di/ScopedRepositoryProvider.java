/*
 * Creates the CommonEmailViewModel from the MainState store, FeedSelectors, a
 * ValidationRepository, a UserPermissionsRepository, CalendarUtils, a scope and a
 * CoroutineContext.
 */
package app.di;

import kotlin.coroutines.CoroutineContext;
import calendar.CalendarUtils;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.viewmodel.email.CommonEmailViewModel;
import app.permissions.UserPermissionsRepository;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.validation.ValidationRepository;

/**
 * Supplies CommonEmailViewModel through ServiceModule.provideJwmParentEmailViewModel.
 */
public final class ScopedRepositoryProvider {
  /**
   * Scope and CoroutineContext come last here, after the repositories and CalendarUtils, unlike
   * FollowersViewModelProvider, which takes them right after the selectors.
   */
  public static CommonEmailViewModel provide(
      Store<MainState> store,
      FeedSelectors feedSelectors,
      ValidationRepository validationRepository,
      UserPermissionsRepository userPermissionsRepository,
      CalendarUtils calendarUtils,
      CoroutineScope coroutineScope,
      CoroutineContext coroutineContext) {
    // All seven values go through in declared order; a null result throws NullPointerException
    // rather than being injected.
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.provideJwmParentEmailViewModel(
            store,
            feedSelectors,
            validationRepository,
            userPermissionsRepository,
            calendarUtils,
            coroutineScope,
            coroutineContext));
  }
}
