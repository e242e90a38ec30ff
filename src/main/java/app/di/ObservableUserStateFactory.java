package app.di;

import javax.inject.Provider;

import app.json2.Parser;
import app.alerts.model.UserPage;
import dagger.internal.Preconditions;

public final class ObservableUserStateFactory {
  /**
   * Takes no inputs; returns RepositoryFactory's getUsersResultParser as a Parser<UserPage>.
   */
  public static Parser<UserPage> create() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getUsersResultParser());
  }
}
