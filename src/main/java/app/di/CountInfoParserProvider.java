package app.di;

import app.alerts.model.CountInfo;
import app.json2.Parser;
import nq.b_2;

import javax.inject.Provider;

/**
 * Parser<CountInfo> comes from ParserModule.getCountInfoParser with no inputs.
 */
public final class CountInfoParserProvider implements Provider {
    public static Parser<CountInfo> provide() {
        return b_2.c(ParserModule.instance.getCountInfoParser());
    }
}
