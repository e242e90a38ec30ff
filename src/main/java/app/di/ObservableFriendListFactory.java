/*
 * Supplies the Serializer for DelightWord lists from
 * RemoteFetcherModule.provideDelightWordListSerializer; it takes no inputs and rejects a null
 * result.
 */
package app.di;

import java.util.List;

import javax.inject.Provider;

import app.json2.Serializer;
import app.alerts.model.DelightWord;
import dagger.internal.Preconditions;

public final class ObservableFriendListFactory {
  public static Serializer<List<DelightWord>> create() {
    return Preconditions.checkNotNullFromProvides(RemoteFetcherModule.INSTANCE.provideDelightWordListSerializer());
  }
}
