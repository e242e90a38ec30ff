package app.di;

import app.alerts.model.GroupList;
import app.groups.api.ItemListSource;
import app.json2.Parser;
import app.network2.Connection;
import nq.b_2;

import javax.inject.Provider;

/**
 * ItemListSource built from the connection and a Parser<GroupList> via AppModule2.
 */
public final class ItemListSourceProvider implements Provider {
    public static ItemListSource provide(Connection connection, Parser<GroupList> parser) {
        return b_2.c(AppModule2.INSTANCE.createItemListSource(connection, parser));
    }
}
