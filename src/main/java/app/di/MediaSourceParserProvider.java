/*
 * Takes no inputs and returns the MediaSource parser from
 * RepositoryFactory.INSTANCE.getGifsParser, throwing on null.
 */
package app.di;

import javax.inject.Provider;
import app.json2.Parser;
import app.media.MediaSource;
import dagger.internal.Preconditions;

public final class MediaSourceParserProvider {
  public static Parser<MediaSource> provide() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getGifsParser());
  }
}
