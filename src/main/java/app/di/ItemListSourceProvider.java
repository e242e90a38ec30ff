package app.di;

import app.alerts.model.GroupList;
import app.groups.api.ItemListSource;
import app.json2.Parser;
import app.network2.Connection;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * ItemListSource built from the connection and a Parser<GroupList> via ApiFactory (trending groups).
 */
public final class ItemListSourceProvider {
    public static ItemListSource provide(Connection connection, Parser<GroupList> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createGetTrendingGroupsApi(connection, parser));
    }
}
