/*
 * Supplies a DeepLinkHandler built by DeepLinkModule.INSTANCE.provideDeepLinkHandler from an
 * AppNavigator, UserActions, a CommonAppController, the onboarding and tabs view models, plus a
 * scope and a CoroutineContext.
 */
package app.di;

import kotlin.coroutines.CoroutineContext;
import com.evnofen.feature.splash.deeplinking.DeepLinkHandler;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.navigation3.AppNavigator;
import dagger.internal.Preconditions;
import groups.OnboardingViewModel;
import app.startup.CommonAppController;
import app.tabs.TabsViewModel;
import app.user.UserActions;

public final class SplashDeeplinkingProvider {
  public static DeepLinkHandler provide(
      AppNavigator appNavigator,
      UserActions userActions,
      CommonAppController commonAppController,
      OnboardingViewModel onboardingViewModel,
      TabsViewModel tabsViewModel,
      CoroutineScope coroutineScope,
      CoroutineContext coroutineContext) {
    // Seven values of distinct types go through in declared order, with the scope and
    // CoroutineContext last; a null handler throws NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(
        DeepLinkModule.INSTANCE.provideDeepLinkHandler(
            appNavigator,
            userActions,
            commonAppController,
            onboardingViewModel,
            tabsViewModel,
            coroutineScope,
            coroutineContext));
  }
}
