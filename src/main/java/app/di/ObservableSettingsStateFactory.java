package app.di;

import javax.inject.Provider;

import json.Parser;
import app.alerts.model.Feed;
import dagger.internal.Preconditions;

public final class ObservableSettingsStateFactory implements Provider {
  /**
   * Takes no inputs; returns the Parser<Feed> that ParserModule.getImageParser yields.
   */
  public static Parser<Feed> create() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getImageParser());
  }
}
