/*
 * Supplies the CachedGroup Serializer from RemoteFetcherModule.provideCachedGroupSerializer with
 * no inputs; a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import app.cache3.CachedGroup;
import app.json2.Serializer;
import dagger.internal.Preconditions;

public final class ObservableFeedStateFactory {
  public static Serializer<CachedGroup> create() {
    return Preconditions.checkNotNullFromProvides(RemoteFetcherModule.INSTANCE.provideCachedGroupSerializer());
  }
}
