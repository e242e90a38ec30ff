/*
 * Takes no inputs and returns the String-to-String map parser from
 * RepositoryFactory.INSTANCE.getStringMapParserRaw, throwing on null.
 */
package app.di;

import java.util.Map;
import javax.inject.Provider;
import app.json2.Parser;
import dagger.internal.Preconditions;

public final class StringMapSourceProvider {
  public static Parser<Map<String, String>> provide() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getStringMapParserRaw());
  }
}
