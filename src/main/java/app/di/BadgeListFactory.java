/*
 * Hands out the UserMap parser that RepositoryFactory exposes, after a null check; no constructor
 * arguments are needed.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.UserMap;

/**
 * Supplies the UserMap parser from RepositoryFactory.getFeedItemWithUserParser, with no
 * stored state.
 */
public final class BadgeListFactory implements Provider<Parser<UserMap>> {
    /**
     * Throws NullPointerException if getFeedItemWithUserParser returns null.
     */
    public static Parser<UserMap> provideActivityItemWithUserParser() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getFeedItemWithUserParser());
    }

    @Override // javax.inject.Provider
    public Parser<UserMap> get() {
        // get() and the static method go through the same call, so both paths behave alike.
        return provideActivityItemWithUserParser();
    }
}
