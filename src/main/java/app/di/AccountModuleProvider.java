/*
 * Supplies a GetFeedItemByIdUseCase that ApiFactory.INSTANCE.createGetFeedItemByIdApi builds from
 * a Connection and a UserMap parser; a null result throws.
 */
package app.di;

import feeditem.GetFeedItemByIdUseCase;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.UserMap;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class AccountModuleProvider {
  public static GetFeedItemByIdUseCase provide(
      Connection connection, Parser<UserMap> userMapParser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createGetFeedItemByIdApi(connection, userMapParser));
  }
}
