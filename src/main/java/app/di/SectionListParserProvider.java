package app.di;

import app.alerts.model.SectionList;
import app.json2.Parser;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Parser<SectionList> is RepositoryFactory's getLevelsParser result, needing no injected inputs.
 */
public final class SectionListParserProvider {
    public static Parser<SectionList> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getLevelsParser());
    }
}
