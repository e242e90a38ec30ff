package app.di;

import java.util.List;

import javax.inject.Provider;

import app.json2.Serializer;
import app.alerts.model.DelightWord;
import providers.DaggerProviders;

public final class ObservableFriendListFactory implements Provider {
  /**
   * Takes no inputs; the DelightWord list serializer comes from RemoteFetcherModule.
   */
  public static Serializer<List<DelightWord>> create() {
    return DaggerProviders.nonNull(RemoteFetcherModule.INSTANCE.provideTopicListFetcher());
  }
}
