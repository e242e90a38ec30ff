/*
 * Returns the Parser<GroupList> from RepositoryFactory.INSTANCE.getGroupsParser through
 * checkNotNullFromProvides, so null becomes a NullPointerException.
 */
package app.di;

import app.alerts.model.GroupList;
import app.json2.Parser;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CommentProviderFactory {
    public static Parser<GroupList> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getGroupsParser());
    }
}
