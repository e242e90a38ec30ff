package app.di;

import app.alerts.model.PostResults;
import app.json2.Parser;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Parser<PostResults> is RepositoryFactory's getCommentWrapperParser result, with no injected inputs.
 */
public final class PostResultsParserProvider {
    public static Parser<PostResults> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getCommentWrapperParser());
    }
}
