package app.di;

import achievements.AchievementsApi;
import app.json2.Parser;
import app.network2.Connection;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import models.AchievementList;

public final class AchievementsApiProvider {
  public static AchievementsApi provide(Connection connection, Parser<AchievementList> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createAchievementsApi(connection, parser));
  }
}
