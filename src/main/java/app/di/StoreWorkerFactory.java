package app.di;

import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import calendar.CalendarUtils;
import javax.inject.Provider;
import signin.SignInActions;
import validation.InputValidator;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import dagger.internal.Preconditions;

public final class StoreWorkerFactory {
    public static SignInActions provide(Store<MainState> store, CalendarUtils calendarUtils, CoroutineScope scope, CoroutineContext context, InputValidator inputValidator, InputValidator userNameValidator, InputValidator firstNameValidator, InputValidator checkboxValidator) {
        // The four InputValidator parameters must follow the order of provideSignInViewModel.
        // Swapping any two still compiles but hands each slot the other validator.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSignInViewModel(store, calendarUtils, scope, context, inputValidator, userNameValidator, firstNameValidator, checkboxValidator));
    }
}
