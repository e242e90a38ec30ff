package app.di;

import app.alerts.model.LongMap;
import app.json2.Serializer;
import nq.b_2;

import javax.inject.Provider;

public final class LongMapSerializerProvider implements Provider {
    /**
     * Serializer<LongMap> comes from RemoteFetcherModule.provideProgressFetcher; no inputs.
     */
    public static Serializer<LongMap> provide() {
        return b_2.c(RemoteFetcherModule.INSTANCE.provideProgressFetcher());
    }
}
