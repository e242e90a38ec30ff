/*
 * Builds a PostCommentApi from a Connection, a MapConverter for Attachment and a PostWrapper
 * parser, via ApiFactory.INSTANCE.createPostCommentApi.
 */
package app.di;

import app.comments.data.PostCommentApi;
import javax.inject.Provider;
import app.json2.MapConverter;
import app.json2.Parser;
import app.alerts.model.Attachment;
import app.alerts.model.PostWrapper;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class PostCommentApiProvider {
  public static PostCommentApi provide(
      Connection connection,
      MapConverter<Attachment> attachmentMapConverter,
      Parser<PostWrapper> postHolderParser) {
    // The converter goes before the parser; a null result throws NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createPostCommentApi(connection, attachmentMapConverter, postHolderParser));
  }
}
