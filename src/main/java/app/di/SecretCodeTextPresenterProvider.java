/*
 * Builds a SecretCodeTextPresenter through ServiceModule.INSTANCE.provideSecretCodeViewModel from
 * the MainState store, CalendarUtils and a SecretCodeParser, the type SecretCodeParserProvider
 * returns.
 */
package app.di;

import calendar.CalendarUtils;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.secretcode.SecretCodeParser;
import app.state2.MainState;
import textinput.SecretCodeTextPresenter;

public final class SecretCodeTextPresenterProvider {
  public static SecretCodeTextPresenter provide(
      Store<MainState> store,
      CalendarUtils calendarUtils,
      SecretCodeParser textApplier) {
    // A null result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.provideSecretCodeViewModel(
            store, calendarUtils, textApplier));
  }
}
