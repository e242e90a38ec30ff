package app.di;

import javax.inject.Provider;

import app.groups.api.GroupEditUseCase;
import json.Parser;
import app.alerts.model.GroupHolder;
import app.network2.Connection;
import providers.DaggerProviders;

public final class QuizRepositoryFactory implements Provider {
  /**
   * Returns ApiFactory's GroupEditUseCase built from the Connection and a GroupHolder parser.
   */
  public static GroupEditUseCase create(Connection connection, Parser<GroupHolder> parser) {
    return DaggerProviders.nonNull(ApiFactory.INSTANCE.provideGroupEditUseCase(connection, parser));
  }
}
