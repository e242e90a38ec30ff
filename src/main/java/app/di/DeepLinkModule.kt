/*
 * Builds the deep link handler by passing seven injected collaborators (the navigator, the user,
 * app, onboarding and tabs controllers, a coroutine scope and a coroutine context) into its
 * constructor.
 */
package app.di

import app.startup.CommonAppController
import app.user.UserActions
import com.evnofen.feature.splash.deeplinking.DeepLinkHandler

/**
 * Deep link navigation dependency injection module.
 */
object DeepLinkModule {

    /**
     * The Singleton annotation only marks the result for single-instance scoping. The function
     * body itself builds a new handler on every call.
     */
    @javax.inject.Singleton
    fun provideDeepLinkHandler(
        navigationCoordinator: app.navigation3.AppNavigator,
        userActionsViewModel: UserActions,
        appViewModel: CommonAppController,
        onboardingViewModel: groups.OnboardingViewModel,
        tabsViewModel: app.tabs.TabsViewModel,
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext
    ): DeepLinkHandler {
        // Arguments are positional, so their order must match the DeepLinkHandler constructor
        // parameters.
        return DeepLinkHandler(
            navigationCoordinator,
            userActionsViewModel,
            appViewModel,
            onboardingViewModel,
            tabsViewModel,
            scope,
            context
        )
    }
}
