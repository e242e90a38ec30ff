/*
 * Supplies RemoteFetcherModule's serializer for lists of Event, needing no inputs; a null return
 * throws NullPointerException.
 */
package app.di;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.json2.Serializer;
import app.alerts.model.Event;

public final class StickerListProvider {
    public static Serializer<List<Event>> provide() { return Preconditions.checkNotNullFromProvides(RemoteFetcherModule.INSTANCE.provideStickerPackListSerializer());
    }
}
