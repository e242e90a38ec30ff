package app.di;

import feeditem.LikeFeedItemUseCase;
import javax.inject.Provider;
import app.network2.Connection;
import nq.b_2;

public final class LikeFeedItemUseCaseProvider implements Provider {
  /**
   * Only the connection is needed; no parser is passed to ApiFactory.
   */
  public static LikeFeedItemUseCase provide(Connection connection) {
    return b_2.c(ApiFactory.INSTANCE.createLikeFeedItemUseCase(connection));
  }
}
