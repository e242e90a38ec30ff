/*
 * Supplies ForgotPasswordActions by passing a MainState store, CalendarUtils, a scope, a
 * CoroutineContext, three InputValidators and a UserRepository to
 * ServiceModule.INSTANCE.provideSignUpViewModel.
 */
package app.di;

import kotlin.coroutines.CoroutineContext;
import calendar.CalendarUtils;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import forgotpassword.ForgotPasswordActions;
import validation.InputValidator;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.state2.MainState;
import app.user2.UserRepository;

public final class ForgotPasswordActionsProvider {
  public static ForgotPasswordActions provide(
      Store<MainState> store,
      CalendarUtils calendarUtils,
      CoroutineScope coroutineScope,
      CoroutineContext coroutineContext,
      InputValidator emailInputValidator,
      InputValidator nameInputValidator,
      InputValidator dateOfBirthValidator,
      UserRepository userRepository) {
    // The three validators share the type InputValidator, so only their position tells email, name
    // and date-of-birth apart; swapping two would still compile.
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.provideSignUpViewModel(
            store,
            calendarUtils,
            coroutineScope,
            coroutineContext,
            emailInputValidator,
            nameInputValidator,
            dateOfBirthValidator,
            userRepository));
  }
}
