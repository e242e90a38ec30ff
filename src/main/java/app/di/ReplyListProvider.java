package app.di;

import java.util.List;

import javax.inject.Provider;

import inject.DaggerProviders;
import app.network2.Connection;

public final class ReplyListProvider implements Provider {

    /**
     * Returns the interceptor list for the Giphy connection, built around the single injected
     * interceptor.
     */
    public static List<Connection.RequestInterceptor> provide(Connection.RequestInterceptor giphyInterceptor) {
        return DaggerProviders.wrap(NetworkModule.INSTANCE.provideGiphyConnectionInterceptors(giphyInterceptor));
    }
}
