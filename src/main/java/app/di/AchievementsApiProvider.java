/*
 * Gives the AchievementsUseCase that ApiFactory builds from a connection and a ListHolder parser.
 * Dagger's check throws NullPointerException if the factory returns null.
 */
package app.di;

import app.achievements.AchievementsUseCase;
import app.json2.Parser;
import app.network2.Connection;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.alerts.model.ListHolder;

public final class AchievementsApiProvider {
  public static AchievementsUseCase provide(Connection connection, Parser<ListHolder> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createAchievementsApi(connection, parser));
  }
}
