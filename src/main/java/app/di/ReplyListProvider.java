/*
 * Supplies the list of Connection.RequestInterceptor that NetworkModule builds around one
 * interceptor; a null list throws NullPointerException.
 */
package app.di;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.network2.Connection;

public final class ReplyListProvider {

    public static List<Connection.RequestInterceptor> provide(Connection.RequestInterceptor giphyInterceptor) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGiphyConnectionInterceptors(giphyInterceptor));
    }
}
