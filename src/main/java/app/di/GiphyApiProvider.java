/*
 * Builds a GiphyApi from a Connection and a MediaSource parser via
 * ApiFactory.INSTANCE.createGiphyApi, throwing if the result is null.
 */
package app.di;

import giphy.GiphyApi;
import javax.inject.Provider;
import app.json2.Parser;
import app.media.MediaSource;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class GiphyApiProvider {
  public static GiphyApi provide(Connection connection, Parser<MediaSource> gifsParser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createGiphyApi(connection, gifsParser));
  }
}
