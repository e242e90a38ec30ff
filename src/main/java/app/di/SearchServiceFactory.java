/*
 * Assembles a CommonEmailViewModel from the MainState store and six collaborators, forwarding each
 * unchanged and keeping no reference afterwards.
 */
package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import calendar.CalendarUtils;
import kotlin.coroutines.CoroutineContext;
import app.viewmodel.email.CommonEmailViewModel;
import kotlinx.coroutines.CoroutineScope;
import app.permissions.UserPermissionsRepository;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.validation.ValidationRepository;

public final class SearchServiceFactory {
  /**
   * Seven dependencies reach provideGuardianEmailPushViewModel in declaration order; the
   * UserPermissionsRepository goes in the fourth position, after the validation repository.
   */
  public static CommonEmailViewModel create(
      Store<MainState> store,
      FeedSelectors selectors,
      ValidationRepository validationRepository,
      UserPermissionsRepository userRepository,
      CalendarUtils calendarUtils,
      CoroutineScope scope,
      CoroutineContext mainCoroutineContext
  ) {
    // The parameter named userRepository is a UserPermissionsRepository, not a UserRepository; its
    // type, not its name, decides what is passed. The scope comes before the main context here,
    // and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideGuardianEmailPushViewModel(store, selectors, validationRepository, userRepository, calendarUtils, scope, mainCoroutineContext));
  }
}
