/*
 * Builds SingleGroupApi from the Connection and a Group parser through ApiFactory, and throws
 * NullPointerException if the factory returns null.
 */
package app.di;

import app.json2.Parser;
import app.groups.api.SingleGroupApi;
import app.network2.Connection;
import app.alerts.model.Group;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleGroupApiProvider {
    public static SingleGroupApi provide(Connection connection, Parser<Group> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createGetSingleGroupApi(connection, parser));
    }
}
