package app.di;

import app.alerts.model.SectionList;
import app.json2.Parser;
import nq.b_2;

import javax.inject.Provider;

/**
 * Parser<SectionList> is ParserModule's getLevelsParser result, needing no injected inputs.
 */
public final class SectionListParserProvider implements Provider {
    public static Parser<SectionList> provide() {
        return b_2.c(ParserModule.instance.getLevelsParser());
    }
}
