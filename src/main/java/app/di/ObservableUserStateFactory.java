package app.di;

import javax.inject.Provider;

import json.Parser;
import app.alerts.model.UserPage;
import providers.DaggerProviders;

public final class ObservableUserStateFactory implements Provider {
  /**
   * Takes no inputs; returns ParserModule's getUsersResultParser as a Parser<UserPage>.
   */
  public static Parser<UserPage> create() {
    return DaggerProviders.nonNull(ParserModule.instance.getUsersResultParser());
  }
}
