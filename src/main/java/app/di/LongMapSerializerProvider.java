/*
 * Supplies the Serializer<LongMap> type that LastRejamTimeStoreProvider takes as its third input,
 * null-checked at provision.
 */
package app.di;

import app.alerts.model.LongMap;
import app.json2.Serializer;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LongMapSerializerProvider {
    /**
     * Serializer<LongMap> comes from RemoteFetcherModule.provideRejamUsersSerializer; no inputs.
     */
    public static Serializer<LongMap> provide() {
        return Preconditions.checkNotNullFromProvides(RemoteFetcherModule.INSTANCE.provideRejamUsersSerializer());
    }
}
