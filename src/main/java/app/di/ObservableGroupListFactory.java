package app.di;

import java.util.List;

import javax.inject.Provider;

import json.Parser;
import app.alerts.model.Post;
import providers.DaggerProviders;

public final class ObservableGroupListFactory implements Provider {
  /**
   * Takes no inputs; returns getItemListParser typed as Parser<List<Post>>.
   */
  public static Parser<List<Post>> create() {
    return DaggerProviders.nonNull(ParserModule.instance.getItemListParser());
  }
}
