package app.di;

import java.util.List;

import javax.inject.Provider;

import app.json2.Serializer;
import app.alerts.model.Post;
import providers.DaggerProviders;

public final class ObservableBadgeListFactory implements Provider {
  /**
   * Takes no inputs; the Post list serializer comes from RemoteFetcherModule.
   */
  public static Serializer<List<Post>> create() {
    return DaggerProviders.nonNull(RemoteFetcherModule.INSTANCE.provideLessonListFetcher());
  }
}
