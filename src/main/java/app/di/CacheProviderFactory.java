/*
 * Builds a DeleteCommentApi from the Connection alone via
 * ApiFactory.INSTANCE.createDeleteCommentApi; a null result throws NullPointerException instead of
 * being returned.
 */
package app.di;

import app.comments.data.DeleteCommentApi;
import app.network2.Connection;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CacheProviderFactory {
    public static DeleteCommentApi provide(Connection connection) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createDeleteCommentApi(connection));
    }
}
