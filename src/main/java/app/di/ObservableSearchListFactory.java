/*
 * Supplies the Serializer for FeedItem lists from
 * RemoteFetcherModule.provideFeedItemListSerializer, taking no inputs and rejecting a null result
 * with NullPointerException.
 */
package app.di;

import java.util.List;

import javax.inject.Provider;

import app.json2.Serializer;
import app.alerts.model.FeedItem;
import dagger.internal.Preconditions;

public final class ObservableSearchListFactory {
  public static Serializer<List<FeedItem>> create() {
    return Preconditions.checkNotNullFromProvides(RemoteFetcherModule.INSTANCE.provideFeedItemListSerializer());
  }
}
