package app.di;

import app.alerts.model.StringList;
import app.json2.Parser;
import nq.b_2;

import javax.inject.Provider;

/**
 * Supplies the Parser<StringList> taken from ParserModule's getCommentSuggestionParser.
 */
public final class StringListParserProvider implements Provider {
    public static Parser<StringList> provide() {
        return b_2.c(ParserModule.instance.getCommentSuggestionParser());
    }
}
