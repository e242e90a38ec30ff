package app.di;

import app.alerts.model.CountInfo;
import app.json2.Serializer;
import nq.b_2;

import javax.inject.Provider;

/**
 * Serializer<CountInfo> comes from RemoteFetcherModule.provideSettingsFetcher, taking no inputs.
 */
public final class CountInfoSerializerProvider implements Provider {
    public static Serializer<CountInfo> provide() {
        return b_2.c(RemoteFetcherModule.INSTANCE.provideSettingsFetcher());
    }
}
