package app.di;

import coroutines.g_2;
import calendar.CalendarUtils;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.viewmodel.email.EmailViewModel;
import app.permissions.UserPermissionsRepository;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.validation.ValidationRepository;

/**
 * Supplies EmailViewModel through ServiceModule.provideParentEmailVerificationFeature.
 */
public final class ScopedRepositoryProvider implements Provider {
  public static EmailViewModel provide(
      Store<MainState> store,
      FeedSelectors userMap,
      ValidationRepository validationRepository,
      UserPermissionsRepository useCaseProvider,
      CalendarUtils calendarUtils,
      CoroutineScope coroutineScope,
      g_2 coroutineContext) {
    // Arguments are forwarded by position, and each type appears only once, so a mismatch with the
    // module signature fails to compile.
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.provideParentEmailVerificationFeature(
            store,
            userMap,
            validationRepository,
            useCaseProvider,
            calendarUtils,
            coroutineScope,
            coroutineContext));
  }
}
