/*
 * Builds UpdateUserAvatarWithStickerApi from the Connection, a Link map converter and a Feed
 * parser, the same inputs that StickerBackgroundApiProvider takes; a null result throws.
 */
package app.di;

import app.alerts.model.Feed;
import app.alerts.model.Link;
import app.json2.MapConverter;
import app.json2.Parser;
import app.network2.Connection;
import app.user.api.UpdateUserAvatarWithStickerApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateAvatarWithStickerApiProvider {
    public static UpdateUserAvatarWithStickerApi provide(Connection connection, MapConverter<Link> mapConverter, Parser<Feed> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createUpdateAvatarWithStickerApi(connection, mapConverter, parser));
    }
}
