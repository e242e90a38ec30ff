package app.di

import app.alerts.query.FeedSelectors
import app.features.IxdaVel
import app.navigation.PostPermissionHandler
import app.navigation3.AppNavigator
import app.user.PermissionViewModel
import app.user2.UserRepository
import dagger.Provides
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import period.PeriodChecker
import safety.Clock

/**
 * Each call of userProvider reads the current user name and looks that user up again. It is not
 * resolved once when the handler is built. The injected coroutineContext is handed over as
 * context.
 */
object PostPermissionsModule {
  @Provides
  fun providePostPermissionsHandler(
    operatingHoursViewModel: PeriodChecker,
    userPermissionViewModel: PermissionViewModel,
    safetyDialogViewModel: Clock,
    navigationCoordinator: AppNavigator,
    ixdaVel: IxdaVel,
    scope: CoroutineScope,
    coroutineContext: CoroutineContext,
    userRepository: UserRepository,
    query: FeedSelectors,
  ) = PostPermissionHandler(
    operatingHoursViewModel = operatingHoursViewModel,
    userPermissionViewModel = userPermissionViewModel,
    safetyDialogViewModel = safetyDialogViewModel,
    navigationCoordinator = navigationCoordinator,
    ixdaVel = ixdaVel,
    scope = scope,
    context = coroutineContext,
    userProvider = {
      userRepository.getCurrentUser(
        query.getCurrentUserToken(),
      )
    },
  )
}
