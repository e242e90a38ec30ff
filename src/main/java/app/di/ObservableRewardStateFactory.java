package app.di;

import javax.inject.Provider;

import json.Parser;
import app.alerts.model.DurationHolder;
import providers.DaggerProviders;

public final class ObservableRewardStateFactory implements Provider {
  /**
   * Takes no inputs; returns getJoinGroupsParser typed as Parser<DurationHolder>.
   */
  public static Parser<DurationHolder> create() {
    return DaggerProviders.nonNull(ParserModule.instance.getJoinGroupsParser());
  }
}
