/*
 * Creates the CommunityDetailsApi from a Connection and a TagList parser via
 * ApiFactory.INSTANCE.createCommunityDetailsApi; Dagger's Preconditions check turns a null result
 * into an exception.
 */
package app.di;

import community.CommunityDetailsApi;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.TagList;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class CommunityDetailsApiProvider {
  public static CommunityDetailsApi provide(
      Connection connection, Parser<TagList> tagListParser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createCommunityDetailsApi(connection, tagListParser));
  }
}
