package app.di;

import javax.inject.Provider;
import app.network2.Connection;
import nq.b_2;
import subscribe.FollowTagApi;

public final class FollowTagApiProvider implements Provider {
  /**
   * The connection is the only input; ApiFactory creates the FollowTagApi from it.
   */
  public static FollowTagApi provide(Connection connection) {
    return b_2.c(ApiFactory.INSTANCE.createFollowTagApi(connection));
  }
}
