package app.di;

import javax.inject.Provider;

import app.cache3.CachedGroup;
import app.json2.Parser;
import dagger.internal.Preconditions;

public final class ObservableAccountStateFactory {
  /**
   * Takes no inputs; the CachedGroup parser comes straight from RepositoryFactory.INSTANCE.
   */
  public static Parser<CachedGroup> create() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getCachedGroupParser());
  }
}
