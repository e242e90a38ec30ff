package app.di;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.useragent.UserAgentUtils;

public final class ContextResourcesProvider {
  /**
   * Builds the user agent (UserAgentUtils) from the given Context through AppModule2's companion.
   */
  public static UserAgentUtils provide(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideUserAgentUtils(context));
  }
}
