package app.di;

import javax.inject.Provider;
import json.Parser;
import app.media.MediaSource;
import nq.b_2;

public final class MediaSourceParserProvider implements Provider {
  /**
   * Supplies the Parser<MediaSource> type that GiphyApiProvider takes as input.
   */
  public static Parser<MediaSource> provide() {
    return b_2.c(ParserModule.instance.getGifsParser());
  }
}
