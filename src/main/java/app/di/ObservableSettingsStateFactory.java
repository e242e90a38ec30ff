package app.di;

import javax.inject.Provider;

import app.json2.Parser;
import app.alerts.model.Feed;
import dagger.internal.Preconditions;

public final class ObservableSettingsStateFactory {
  /**
   * Takes no inputs; returns the Parser<Feed> that RepositoryFactory.getImageParser yields.
   */
  public static Parser<Feed> create() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getImageParser());
  }
}
