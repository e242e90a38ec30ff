/*
 * Supplies the Parser<DurationHolder> from RepositoryFactory.getJoinGroupsParser with no inputs; a
 * null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import app.json2.Parser;
import app.alerts.model.DurationHolder;
import dagger.internal.Preconditions;

public final class ObservableRewardStateFactory {
  public static Parser<DurationHolder> create() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getJoinGroupsParser());
  }
}
