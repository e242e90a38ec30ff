package app.di;

import javax.inject.Provider;

import app.json2.Parser;
import app.alerts.model.CanCreate;
import dagger.internal.Preconditions;

public final class ObservableAchievementStateFactory {
  /**
   * Takes no inputs; returns RepositoryFactory's getCanCreateGroupParser typed as Parser<CanCreate>.
   */
  public static Parser<CanCreate> create() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getCanCreateGroupParser());
  }
}
