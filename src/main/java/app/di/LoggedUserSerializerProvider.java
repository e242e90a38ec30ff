/*
 * Provides the serializer counterpart to LoggedUserParserProvider; LoggedUserCacheProvider takes
 * both, and a null from the factory throws when provided.
 */
package app.di;

import app.alerts.model.LoggedUser;
import app.json2.Serializer;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Serializer<LoggedUser> comes from RemoteFetcherModule.provideLoggedUserSerializer, with no inputs.
 */
public final class LoggedUserSerializerProvider {
    public static Serializer<LoggedUser> provide() {
        return Preconditions.checkNotNullFromProvides(RemoteFetcherModule.INSTANCE.provideLoggedUserSerializer());
    }
}
