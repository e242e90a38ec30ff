package app.di;

import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.ListHolder;
import dagger.internal.Preconditions;

public final class ListHolderParserProvider {
  /**
   * Takes no inputs; returns the ListHolder parser held by RepositoryFactory.INSTANCE.
   */
  public static Parser<ListHolder> provide() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getAchievementWrapperParser());
  }
}
