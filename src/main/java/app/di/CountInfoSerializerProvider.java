/*
 * Gives the graph a CountInfo serializer, the counterpart to CountInfoParserProvider; the non-null
 * check makes a null factory result throw at provision time.
 */
package app.di;

import app.alerts.model.CountInfo;
import app.json2.Serializer;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Serializer<CountInfo> comes from RemoteFetcherModule.provideModerationCountSerializer, taking no inputs.
 */
public final class CountInfoSerializerProvider {
    public static Serializer<CountInfo> provide() {
        return Preconditions.checkNotNullFromProvides(RemoteFetcherModule.INSTANCE.provideModerationCountSerializer());
    }
}
