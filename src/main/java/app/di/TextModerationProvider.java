/*
 * Builds a TextModeration from a Connection and a TitleHolder parser via
 * ApiFactory.INSTANCE.createTextModerationApi; a null from the factory throws NullPointerException
 * instead of being returned.
 */
package app.di;

import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.TitleHolder;
import app.group.validation.TextModeration;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class TextModerationProvider {
  public static TextModeration provide(Connection connection, Parser<TitleHolder> titleHolderParser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createTextModerationApi(connection, titleHolderParser));
  }
}
