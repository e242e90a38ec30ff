package app.di;

import app.comments.data.PostCommentApi;
import javax.inject.Provider;
import app.json2.MapConverter;
import json.Parser;
import app.alerts.model.Attachment;
import app.alerts.model.PostWrapper;
import app.network2.Connection;
import nq.b_2;

public final class PostCommentApiProvider implements Provider {
  /**
   * Needs a MapConverter for Attachment and a parser for PostWrapper, forwarded after the
   * connection in that order.
   */
  public static PostCommentApi provide(
      Connection connection,
      MapConverter<Attachment> attachmentMapConverter,
      Parser<PostWrapper> postHolderParser) {
    return b_2.c(ApiFactory.INSTANCE.createPostCommentApi(connection, attachmentMapConverter, postHolderParser));
  }
}
