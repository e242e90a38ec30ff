package app.di;

import app.network2.Connection;
import keyvalue.KeyValueFile;
import lookup.Resolver;
import nq.b_2;

import javax.inject.Provider;

/**
 * The request interceptor comes from provideEventsHeaderInterceptor, built from the key-value
 * parser and resolver.
 */
public final class RequestInterceptorProvider implements Provider {
    public static Connection.RequestInterceptor provide(KeyValueFile.Parser parser, Resolver resolver) {
        return b_2.c(NetworkModule.INSTANCE.provideEventsHeaderInterceptor(parser, resolver));
    }
}
