/*
 * Exposes ApiFactory.INSTANCE.createUnlockCodesApi, fed a Connection and a String-to-String map
 * parser, as a StickerHeadersUseCase; null results throw NullPointerException.
 */
package app.di;

import java.util.Map;
import javax.inject.Provider;
import app.json2.Parser;
import app.network2.Connection;
import dagger.internal.Preconditions;
import app.sticker.StickerHeadersUseCase;

public final class StringMapRequestProvider {
  public static StickerHeadersUseCase provide(
      Connection connection, Parser<Map<String, String>> stringMapParser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createUnlockCodesApi(connection, stringMapParser));
  }
}
