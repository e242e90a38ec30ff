package app.di;

import app.alerts.model.SearchHolder;
import app.json2.Parser;
import nq.b_2;

import javax.inject.Provider;

/**
 * Parser<SearchHolder> is ParserModule's getDailyChallengeResultParser result; no inputs needed.
 */
public final class SearchHolderParserProvider implements Provider {
    public static Parser<SearchHolder> provide() {
        return b_2.c(ParserModule.instance.getDailyChallengeResultParser());
    }
}
