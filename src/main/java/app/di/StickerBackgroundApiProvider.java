/*
 * Builds StickerBackgroundApi from the Connection, a Link map converter and a Feed parser;
 * UpdateAvatarWithStickerApiProvider takes the same three inputs but calls a different factory.
 */
package app.di;

import app.alerts.model.Feed;
import app.alerts.model.Link;
import app.json2.MapConverter;
import app.json2.Parser;
import app.network2.Connection;
import app.user.api.StickerBackgroundApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StickerBackgroundApiProvider {
    public static StickerBackgroundApi provide(Connection connection, MapConverter<Link> mapConverter, Parser<Feed> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createStickerBackgroundApi(connection, mapConverter, parser));
    }
}
