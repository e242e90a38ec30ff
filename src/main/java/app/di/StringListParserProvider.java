/*
 * Exposes a Parser<StringList> binding; a null from the factory throws NullPointerException when
 * this is called.
 */
package app.di;

import app.alerts.model.StringList;
import app.json2.Parser;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Parser<StringList> taken from RepositoryFactory's getCommentSuggestionParser.
 */
public final class StringListParserProvider {
    public static Parser<StringList> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getCommentSuggestionParser());
    }
}
