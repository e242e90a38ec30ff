/*
 * get() resolves seven providers in parameter order and hands the values to the static method.
 * That method forwards them to ServiceModule.provideParentEmailViewModel and null-checks the
 * CommonEmailViewModel it returns. The factory holds only providers, so each call goes through
 * ServiceModule again with freshly resolved inputs.
 */
package app.di;

import calendar.CalendarUtils;
import dagger.internal.Preconditions;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import app.viewmodel.email.CommonEmailViewModel;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.permissions.UserPermissionsRepository;
import app.validation.ValidationRepository;

/**
 * Supplies CommonEmailViewModel via ServiceModule.provideParentEmailViewModel from the validation and user
 * permission repositories plus the store.
 */
public final class MatchStateFactory implements Provider<CommonEmailViewModel> {
    /**
     * The MainState store is passed first, as in the other store-backed view model factories here.
     */
    private final Provider<Store<MainState>> storeProvider;
    private final Provider<FeedSelectors> feedSelectorsProvider;
    /**
     * The validation and permission repositories are the two data sources passed in, and both are
     * forwarded untouched.
     */
    private final Provider<ValidationRepository> validationRepositoryProvider;
    private final Provider<UserPermissionsRepository> userPermissionsRepositoryProvider;
    private final Provider<CalendarUtils> calendarUtilsProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<CoroutineContext> coroutineContextProvider;

    /**
     * Here the scope and context come last, after the calendar utilities; keep this order matched
     * to provideParentEmailViewModel.
     */
    public MatchStateFactory(Provider<Store<MainState>> storeProvider, Provider<FeedSelectors> feedSelectorsProvider, Provider<ValidationRepository> validationRepositoryProvider, Provider<UserPermissionsRepository> userPermissionsRepositoryProvider, Provider<CalendarUtils> calendarUtilsProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContext> coroutineContextProvider) {
        this.storeProvider = storeProvider;
        this.feedSelectorsProvider = feedSelectorsProvider;
        this.validationRepositoryProvider = validationRepositoryProvider;
        this.userPermissionsRepositoryProvider = userPermissionsRepositoryProvider;
        this.calendarUtilsProvider = calendarUtilsProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    /**
     * Named provideParentEmailFeature, yet its return type binds CommonEmailViewModel. Every
     * parameter type is distinct, so a reordering that breaks the match with ServiceModule fails
     * to compile rather than misrouting a value. A null return throws NullPointerException.
     */
    public static CommonEmailViewModel provideParentEmailFeature(Store<MainState> store, FeedSelectors feedSelectors, ValidationRepository validationRepository, UserPermissionsRepository userPermissionsRepository, CalendarUtils calendarUtils, CoroutineScope coroutineScope, CoroutineContext coroutineContext) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideParentEmailViewModel(store, feedSelectors, validationRepository, userPermissionsRepository, calendarUtils, coroutineScope, coroutineContext));
    }

    @Override // javax.inject.Provider
    public CommonEmailViewModel get() {
        // Values are resolved left to right. If a provider throws, the later providers are not
        // asked and no view model is built.
        return provideParentEmailFeature(this.storeProvider.get(), this.feedSelectorsProvider.get(), this.validationRepositoryProvider.get(), this.userPermissionsRepositoryProvider.get(), this.calendarUtilsProvider.get(), this.coroutineScopeProvider.get(), this.coroutineContextProvider.get());
    }
}
