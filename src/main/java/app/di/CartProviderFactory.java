package app.di;

import app.alerts.model.Description;
import app.json2.Parser;
import app.network2.Connection;
import app.user.api.UpdateUserBioApi;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CartProviderFactory {
    public static UpdateUserBioApi provide(Connection connection, Parser<Description> descriptionParser) {
        // The Description parser is the type GroupProviderFactory returns, and createUpdateUserBioApi
        // combines it with the connection.
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createUpdateUserBioApi(connection, descriptionParser));
    }
}
