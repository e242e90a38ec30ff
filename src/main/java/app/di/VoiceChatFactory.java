/*
 * Builds the PostPermissionHandler through PostPermissionsModule.providePostPermissionsHandler
 * from a PeriodChecker, PermissionViewModel, Clock, AppNavigator, IxdaVel, coroutine scope, io
 * dispatcher context, UserRepository and FeedSelectors.
 */
package app.di;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;
import app.features.IxdaVel;
import kotlinx.coroutines.CoroutineScope;
import app.navigation3.AppNavigator;
import period.PeriodChecker;
import app.navigation.PostPermissionHandler;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import safety.Clock;
import app.user2.UserRepository;
import app.user.PermissionViewModel;

public final class VoiceChatFactory {
  public static PostPermissionHandler create(PeriodChecker periodChecker,
      PermissionViewModel permissionViewModel, Clock clock, AppNavigator appNavigator,
      IxdaVel ixdaVel, CoroutineScope coroutineScope,
      CoroutineContext ioDispatcher, UserRepository userRepository, FeedSelectors selectors) {
    // All nine arguments go in the declared order; the io context is the only CoroutineContext
    // here, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PostPermissionsModule.INSTANCE.providePostPermissionsHandler(periodChecker, permissionViewModel, clock, appNavigator, ixdaVel, coroutineScope, ioDispatcher, userRepository, selectors));
  }
}
