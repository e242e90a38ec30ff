/*
 * Builds a ParentalControlStatusUseCase from a Connection and a ParentalControlStatusParser
 * through ApiFactory.INSTANCE.createParentalControlStatusApi.
 */
package app.di;

import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ParentalControlStatusParser;
import javax.inject.Provider;
import app.network2.Connection;
import dagger.internal.Preconditions;
import com.mivolor.pj.mobile.common.shared.apis.usecases.parentalcontrols.ParentalControlStatusUseCase;

public final class ParentalControlProvider {
  public static ParentalControlStatusUseCase provide(
      Connection connection, ParentalControlStatusParser parentalControlStatusParser) {
    // The parser here is a ParentalControlStatusParser rather than a generic Parser; a null result
    // throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createParentalControlStatusApi(connection, parentalControlStatusParser));
  }
}
