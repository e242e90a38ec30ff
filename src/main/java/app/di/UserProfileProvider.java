/*
 * Supplies RepositoryFactory's delight word wrapper parser as a Parser of DelightList; a null
 * return throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.json2.Parser;
import app.alerts.model.DelightList;

public final class UserProfileProvider {
    public static Parser<DelightList> provide() { return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getDelightWordWrapperParser());
    }
}
