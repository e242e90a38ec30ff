package app.di;

import app.groups.api.GroupByNameUseCase;
import javax.inject.Provider;
import json.Parser;
import app.alerts.model.Group;
import app.network2.Connection;
import nq.b_2;

public final class GroupByNameUseCaseProvider implements Provider {
  /**
   * Builds GroupByNameUseCase from the connection and a Group parser.
   */
  public static GroupByNameUseCase provide(Connection connection, Parser<Group> groupParser) {
    return b_2.c(ApiFactory.INSTANCE.createGroupByNameUseCase(connection, groupParser));
  }
}
