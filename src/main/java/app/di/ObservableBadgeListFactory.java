/*
 * Supplies the Serializer for Post lists from RemoteFetcherModule.provideCommentListSerializer,
 * rejecting a null result with NullPointerException.
 */
package app.di;

import java.util.List;

import javax.inject.Provider;

import app.json2.Serializer;
import app.alerts.model.Post;
import dagger.internal.Preconditions;

public final class ObservableBadgeListFactory {
  public static Serializer<List<Post>> create() {
    return Preconditions.checkNotNullFromProvides(RemoteFetcherModule.INSTANCE.provideCommentListSerializer());
  }
}
