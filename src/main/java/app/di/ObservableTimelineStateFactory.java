/*
 * Supplies the Parser<LongValue> from RepositoryFactory.getJwtTokenParser; it takes no inputs, and
 * a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import app.json2.Parser;
import app.alerts.model.LongValue;
import dagger.internal.Preconditions;

public final class ObservableTimelineStateFactory {
  public static Parser<LongValue> create() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getJwtTokenParser());
  }
}
