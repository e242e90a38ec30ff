/*
 * get() resolves the store, calendar utilities, scope, dispatchers and two validators, in that
 * order. The static method passes them unchanged to ServiceModule.providePasswordViewModel and
 * null-checks the PasswordViewModel it returns.
 */
package app.di;

import calendar.CalendarUtils;
import dagger.internal.Preconditions;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import password.PasswordViewModel;
import app.state2.MainState;
import validation.InputValidator;

/**
 * Supplies PasswordViewModel via ServiceModule.providePasswordViewModel, with two input
 * validators.
 */
public final class NotificationStateFactory implements Provider<PasswordViewModel> {
    private final Provider<Store<MainState>> storeProvider;
    private final Provider<CalendarUtils> calendarUtilsProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    /**
     * Holds a CoroutineContext under the name dispatchers. It is passed right after the scope, the
     * same place where the other view model factories here pass their context.
     */
    private final Provider<CoroutineContext> dispatchersProvider;
    private final Provider<InputValidator> inputValidatorProvider;
    /**
     * The two InputValidator providers share a type, so only position separates them. Swapping
     * them in the constructor or in get() still compiles and gives the view model each rule in the
     * other's place.
     */
    private final Provider<InputValidator> inputValidator2Provider;

    public NotificationStateFactory(Provider<Store<MainState>> storeProvider, Provider<CalendarUtils> calendarUtilsProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContext> dispatchersProvider, Provider<InputValidator> inputValidatorProvider, Provider<InputValidator> inputValidator2Provider) {
        this.storeProvider = storeProvider;
        this.calendarUtilsProvider = calendarUtilsProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.inputValidatorProvider = inputValidatorProvider;
        this.inputValidator2Provider = inputValidator2Provider;
    }

    /**
     * Named provideLoginValidationFeature while calling providePasswordViewModel; the return type
     * binds it. A null result throws NullPointerException.
     */
    public static PasswordViewModel provideLoginValidationFeature(Store<MainState> store, CalendarUtils calendarUtils, CoroutineScope coroutineScope, CoroutineContext dispatchers, InputValidator inputValidator, InputValidator inputValidator2) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePasswordViewModel(store, calendarUtils, coroutineScope, dispatchers, inputValidator, inputValidator2));
    }

    @Override // javax.inject.Provider
    public PasswordViewModel get() {
        // Every call resolves all six providers again, left to right.
        return provideLoginValidationFeature(this.storeProvider.get(), this.calendarUtilsProvider.get(), this.coroutineScopeProvider.get(), this.dispatchersProvider.get(), this.inputValidatorProvider.get(), this.inputValidator2Provider.get());
    }
}
