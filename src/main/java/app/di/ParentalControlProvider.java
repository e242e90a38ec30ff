package app.di;

import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ParentalControlStatusParser;
import javax.inject.Provider;
import app.network2.Connection;
import dagger.internal.Preconditions;
import parentalapi.ParentalControlApi;

public final class ParentalControlProvider {
  /**
   * Takes a concrete ParentalControlStatusParser, not a generic Parser, alongside the connection.
   */
  public static ParentalControlApi provide(
      Connection connection, ParentalControlStatusParser parentalControlStatusParser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createParentalControlStatusApi(connection, parentalControlStatusParser));
  }
}
