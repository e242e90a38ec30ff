package app.di;

import community.CommunityDetailsApi;
import javax.inject.Provider;
import json.Parser;
import app.alerts.model.TagList;
import app.network2.Connection;
import nq.b_2;

public final class CommunityDetailsApiProvider implements Provider {
  /**
   * Builds CommunityDetailsApi from the connection and a parser for TagList.
   */
  public static CommunityDetailsApi provide(
      Connection connection, Parser<TagList> tagListParser) {
    return b_2.c(ApiFactory.INSTANCE.createCommunityDetailsApi(connection, tagListParser));
  }
}
