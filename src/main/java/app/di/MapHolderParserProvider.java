package app.di;

import app.alerts.model.MapHolder;
import app.json2.Parser;
import nq.b_2;

import javax.inject.Provider;

/**
 * Supplies the Parser<MapHolder> taken from ParserModule's getKeyValueStoreParser.
 */
public final class MapHolderParserProvider implements Provider {
    public static Parser<MapHolder> provide() {
        return b_2.c(ParserModule.instance.getKeyValueStoreParser());
    }
}
