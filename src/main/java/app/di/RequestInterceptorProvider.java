/*
 * Builds a Connection.RequestInterceptor from a KeyValueFile parser and a Resolver;
 * ConnectionProvider takes a list of this type.
 */
package app.di;

import app.network2.Connection;
import keyvalue.KeyValueFile;
import lookup.Resolver;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestInterceptorProvider {
    public static Connection.RequestInterceptor provide(KeyValueFile.Parser parser, Resolver resolver) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEventsHeaderInterceptor(parser, resolver));
    }
}
