/*
 * Supplies a Connection.RequestInterceptor that NetworkModule builds from a KeyValueFile parser
 * and a Resolver; ReplyListProvider's parameter has this same type.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import keyvalue.KeyValueFile;
import lookup.Resolver;
import app.network2.Connection;

public final class ReplyItemProvider {

    public static Connection.RequestInterceptor provide(KeyValueFile.Parser keyValueFileParser, Resolver keyValueFileLookup) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGiphyInterceptor(keyValueFileParser, keyValueFileLookup));
    }
}
