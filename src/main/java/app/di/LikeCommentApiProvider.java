/*
 * Creates a LikeCommentApi from a Connection alone through
 * ApiFactory.INSTANCE.createLikeCommentApi, and throws if the factory returns null.
 */
package app.di;

import com.mivolor.pj.mobile.common.shared.apis.usecases.comments.LikeCommentApi;
import javax.inject.Provider;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class LikeCommentApiProvider {
  public static LikeCommentApi provide(Connection connection) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createLikeCommentApi(connection));
  }
}
